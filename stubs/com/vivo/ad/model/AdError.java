// Stand-in for the vivo ad SDK's splash error (no registry serves the SDK).
package com.vivo.ad.model;

public class AdError {

    private final String mErrorMsg;

    public AdError(String errorMsg) {
        mErrorMsg = errorMsg;
    }

    public String getErrorMsg() {
        return mErrorMsg;
    }
}
