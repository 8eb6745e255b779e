// Stand-in for the vivo ad SDK's interstitial ad (no registry serves the SDK): it serves one
// placeholder ad from memory, calling its listener on the main looper as the service would.
package com.vivo.mobilead.interstitial;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.vivo.mobilead.listener.IAdListener;
import com.vivo.mobilead.manager.VivoAdManager;
import com.vivo.mobilead.model.VivoAdError;

public class VivoInterstitialAd {

    private final Activity mActivity;
    private final InterstitialAdParams mParams;
    private final IAdListener mListener;
    private final Handler mHandler = new Handler(Looper.getMainLooper());

    public VivoInterstitialAd(Activity activity, InterstitialAdParams params, IAdListener listener) {
        mActivity = activity;
        mParams = params;
        mListener = listener;
    }

    public void load() {
        if (!VivoAdManager.isNetworkConnected(mActivity)) {
            mHandler.post(() -> mListener.onAdFailed(new VivoAdError("no network: no ad for " + mParams.mPositionId)));
            return;
        }
        mHandler.post(mListener::onAdReady);
    }

    public void showAd() {
        mHandler.post(mListener::onAdShow);
        mHandler.post(mListener::onAdClosed);
    }
}
