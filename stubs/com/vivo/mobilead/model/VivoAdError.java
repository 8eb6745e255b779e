// Stand-in for the vivo ad SDK's ad error (no registry serves the SDK).
package com.vivo.mobilead.model;

public class VivoAdError {

    private final String mMsg;

    public VivoAdError(String msg) {
        mMsg = msg;
    }

    @Override
    public String toString() {
        return mMsg;
    }
}
