// Stand-in for the vivo ad SDK's rewarded video request (no registry serves the SDK).
package com.vivo.mobilead.video;

public class VideoAdParams {

    final String mPositionId;

    VideoAdParams(String positionId) {
        mPositionId = positionId;
    }

    public static class Builder {

        private final VideoAdParams mParams;

        public Builder(String positionId) {
            mParams = new VideoAdParams(positionId);
        }

        public VideoAdParams build() {
            return mParams;
        }
    }
}
