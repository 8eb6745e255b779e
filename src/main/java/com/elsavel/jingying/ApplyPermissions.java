/*
 * Gates entry to the splash screen behind runtime permissions. Below API 23 it goes straight on.
 * Otherwise it collects whichever of five permissions are not yet granted and asks for all of them
 * in one request. When the answer arrives, only phone-state and external-storage decide the
 * outcome. If both are granted it opens BaseSplashActivity; if not, it shows a toast, opens the
 * system app-details settings page and finishes.
 */
package com.elsavel.jingying;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.util.Log;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.List;

public class ApplyPermissions extends Activity {

    /**
     * Holds the permissions found not granted. Nothing clears it; it is passed to the system
     * request as an array.
     */
    private List<String> mNeedRequestPMSList = new ArrayList<>();
    /**
     * Ties the request to its answer; a result with any other code matches no case in the switch
     * and is ignored.
     */
    private static final int REQUEST_PERMISSIONS_CODE = 100;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Runtime permission requests start at API 23 (M); older versions grant at install time,
        // so there is nothing to ask for.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            GoNextActivity();
            Log.i("Apply","======  API < 23 "+Build.VERSION.SDK_INT);
        } else {
            checkAndRequestPermissions();
            Log.i("Apply","======  API >= 23 "+Build.VERSION.SDK_INT);
        }
    }

    /**
     * 跳转Activity
     */
    private void GoNextActivity() {
        Intent intent = new Intent();
        intent.setClass(this, BaseSplashActivity.class);
        startActivity(intent);
        // Finishing removes this screen from the back stack, so Back from the splash screen does
        // not return here.
        finish();
    }


    /**
     * 申请权限
     */
    private void checkAndRequestPermissions() {
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
            mNeedRequestPMSList.add(Manifest.permission.READ_PHONE_STATE);
        }
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            mNeedRequestPMSList.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        }
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            mNeedRequestPMSList.add(Manifest.permission.ACCESS_COARSE_LOCATION);
        }
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.WRITE_CALENDAR) != PackageManager.PERMISSION_GRANTED) {
            mNeedRequestPMSList.add(Manifest.permission.WRITE_CALENDAR);
        }
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            mNeedRequestPMSList.add(Manifest.permission.ACCESS_FINE_LOCATION);
        }
        // An empty list means all five are already granted, so no dialog is shown and
        // onRequestPermissionsResult is not reached.
        if (mNeedRequestPMSList.size() == 0) {
            GoNextActivity();
        } else {
            // toArray is given an array of exactly the list size; with two missing permissions,
            // the request holds two.
            ActivityCompat.requestPermissions(this,mNeedRequestPMSList.toArray(new String[mNeedRequestPMSList.size()]),REQUEST_PERMISSIONS_CODE);
        }
    }


    /**
     * 权限申请 回调
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        switch (requestCode) {
            case REQUEST_PERMISSIONS_CODE:
                // Only two of the five requested permissions are checked here; denying location or
                // calendar still leads on to the splash screen.
                if (!hasNecessaryPMSGranted()) {
                    Toast.makeText(this, "应用缺少SDK运行必须的READ_PHONE_STATE、WRITE_EXTERNAL_STORAGE两个权限！请点击\"应用权限\"，打开所需要的权限。", Toast.LENGTH_LONG).show();

                    //startAppSettings
                    Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                    // The package: URI points the settings screen at this app's own details page.
                    intent.setData(Uri.parse("package:" + getPackageName()));
                    startActivity(intent);
                    // Nothing waits here for the return from settings, so after granting there the
                    // user must start the app again.
                    ApplyPermissions.this.finish();
                } else {
                    GoNextActivity();
                }
                break;
        }
    }


    /**
     * 判断是否有基本权限
     */
    private boolean hasNecessaryPMSGranted() {
        return ActivityCompat.checkSelfPermission(this, Manifest.permission.READ_PHONE_STATE)
                == PackageManager.PERMISSION_GRANTED
                && ActivityCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                == PackageManager.PERMISSION_GRANTED;
    }


}
