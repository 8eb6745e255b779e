// Stand-in for the vivo ad SDK's back link (no registry serves the SDK): the address and button
// name an ad offers to return by.
package com.vivo.mobilead.model;

public class BackUrlInfo {

    final String mUrl;
    final String mButtonName;

    public BackUrlInfo(String url, String buttonName) {
        mUrl = url;
        mButtonName = buttonName;
    }
}
