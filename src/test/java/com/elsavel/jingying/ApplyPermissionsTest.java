/*
 * Checks the permission gate that comes before the splash screen, using Robolectric with the app's
 * shadow holding which permissions are granted. Each test sets the grants, builds the gate through
 * its whole start-up, then reads what it requested, which screen or intent it started, and whether
 * it finished. Requests list only the missing permissions, in a fixed order of five. Holding
 * READ_PHONE_STATE and WRITE_EXTERNAL_STORAGE is enough to go on, while a missing READ_PHONE_STATE
 * sends the player to the app's settings instead.
 */
package com.elsavel.jingying;

import static android.Manifest.permission.ACCESS_COARSE_LOCATION;
import static android.Manifest.permission.ACCESS_FINE_LOCATION;
import static android.Manifest.permission.READ_PHONE_STATE;
import static android.Manifest.permission.WRITE_CALENDAR;
import static android.Manifest.permission.WRITE_EXTERNAL_STORAGE;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.provider.Settings;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity.PermissionsRequest;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ApplyPermissionsTest {

    private final Application app = RuntimeEnvironment.getApplication();

    /** Opens the gate and answers its request, granting only the given permissions. */
    private ApplyPermissions answer(String[] expectedRequest, String... granted) {
        // setup() runs create, start and resume, so any request the gate makes during start-up is
        // already recorded when it returns.
        ApplyPermissions gate = Robolectric.buildActivity(ApplyPermissions.class).setup().get();
        PermissionsRequest request = shadowOf(gate).getLastRequestedPermission();
        assertArrayEquals(expectedRequest, request.requestedPermissions);
        // Grants are applied before the callback, as a player answering the dialog would do, so
        // the gate sees them when it gets the result.
        shadowOf(app).grantPermissions(granted);
        // The grant results are all zero, which is PERMISSION_GRANTED, so every entry reads as
        // granted; the cases differ only in what the line above granted on the app's shadow.
        gate.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                new int[request.requestedPermissions.length]);
        return gate;
    }

    @Test
    public void allGrantedGoesStraightToTheSplashWithoutAsking() {
        shadowOf(app).grantPermissions(READ_PHONE_STATE, WRITE_EXTERNAL_STORAGE, ACCESS_COARSE_LOCATION,
                WRITE_CALENDAR, ACCESS_FINE_LOCATION);
        ApplyPermissions gate = Robolectric.buildActivity(ApplyPermissions.class).setup().get();
        // When nothing is missing no dialog appears: the gate starts the splash and finishes
        // itself at once.
        assertNull(shadowOf(gate).getLastRequestedPermission());
        assertEquals(BaseSplashActivity.class.getName(),
                shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        assertTrue(gate.isFinishing());
    }

    @Test
    public void asksOnlyForMissingOnesAndGoesOnWithTheTwoNeeded() {
        shadowOf(app).grantPermissions(READ_PHONE_STATE);
        // With only READ_PHONE_STATE held, the request leaves it out and keeps the order of the
        // other four; granting just WRITE_EXTERNAL_STORAGE of those is enough to go on.
        ApplyPermissions gate = answer(new String[] {WRITE_EXTERNAL_STORAGE, ACCESS_COARSE_LOCATION,
                WRITE_CALENDAR, ACCESS_FINE_LOCATION}, WRITE_EXTERNAL_STORAGE);
        assertEquals(BaseSplashActivity.class.getName(),
                shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        assertTrue(gate.isFinishing());
    }

    @Test
    public void withoutReadPhoneStateOpensTheAppSettingsAndFinishes() {
        ApplyPermissions gate = answer(new String[] {READ_PHONE_STATE, WRITE_EXTERNAL_STORAGE,
                ACCESS_COARSE_LOCATION, WRITE_CALENDAR, ACCESS_FINE_LOCATION}, WRITE_EXTERNAL_STORAGE);
        assertTrue(ShadowToast.getTextOfLatestToast().contains("READ_PHONE_STATE"));
        Intent settings = shadowOf(app).getNextStartedActivity();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.getAction());
        // The settings intent carries this package as a package: URI, so Settings opens this app's
        // details page.
        assertEquals("package:com.elsavel.jingying", settings.getDataString());
        assertTrue(gate.isFinishing());
    }
}
