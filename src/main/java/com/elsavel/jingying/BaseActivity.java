package com.elsavel.jingying;

import android.app.Activity;
import android.os.Bundle;
import android.widget.Toast;

import com.umeng.analytics.MobclickAgent;

/**
 * Base of the splash screen: runs doInit() once created, shows tips as toasts and takes Umeng page
 * statistics on start and stop when needStatistics allows it.
 */
public abstract class BaseActivity extends Activity {

    protected abstract void doInit();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        doInit();
    }

    protected void showTip(String tip) {
        Toast.makeText(this, tip, Toast.LENGTH_SHORT).show();
    }

    public boolean needStatistics(boolean isOnStartCall) {
        return true;
    }

    @Override
    protected void onStart() {
        super.onStart();
        if (needStatistics(true)) {
            MobclickAgent.onPageStart(getClass().getSimpleName());
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        if (needStatistics(false)) {
            MobclickAgent.onPageEnd(getClass().getSimpleName());
        }
    }
}
