// Stand-in for the vivo ad SDK's splash request (no registry serves the SDK).
package com.vivo.mobilead.splash;

import com.vivo.mobilead.model.BackUrlInfo;

public class SplashAdParams {

    final String mPositionId;
    int mFetchTimeout;
    String mAppTitle;
    String mAppDesc;
    BackUrlInfo mBackUrlInfo;
    int mSplashOrientation;

    SplashAdParams(String positionId) {
        mPositionId = positionId;
    }

    public static class Builder {

        private final SplashAdParams mParams;

        public Builder(String positionId) {
            mParams = new SplashAdParams(positionId);
        }

        public Builder setFetchTimeout(int fetchTimeout) {
            mParams.mFetchTimeout = fetchTimeout;
            return this;
        }

        public Builder setAppTitle(String appTitle) {
            mParams.mAppTitle = appTitle;
            return this;
        }

        public Builder setAppDesc(String appDesc) {
            mParams.mAppDesc = appDesc;
            return this;
        }

        public Builder setBackUrlInfo(BackUrlInfo backUrlInfo) {
            mParams.mBackUrlInfo = backUrlInfo;
            return this;
        }

        public Builder setSplashOrientation(int splashOrientation) {
            mParams.mSplashOrientation = splashOrientation;
            return this;
        }

        public SplashAdParams build() {
            return mParams;
        }
    }
}
