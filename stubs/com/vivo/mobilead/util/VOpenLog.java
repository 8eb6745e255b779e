// Stand-in for the vivo ad SDK's log switch (no registry serves the SDK).
package com.vivo.mobilead.util;

import android.util.Log;

public class VOpenLog {

    private static boolean sEnabled;

    public static void setEnableLog(boolean enable) {
        sEnabled = enable;
    }

    public static void d(String tag, String msg) {
        if (sEnabled) {
            Log.d(tag, msg);
        }
    }
}
