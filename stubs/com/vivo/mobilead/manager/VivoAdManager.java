// Stand-in for the vivo ad SDK's manager (no registry serves the SDK). Its ads serve one plain
// placeholder from memory, and none while the device has no active network.
package com.vivo.mobilead.manager;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class VivoAdManager {

    private static final VivoAdManager INSTANCE = new VivoAdManager();
    private Context mContext;
    private String mMediaId;

    public static VivoAdManager getInstance() {
        return INSTANCE;
    }

    public void init(Context context, String mediaId) {
        mContext = context;
        mMediaId = mediaId;
    }

    /** Whether an ad can be fetched for this context: the device has an active network. */
    public static boolean isNetworkConnected(Context context) {
        NetworkInfo info = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        return info != null && info.isConnected();
    }
}
