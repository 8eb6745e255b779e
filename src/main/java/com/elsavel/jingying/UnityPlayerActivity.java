/*
 * Hosts the Unity player as the whole content view and forwards lifecycle, focus, configuration
 * and input events to it. Static methods store a reward type in mType and post message codes to
 * the static mHandler, which runs on the main thread. Depending on the code, the handler loads an
 * interstitial ad, loads a rewarded video ad, or finishes the activity. Each ad is shown as soon
 * as it loads. When a video is closed after being watched to the end, mType decides which message
 * goes to the Unity object Data. Back opens the vivo union exit dialog, and confirming it finishes
 * the activity after a short delay.
 */
package com.elsavel.jingying;

import android.app.Activity;
import android.content.res.Configuration;
import android.graphics.PixelFormat;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.Window;
import android.widget.Toast;

import com.unity3d.player.UnityPlayer;
import com.vivo.ad.video.VideoAdListener;
import com.vivo.mobilead.interstitial.InterstitialAdParams;
import com.vivo.mobilead.interstitial.VivoInterstitialAd;
import com.vivo.mobilead.listener.IAdListener;
import com.vivo.mobilead.model.BackUrlInfo;
import com.vivo.mobilead.model.VivoAdError;
import com.vivo.mobilead.video.VideoAdParams;
import com.vivo.mobilead.video.VivoVideoAd;
import com.vivo.unionsdk.open.VivoExitCallback;
import com.vivo.unionsdk.open.VivoUnionSDK;

import java.util.Date;

public class UnityPlayerActivity extends Activity
{

    protected UnityPlayer mUnityPlayer;

    /** Interstitial 插屏广告**/
    private static final String TAG = "InterstitialActivity";
    /**
     * SHOW_INSTL, Quitid and SHOW_VIDEO are the msg.what values that mHandler switches on; they
     * must stay distinct.
     */
    private static final int SHOW_INSTL = 3; //插屏广告
    private static final int Quitid = 5;
    private VivoInterstitialAd mVivoInterstitialAd;

    private static final int SHOW_VIDEO = 8; //视频广告
    private VivoVideoAd mVivoVideoAd;

    /**
     * Static so the static entry points can set it. It is read later by the reward branches when a
     * video closes, which may be well after the call that set it.
     */
    private static String mType;

    /**
     * Never changed in the code here, so JavaStar always sends "1".
     */
    private static int _selfSwitch = 1 ;
    /**
     * Static so the static entry points can post to it. It is created in onCreate on the main
     * thread, so ad objects are built and shown there whichever thread made the call.
     */
    private static Handler mHandler;

    @Override
    protected void onCreate (Bundle savedInstanceState)
    {
        // Window features must be requested before content is added, so this comes before
        // setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        // Setup activity layout
        getWindow().setFormat(PixelFormat.RGBX_8888);

        mUnityPlayer = new UnityPlayer(this);
        setContentView(mUnityPlayer);
        // Focus lets the Unity view receive key input from the start.
        mUnityPlayer.requestFocus();

        mHandler = new Handler() {
            @Override
            public void handleMessage(Message msg) {                                     
                // SHOW_INSTL and SHOW_VIDEO show ads; Quitid finishes the game screen, and onDestroy
                // then quits the Unity player.
                switch(msg.what) {
                    case SHOW_INSTL: {
                        ShowInterstitialAd();
                        Log.e("==============","ShowAD");
                        break;  
                    }case SHOW_VIDEO: {
                        ShowVideo();
                        Log.e("==============","SHOW_VIDEO");
                        break;
                    }case Quitid: {
                        finish();
                        break;
                    }
                }  
            }  
        };
    }

    /**
     * Each type is tested with its own if, but the values are distinct, so at most one branch
     * runs. Types 1 to 3 also show a toast, while 4 and 5 only send the message. Any other value,
     * such as "fd", sends nothing.
     */
    public void showVideoAD(){
        if(mType.equals("1")){
            UnityPlayer.UnitySendMessage("Data", "CallLoadAwardSucceed","");
            Toast.makeText(this, "恭喜获得1000金币", Toast.LENGTH_SHORT).show();
            Log.e("CallLoadAwardSucceed==","===============CallLoadAwardSucceed");
        }if(mType.equals("2")){
            UnityPlayer.UnitySendMessage("Data", "CallTry","");
            Toast.makeText(this, "恭喜获得使用资格", Toast.LENGTH_SHORT).show();
            Log.e("CallTry==","===============CallTry");
        }if(mType.equals("3")){
            UnityPlayer.UnitySendMessage("Data", "CallFreeCoin","");
            Toast.makeText(this, "恭喜获得500金币", Toast.LENGTH_SHORT).show();
            Log.e("CallFreeCoin==","===============CallFreeCoin");
        }if(mType.equals("4")){
            UnityPlayer.UnitySendMessage("Data", "CallWinAdd","");
            Log.e("CallWinAdd==","===============CallWinAdd");
        }if(mType.equals("5")){
            UnityPlayer.UnitySendMessage("Data", "AddHP","");
            Log.e("AddHP==","===============AddHP");
        }
    }


