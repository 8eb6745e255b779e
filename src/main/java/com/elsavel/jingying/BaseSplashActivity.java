/*
 * Shows a vivo splash ad and then opens UnityPlayerActivity. doInit first builds the ad parameters
 * into builder and then loads the ad with mSplashAdListener, so those two calls must stay in that
 * order. A dismissed ad goes through next(), which works with canJump, onPause and onResume so
 * that the jump happens only while this screen is in the foreground. When no ad is available, the
 * ad is closed and the jump happens at once. Back and Home presses are swallowed.
 */
package com.elsavel.jingying;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;
import android.view.KeyEvent;

import com.vivo.ad.model.AdError;
import com.vivo.ad.splash.SplashAdListener;
import com.vivo.mobilead.model.BackUrlInfo;
import com.vivo.mobilead.splash.SplashAdParams;
import com.vivo.mobilead.splash.VivoSplashAd;
import com.vivo.mobilead.util.VOpenLog;

public class BaseSplashActivity extends BaseActivity {

    private static final String TAG = "SplashActivity"; 

    /**
     * Set right after loadAd; onADPresent logs the milliseconds from load to display.
     */
    long start;
    protected VivoSplashAd vivoSplashAd;
    protected SplashAdParams.Builder builder;

    /**
     * True only after onResume; onPause clears it. If the ad is dismissed while paused, next()
     * only sets it, and the following onResume calls next() again, which then jumps.
     */
    public boolean canJump = false;


    @Override
    protected void doInit() {
        fetchSplashAd(this);
        loadAd(this, mSplashAdListener);    }

    /**
     * Counts onStart calls for needStatistics; never reset.
     */
    private int mStartedCount = 0;

    @Override
    protected void onStart() {
        super.onStart();
        mStartedCount++;
    }

    protected void fetchSplashAd(Activity activity) {
        // 请求开屏广告

        builder = new SplashAdParams.Builder("YOUR_SPLASH_POSITION_ID");
        builder.setFetchTimeout(3000);
        builder.setAppTitle("广告联盟");
        builder.setAppDesc("娱乐休闲首选游戏");
        builder.setBackUrlInfo(new BackUrlInfo("vivobrowser://browser.vivo.com?i=12","test"));
        builder.setSplashOrientation(2);    // 开屏方向
    }

    protected void loadAd(Activity activity, SplashAdListener splashAdListener) {
        // Needs builder from fetchSplashAd; if this ran first, builder would still be null here.
        vivoSplashAd = new VivoSplashAd(activity, splashAdListener, builder.build());
        vivoSplashAd.loadAd();
        start = System.currentTimeMillis();
    }

    private SplashAdListener mSplashAdListener = new SplashAdListener() {
        @Override
        public void onADDismissed() {
            VOpenLog.d(TAG, "onADDismissed");
            showTip("广告消失");
            next();
        }

        @Override
        public void onNoAD(AdError error) {
            VOpenLog.d(TAG, "onNoAD:" + error.getErrorMsg());
            showTip("没有广告："+error.getErrorMsg());
            if (vivoSplashAd != null) {
                vivoSplashAd.close();
            }
            // Unlike a dismissal, a missing ad jumps at once without consulting canJump.
            toNextActivity();
        }

        @Override
        public void onADPresent() {
            VOpenLog.d(TAG, "onADPresent");
            showTip("广告展示成功");


            Log.e("adkakdkad",""+(System.currentTimeMillis()-start));
        }

        @Override
        public void onADClicked() {
            VOpenLog.d(TAG, "onADClicked");
            showTip("广告被点击");
        
        }

        
    };


    private void next() {
        if (canJump) {
            toNextActivity();
        } else {
            canJump = true;
        }
    }

    private void toNextActivity() {
        Intent intent = new Intent();
        intent.setClass(this, UnityPlayerActivity.class);
        startActivity(intent);
        finish();
    }

    @Override
    protected void onPause() {
        super.onPause();
        canJump = false;

    }

    @Override
    protected void onResume() {
        super.onResume();
        if (canJump) {
            next();
        }
        canJump = true;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK || keyCode == KeyEvent.KEYCODE_HOME) {
            // 开屏页面禁止用户点击back键
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public boolean needStatistics(boolean isOnStartCall) {
        // On the onStart path it answers true only before the first start (count 0); on the other
        // path, while the count is 0 or 1. After one start (count 1) the onStart call gets false
        // and the other gets true.
        if (isOnStartCall) {
            if (mStartedCount < 1) {
                return true;
            }
        } else {
            if (mStartedCount < 2) {
                return true;
            }
        }
        return false;
    }


}
