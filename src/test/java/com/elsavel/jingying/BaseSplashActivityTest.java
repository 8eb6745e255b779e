/*
 * Drives the splash screen through chosen lifecycle steps. The vivo splash ad stub posts its
 * callbacks on the main looper, so each test idles the looper to deliver them. A presented and
 * dismissed ad, or no ad for want of network, starts the game screen and finishes the splash. A
 * dismissal that arrives before resume waits until the activity resumes. The tests also check that
 * back and home are swallowed and when Umeng statistics apply.
 */
package com.elsavel.jingying;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.KeyEvent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class BaseSplashActivityTest {

    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * JUnit builds a new instance for each test, so every test gets a fresh controller and picks
     * the lifecycle steps it needs.
     */
    private final ActivityController<BaseSplashActivity> splash = Robolectric.buildActivity(BaseSplashActivity.class);

    private void assertGameScreenOpened() {
        assertEquals(UnityPlayerActivity.class.getName(),
                shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        assertTrue(splash.get().isFinishing());
    }

    @Test
    public void dismissedAdOpensTheGameScreen() {
        splash.setup();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("广告消失", ShadowToast.getTextOfLatestToast());
        assertGameScreenOpened();
    }

    @Test
    public void adDismissedBeforeResumeWaitsForIt() {
        splash.create().start();
        shadowOf(Looper.getMainLooper()).idle();
        // The ad was dismissed while the splash was only started, so nothing is launched yet.
        assertNull(shadowOf(app).getNextStartedActivity());
        splash.resume();
        assertGameScreenOpened();
    }

    @Test
    public void withoutNetworkOpensTheGameScreenAtOnce() {
        // With no active network, the ad stub posts onNoAD in place of the present and dismiss
        // pair.
        shadowOf(app.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
        // Only create runs here, yet the game screen still opens once the looper idles.
        splash.create();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("没有广告："));
        assertGameScreenOpened();
    }

    @Test
    public void backAndHomeAreConsumed() {
        BaseSplashActivity activity = splash.create().get();
        assertTrue(activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        assertTrue(activity.onKeyDown(KeyEvent.KEYCODE_HOME, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_HOME)));
        assertFalse(activity.isFinishing());
    }

    @Test
    public void statisticsOnlyForTheFirstStartAndItsStop() {
        BaseSplashActivity activity = splash.create().get();
        assertTrue(activity.needStatistics(true));
        splash.start();
        assertTrue(activity.needStatistics(false));
        // After a stop and a second start both calls answer false, so only the first start and its
        // stop are counted.
        splash.stop().start();
        assertFalse(activity.needStatistics(true));
        assertFalse(activity.needStatistics(false));
    }
}