    @Override
    protected void onDestroy ()
    {
        // The Unity player is shut down before the activity's own teardown.
        mUnityPlayer.quit();
        super.onDestroy();
    }

    // Pause Unity
    @Override protected void onPause()
    {
        super.onPause();
        mUnityPlayer.pause();
    }

    // Resume Unity
    @Override protected void onResume()
    {
        super.onResume();
        mUnityPlayer.resume();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig)
    {
        super.onConfigurationChanged(newConfig);
        mUnityPlayer.configurationChanged(newConfig);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus)
    {
        super.onWindowFocusChanged(hasFocus);
        mUnityPlayer.windowFocusChanged(hasFocus);
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event)
    {
        // Multiple-action key events go straight to Unity; other events take the normal path
        // through onKeyDown and onKeyUp, which also forward to Unity.
        if (event.getAction() == KeyEvent.ACTION_MULTIPLE)
            return mUnityPlayer.injectEvent(event);
        return super.dispatchKeyEvent(event);
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) { return mUnityPlayer.injectEvent(event); }



    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back shows the exit dialog, but the event is still passed to Unity by the return below.
        if(keyCode == KeyEvent.KEYCODE_BACK){
            VivoUnionSDK.exit(this,  new VivoExitCallback() {
                @Override
                public void onExitConfirm() {
                    // 延迟200ms后关闭当前界面
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            finish();
                        }
                    }, 200);
                }

