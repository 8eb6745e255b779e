// Stand-in for the vivo ad SDK's interstitial listener (no registry serves the SDK).
package com.vivo.mobilead.listener;

import com.vivo.mobilead.model.VivoAdError;

public interface IAdListener {
    void onAdReady();

    void onAdShow();

    void onAdClick();

    void onAdClosed();

    void onAdFailed(VivoAdError error);
}
