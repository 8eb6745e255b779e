// Stand-in for the vivo ad SDK's splash ad (no registry serves the SDK): it serves one placeholder
// ad from memory, calling its listener on the main looper as the service would.
package com.vivo.mobilead.splash;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.vivo.ad.model.AdError;
import com.vivo.ad.splash.SplashAdListener;
import com.vivo.mobilead.manager.VivoAdManager;

public class VivoSplashAd {

    private final Activity mActivity;
    private final SplashAdListener mListener;
    private final SplashAdParams mParams;
    private final Handler mHandler = new Handler(Looper.getMainLooper());

    public VivoSplashAd(Activity activity, SplashAdListener listener, SplashAdParams params) {
        mActivity = activity;
        mListener = listener;
        mParams = params;
    }

    public void loadAd() {
        if (!VivoAdManager.isNetworkConnected(mActivity)) {
            mHandler.post(() -> mListener.onNoAD(new AdError("no network: no ad for " + mParams.mPositionId)));
            return;
        }
        mHandler.post(mListener::onADPresent);
        mHandler.post(mListener::onADDismissed);
    }

    /** Stops any callback still to come. */
    public void close() {
        mHandler.removeCallbacksAndMessages(null);
    }
}
