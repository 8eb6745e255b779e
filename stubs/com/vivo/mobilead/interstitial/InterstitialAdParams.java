// Stand-in for the vivo ad SDK's interstitial request (no registry serves the SDK).
package com.vivo.mobilead.interstitial;

import com.vivo.mobilead.model.BackUrlInfo;

public class InterstitialAdParams {

    final String mPositionId;
    BackUrlInfo mBackUrlInfo;

    InterstitialAdParams(String positionId) {
        mPositionId = positionId;
    }

    public static class Builder {

        private final InterstitialAdParams mParams;

        public Builder(String positionId) {
            mParams = new InterstitialAdParams(positionId);
        }

        public Builder setBackUrlInfo(BackUrlInfo backUrlInfo) {
            mParams.mBackUrlInfo = backUrlInfo;
            return this;
        }

        public InterstitialAdParams build() {
            return mParams;
        }
    }
}
