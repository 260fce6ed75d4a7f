/*
 * Checks the app's start and the interstitial that runs before an action. launch builds the splash
 * screen from the launcher intent and idles, so its consent and ad chain runs through. follow
 * builds the screen an activity started and asserts its class. The tests set the fill count to
 * pick between a filled ad and no fill, then check how many times the close listener ran, the
 * progress dialog, and which activities were started.
 */
package com.elvatra.alvatra.song.ringtones.aarti.stuti;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;

import app.ads.InterstitialAdManager;
import app.ads.SplashInitializer;
import app.consent.FormError;
import app.holder.ActivityHolder;

import com.google.android.gms.ads.MobileAds;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The start (splash, consent, ads, interstitial, dashboard) and the interstitial before an action. */
@RunWith(RobolectricTestRunner.class)
public class LaunchAdsTest {
    /**
     * A one-element array so the close-listener lambda can increment it. JUnit builds a new
     * instance for each test, so the count starts at 0 every time.
     */
    private final int[] closed = {0};

    @Before
    public void reset() {
        MobileAds.fills = 0;
        InterstitialAdManager.closeListener = null;
    }

    /** Builds the launcher screen from the launcher intent and runs its consent and ad chain. */
    static Activity launch() {
        Context app = RuntimeEnvironment.getApplication();
        // The launch intent from the package manager gives the splash screen the same action and
        // categories as a real launch.
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Activity splash = Robolectric.buildActivity(RJD_Activity_SplashScreen.class, intent).setup().get();
        idle();
        return splash;
    }

    /** Builds the screen that {@code from} started, checking it is {@code screen}. */
    static <T extends Activity> T follow(Activity from, Class<T> screen) {
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(screen.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(screen, next).setup().get();
    }

    static void idle() {
        // Runs every main-looper task that is due now. Delayed tasks wait until the clock is
        // advanced.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private Activity dashboard() {
        Activity dashboard = follow(launch(), RJD_Activity_Dashboard_Screen.class);
        idle();
        // The listener is installed only after the launch chain, so closed[0] counts only actions
        // the test itself triggers.
        InterstitialAdManager.closeListener = () -> closed[0]++;
        return dashboard;
    }

    @Test
    public void startReachesDashboardOnNoFill() {
        Activity splash = launch();
        // With no fill the splash screen moves on by itself: it finishes and starts the dashboard.
        assertTrue(splash.isFinishing());
        follow(splash, RJD_Activity_Dashboard_Screen.class);
        // A consent step that ends in an error starts the ads once and opens the dashboard once.
        new SplashInitializer(new ActivityHolder(splash)).initAds(new FormError(1, "form error"));
        idle();
        follow(splash, RJD_Activity_Dashboard_Screen.class);
        assertNull(shadowOf(splash).getNextStartedActivity());
    }

    @Test
    public void startShowsFilledAdAndItsDismissalOpensDashboard() {
        MobileAds.fills = 1;
        Activity splash = launch();
        // Zero fills left means the launch ad was loaded and shown before the dashboard opened.
        assertEquals(0, MobileAds.fills);
        follow(splash, RJD_Activity_Dashboard_Screen.class);
    }

    @Test
    public void withoutNetworkStartSkipsAdsAndActionRunsAtOnce() {
        Context app = RuntimeEnvironment.getApplication();
        // A null active network makes the device look offline.
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        Activity dashboard = dashboard();
        // Clearing the dialog shows that the offline path below never creates one.
        InterstitialAdManager.progressDialog = null;
        InterstitialAdManager.showInterstitial(dashboard);
        // Without a network the action runs at once, with no idle call. The listener is then
        // cleared, so it runs only once.
        assertEquals(1, closed[0]);
        assertNull(InterstitialAdManager.progressDialog);
        assertNull(InterstitialAdManager.closeListener);
    }

    @Test
    public void filledAdShowsDialogThenRunsActionOnceOnDismiss() {
        Activity dashboard = dashboard();
        MobileAds.fills = 1;
        InterstitialAdManager.showInterstitial(dashboard);
        // The loading dialog is already showing before the looper runs the ad load.
        assertTrue(InterstitialAdManager.progressDialog.isShowing());
        idle();
        assertEquals(0, MobileAds.fills);
        assertFalse(InterstitialAdManager.progressDialog.isShowing());
        assertEquals(1, closed[0]);
        // A second call does not raise the count, because the first run cleared the listener.
        InterstitialAdManager.showInterstitial(dashboard);
        idle();
        assertEquals(1, closed[0]);
    }

    @Test
    public void failedLoadRetriesOnceThenMovesOn() {
        Activity dashboard = dashboard();
        InterstitialAdManager.showInterstitial(dashboard);
        // runOneTask runs only the first queued task, the first failed load. The action has not
        // run yet and the dialog is still up, so a retry is pending.
        shadowOf(Looper.getMainLooper()).runOneTask();
        assertEquals(0, closed[0]);
        assertTrue(InterstitialAdManager.progressDialog.isShowing());
        // Once the retry also fails, the action runs once and the dialog is hidden.
        idle();
        assertEquals(1, closed[0]);
        assertFalse(InterstitialAdManager.progressDialog.isShowing());
        // A retry that fills shows the ad and runs the action when it is dismissed.
        InterstitialAdManager.closeListener = () -> closed[0]++;
        InterstitialAdManager.showInterstitial(dashboard);
        shadowOf(Looper.getMainLooper()).runOneTask();
        // The first load has already failed with zero fills. Setting a fill now lets the retry
        // fill, and the action runs after the ad is dismissed, raising the count to 2.
        MobileAds.fills = 1;
        idle();
        assertEquals(0, MobileAds.fills);
        assertEquals(2, closed[0]);
    }
}