                @Override
                public void onExitCancel() {

                }
            });
        }
        return mUnityPlayer.injectEvent(event);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event)
    {
        return mUnityPlayer.injectEvent(event);
    }

    /* API 12 */
    @Override
    public boolean onGenericMotionEvent(MotionEvent event)
    {
        return mUnityPlayer.injectEvent(event);
    }

    /**
     * Posts SHOW_INSTL; the interstitial is loaded later on the main thread.
     */
    public static void TableScreenAd (String type) {
        Log.e("ad","========================onAdPresent");
        mType = type;
        Message msg = new Message();
        msg.what = SHOW_INSTL;
        mHandler.sendMessage(msg);
    }

    /**
     * Sets mType to "fd", which matches no reward branch, so a reward check after this call sends
     * nothing.
     */
    public static void TableScreenAd () {
        Log.e("ad","========================onAdPresent");
        mType = "fd";
        Message msg = new Message();
        msg.what = SHOW_INSTL;
        mHandler.sendMessage(msg);
    }

    /**
     * Reports the switch value to Data.SwitchPay as a string.
     */
    public static void JavaStar ()
    {
        Log.e("_selfSwitch","========================JavaStar"+_selfSwitch);
        UnityPlayer.UnitySendMessage("Data", "SwitchPay",_selfSwitch + "");

    }

    /**
     * Posts Quitid so that finish runs on the main thread through mHandler.
     */
    public static void QuitGame () {
        Message msg = new Message();
        msg.what = Quitid;
        mHandler.sendMessage(msg);

    }

    /**
     * Posts SHOW_VIDEO; the handler then calls the instance ShowVideo(), which loads and shows the
     * ad.
     */
    public static void ShowVideo (String type) {

        Log.e("ShowVideo===","========================ShowVideo");
        mType = type;
        Message msg = new Message();
        msg.what = SHOW_VIDEO;
        mHandler.sendMessage(msg);

    }

    /**
     * ShowNT, BigNT and CloseNT accept the call and do nothing.
     */
    public static void ShowNT () {}

    public static void BigNT () {}

    public static void CloseNT () {}

    /**
     * Converts the millisecond clock to whole seconds, dropping the remainder: 12345 ms gives 12.
     */
    private int getSecondTimestamp() {
        return Integer.valueOf(String.valueOf(new Date().getTime() / 1000));
    }
    /**
     * Starts at 0, so the first check always passes.
     */
    private int recordFixedDelay;
    public boolean isCanShowFixedAd()
    {
        Log.e("","==========isCanShowFixedAd");
        // Allows one fixed ad per 10 seconds: at second 100 it passes and sets the field to 110;
        // at 105 it fails; at 111 it passes again.
        if(getSecondTimestamp() > recordFixedDelay)
        {
            recordFixedDelay = getSecondTimestamp()+10;
            return true;
        }else{
            Log.e("","==========NNNNNNN0");
            return false;
        }
    }


    /*** 打开插屏广告*/
    public void ShowInterstitialAd(){
        /**
         * 参数1，广告ID，该广告位置的唯一识标识。
         **/
        InterstitialAdParams.Builder builder = new InterstitialAdParams.Builder("YOUR_INTERSTITIAL_POSITION_ID");  
                 
                    // 设置广告跳转的地址
                        // 参数1为地址链接、参数2为按钮名称  
                        BackUrlInfo backUrlInfo = new BackUrlInfo("vivobrowser://browser.vivo.com","testabcdteststststststtsst");  
                            // The back URL and button label come from the BackUrlInfo built just
                            // above.
                            builder.setBackUrlInfo(backUrlInfo);  

                                // 插屏广告
                                mVivoInterstitialAd = new VivoInterstitialAd(this, builder.build(), new IAdListener() {  
                                    /**
                                     * 广告加载回调
                                     */
                                    @Override
                                    public void onAdReady() {
                                        Log.e(TAG, "onAdReady");
                                        // Loading and showing are chained: the ad appears as soon
                                        // as it is ready, without a separate show call.
                                        if (mVivoInterstitialAd != null) {
                                            mVivoInterstitialAd.showAd();
                                        }
                                    }

                                    /**
                                     * 广告展示回调
                                     */
                                    @Override
                                    public void onAdShow() {
                                        Log.e(TAG, "onAdShow");
                                    }

                                    /**
                                     * 广告点击回调
                                     */
                                    @Override
                                    public void onAdClick() {
                                        Log.e(TAG, "onAdClick");
                                    }

                                    /**
                                     * 广告关闭回调
                                     */
                                    @Override
                                    public void onAdClosed() {
                                        Log.e(TAG, "onAdClosed");

                                    }

                                    /**
                                     * 广告加载失败回调
                                     */
                                    @Override
                                    public void onAdFailed(VivoAdError vivoAdError) {
                                        Log.e(TAG, "reason: " + vivoAdError);

                                    }
                                });

                                // 调用广告的load方法加载广告
                                mVivoInterstitialAd.load();
       }
    public void ShowVideo(){

        /**
         * 参数1，广告ID，该广告位置的唯一识标识。
         **/
        VideoAdParams.Builder builder = new VideoAdParams.Builder("YOUR_VIDEO_POSITION_ID");
        // The rewarded video follows the same pattern: load here, then show from onAdLoad.
        mVivoVideoAd = new VivoVideoAd(this, builder.build(), new VideoAdListener() {
            @Override
            public void onAdLoad() {
                if (mVivoVideoAd != null) {
                    mVivoVideoAd.showAd(UnityPlayerActivity.this);
                }
            }
            @Override
            public void onAdFailed(String msg) {
            }

            @Override
            public void onVideoStart() {
            }

            @Override
            public void onVideoClose(int i) {

            }

            @Override
            public void onFrequency() {

            }

            @Override
            public void onVideoCompletion() {
            }

            @Override
            public void onVideoError(String msg) {
                Log.v("===onVideoError","==="+msg);
            }

            @Override
            public void onRequestLimit() {
            }

            // A reward is granted only when the video is closed after it has finished;
            // onVideoClose without completion grants nothing.
            @Override
            public void onVideoCloseAfterComplete() {
                if(mType.equals("1")){
                    UnityPlayer.UnitySendMessage("Data", "CallLoadAwardSucceed","");
                    Toast.makeText(UnityPlayerActivity.this, "恭喜获得1000金币", Toast.LENGTH_SHORT).show();
                    Log.e("CallLoadAwardSucceed==","===============CallLoadAwardSucceed");
                }if(mType.equals("2")){
                    UnityPlayer.UnitySendMessage("Data", "CallTry","");
                    Toast.makeText(UnityPlayerActivity.this, "恭喜获得使用资格", Toast.LENGTH_SHORT).show();
                    Log.e("CallTry==","===============CallTry");
                }if(mType.equals("3")){
                    UnityPlayer.UnitySendMessage("Data", "CallFreeCoin","");
                    Toast.makeText(UnityPlayerActivity.this, "恭喜获得500金币", Toast.LENGTH_SHORT).show();
                    Log.e("CallFreeCoin==","===============CallFreeCoin");
                }if(mType.equals("4")){
                    UnityPlayer.UnitySendMessage("Data", "CallWinAdd","");
                    Log.e("CallWinAdd==","===============CallWinAdd");
                }if(mType.equals("5")){
                    UnityPlayer.UnitySendMessage("Data", "AddHP","");
                    Log.e("AddHP==","===============AddHP");
                }
            }

            @Override
            public void onNetError(String msg) {

            }
        });
        // Starts the load; the ad is shown from onAdLoad once the load completes.
        mVivoVideoAd.loadAd();
    }
}
