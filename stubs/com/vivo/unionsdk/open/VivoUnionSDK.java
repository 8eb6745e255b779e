// Stand-in for the vivo game SDK (no registry serves it): it keeps its settings and asks the
// player in a plain dialog whether to quit.
package com.vivo.unionsdk.open;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;

public class VivoUnionSDK {

    static Context sContext;
    static String sAppId;
    static boolean sDebug;

    public static void initSdk(Context context, String appId, boolean debug) {
        sContext = context;
        sAppId = appId;
        sDebug = debug;
    }

    public static void exit(Activity activity, final VivoExitCallback callback) {
        new AlertDialog.Builder(activity)
                .setMessage("确定退出游戏吗？")
                .setPositiveButton("退出", (dialog, which) -> callback.onExitConfirm())
                .setNegativeButton("取消", (dialog, which) -> callback.onExitCancel())
                .show();
    }
}
