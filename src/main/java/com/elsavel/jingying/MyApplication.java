/*
 * Initialises the Umeng analytics, vivo union and vivo ad SDKs once when the application process
 * starts, with automatic page collection and ad request logging turned on.
 */
package com.elsavel.jingying;

import android.app.Application;

import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;
import com.vivo.mobilead.manager.VivoAdManager;
import com.vivo.mobilead.util.VOpenLog;
import com.vivo.unionsdk.open.VivoUnionSDK;

public class MyApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();

        UMConfigure.init(this,"YOUR_UMENG_APP_KEY","vivo",UMConfigure.DEVICE_TYPE_PHONE,"");

        MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.AUTO);

        VivoUnionSDK.initSdk( this,  "YOUR_VIVO_APP_ID", /* debug= */ false) ;

        // The ad manager is set up here, before any splash, interstitial or video ad object is
        // created in the activities.
        VivoAdManager.getInstance().init(this, "YOUR_VIVO_MEDIA_ID");  
        // 是否打开广告请求及响应日志
        VOpenLog.setEnableLog(true);

    }
}
