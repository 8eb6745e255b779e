package com.elsavel.jingying;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity.PermissionsRequest;

/**
 * The start: does what Android's launcher and the player do, and nothing more. It starts this
 * package's launch intent, grants what the app asks for, and starts each screen the app asks to
 * start, until the game screen is resumed.
 */
@RunWith(RobolectricTestRunner.class)
public class LaunchTest {

    @Test
    public void launcherReachesTheGameScreen() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Activity activity = null;
        while (intent != null) {
            activity = Robolectric.buildActivity(
                    Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup().get();
            shadowOf(Looper.getMainLooper()).idle();
            PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
            if (request != null) { // the system's permission dialog, answered "allow"
                shadowOf(app).clearNextStartedActivities();
                shadowOf(app).grantPermissions(request.requestedPermissions);
                activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                        new int[request.requestedPermissions.length]);
            }
            intent = shadowOf(app).getNextStartedActivity();
        }
        assertTrue(activity instanceof UnityPlayerActivity);
        assertFalse(activity.isFinishing());
    }
}
