/*
 * Exercises the game screen as the Unity side would, calling its static methods with the string
 * arguments Unity sends and reading the effects from Robolectric's log, toasts and dialogs. The ad
 * and SDK stubs post their callbacks on the main looper, so a test idles it before checking.
 * Messages meant for Unity show up as log lines under the "Unity" tag, written by the player stub.
 * Static methods such as ShowVideo and QuitGame take no activity, yet their effects land on the
 * activity built for the test.
 */
package com.elsavel.jingying;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.DialogInterface;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.ViewGroup;

import com.unity3d.player.UnityPlayer;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

/** The game screen as Unity drives it: its static methods are called by name, as Unity calls them. */
@RunWith(RobolectricTestRunner.class)
public class UnityPlayerActivityTest {

    private final UnityPlayerActivity game = Robolectric.buildActivity(UnityPlayerActivity.class).setup().get();

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The messages logged under a tag; under "Unity", what the Unity player was sent. */
    private static List<String> logged(String tag) {
        // Collects only the message text; ShadowLog keeps every line logged under the tag during
        // this test.
        List<String> messages = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
            messages.add(item.msg);
        }
        return messages;
    }

    @Test
    public void hostsTheUnityPlayerView() {
        ViewGroup content = game.findViewById(android.R.id.content);
        assertTrue(content.getChildAt(0) instanceof UnityPlayer);
    }

    @Test
    public void tableScreenAdLoadsAndShowsAnInterstitial() {
        // Both the no-argument form and a type argument produce ready, show and closed in that
        // order under the InterstitialActivity tag, and neither sends anything to Unity.
        UnityPlayerActivity.TableScreenAd();
        idle();
        UnityPlayerActivity.TableScreenAd("2");
        idle();
        assertEquals(List.of("onAdReady", "onAdShow", "onAdClosed", "onAdReady", "onAdShow", "onAdClosed"),
                logged("InterstitialActivity"));
        assertEquals(List.of(), logged("Unity"));
    }

    @Test
    public void showVideoRewardsOnlyKnownTypesAfterAWatchedVideo() {
        // Type "6" gets no reward message, while type "1" sends CallLoadAwardSucceed and a
        // 1000-coin toast once the video stub has played to the end.
        UnityPlayerActivity.ShowVideo("6");
        idle();
        assertEquals(List.of(), logged("Unity"));
        UnityPlayerActivity.ShowVideo("1");
        idle();
        assertEquals(List.of("UnitySendMessage Data CallLoadAwardSucceed "), logged("Unity"));
        assertEquals("恭喜获得1000金币", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void showVideoWithoutNetworkSendsNothing() {
        // With no network the video stub reports onAdFailed, so no reward reaches Unity.
        shadowOf(game.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
        UnityPlayerActivity.ShowVideo("1");
        idle();
        assertEquals(List.of(), logged("Unity"));
    }

    @Test
    public void showVideoADRewardsTheTypeLastStored() {
        // No idle here: the type stored by TableScreenAd("5") is read straight away by
        // showVideoAD, which sends AddHP synchronously.
        UnityPlayerActivity.TableScreenAd("5");
        game.showVideoAD();
        assertEquals(List.of("UnitySendMessage Data AddHP "), logged("Unity"));
    }

    @Test
    public void javaStarSendsThePaySwitch() {
        // The pay switch is sent at once, with no looper step needed.
        UnityPlayerActivity.JavaStar();
        assertEquals(List.of("UnitySendMessage Data SwitchPay 1"), logged("Unity"));
    }

    @Test
    public void backAsksBeforeQuitting() {
        KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
        assertTrue(game.onKeyDown(KeyEvent.KEYCODE_BACK, back));
        // Cancel in the exit dialog keeps the game open.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        idle();
        assertFalse(game.isFinishing());

        game.onKeyDown(KeyEvent.KEYCODE_BACK, back);
        // Quit does not finish on the spot: a plain idle leaves the game open, and only moving the
        // clock on by 200 ms finishes it, so the finish is posted with a delay of at most that.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertFalse(game.isFinishing());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        assertTrue(game.isFinishing());
    }

    @Test
    public void quitGameFinishesTheGameScreenOnTheMainThread() throws InterruptedException {
        // QuitGame, called off the main thread as Unity calls it, only posts the finish; the
        // activity finishes once the main looper runs.
        Thread unity = new Thread(UnityPlayerActivity::QuitGame);
        unity.start();
        unity.join();
        assertFalse(game.isFinishing());
        idle();
        assertTrue(game.isFinishing());
    }

    @Test
    public void fixedAdAtMostOnceInTenSeconds() {
        // A second call straight after the first is refused.
        assertTrue(game.isCanShowFixedAd());
        assertFalse(game.isCanShowFixedAd());
    }
}
