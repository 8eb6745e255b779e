// Stand-in for the vivo ad SDK's rewarded video listener (no registry serves the SDK).
package com.vivo.ad.video;

public interface VideoAdListener {
    void onAdLoad();

    void onAdFailed(String msg);

    void onVideoStart();

    void onVideoClose(int position);

    void onFrequency();

    void onVideoCompletion();

    void onVideoError(String msg);

    void onRequestLimit();

    void onVideoCloseAfterComplete();

    void onNetError(String msg);
}
