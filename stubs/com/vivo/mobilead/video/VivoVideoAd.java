// Stand-in for the vivo ad SDK's rewarded video (no registry serves the SDK): it serves one
// placeholder video from memory, played to the end, calling its listener on the main looper as
// the service would.
package com.vivo.mobilead.video;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.vivo.ad.video.VideoAdListener;
import com.vivo.mobilead.manager.VivoAdManager;

public class VivoVideoAd {

    private final Activity mActivity;
    private final VideoAdParams mParams;
    private final VideoAdListener mListener;
    private final Handler mHandler = new Handler(Looper.getMainLooper());

    public VivoVideoAd(Activity activity, VideoAdParams params, VideoAdListener listener) {
        mActivity = activity;
        mParams = params;
        mListener = listener;
    }

    public void loadAd() {
        if (!VivoAdManager.isNetworkConnected(mActivity)) {
            mHandler.post(() -> mListener.onAdFailed("no network: no video for " + mParams.mPositionId));
            return;
        }
        mHandler.post(mListener::onAdLoad);
    }

    public void showAd(Activity activity) {
        mHandler.post(mListener::onVideoStart);
        mHandler.post(mListener::onVideoCompletion);
        mHandler.post(mListener::onVideoCloseAfterComplete);
    }
}
