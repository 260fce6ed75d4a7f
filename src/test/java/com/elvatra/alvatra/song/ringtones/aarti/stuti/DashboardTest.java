/*
 * Checks the dashboard's controls: the screen each button opens, the share and rate dialogs and
 * the intents they send, the exit dialog, whether the banner area shows, and the privacy page.
 * Each test reaches the dashboard through the real launch chain with zero fills, so no
 * interstitial is shown on the way. click and press idle the main looper after every click, so
 * posted work has run and any started intent has been recorded before the assertions read it.
 * press first asserts the latest dialog's message, so the button is pressed on the dialog the test
 * means.
 */
package com.elvatra.alvatra.song.ringtones.aarti.stuti;

import static com.elvatra.alvatra.song.ringtones.aarti.stuti.LaunchAdsTest.follow;
import static com.elvatra.alvatra.song.ringtones.aarti.stuti.LaunchAdsTest.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Environment;
import android.view.View;
import android.webkit.WebView;

import com.elvatra.alvatra.song.ringtones.aarti.stuti.Aarti.RJD_Activity_Aarti_Main_Screen;
import com.elvatra.alvatra.song.ringtones.aarti.stuti.Alvatra.RJD_Activity_Select_Alvatra_Screen;
import com.elvatra.alvatra.song.ringtones.aarti.stuti.Chalisa.RJD_Activity_Chalisa_Main_Screen;
import com.google.android.gms.ads.MobileAds;

import java.io.File;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

/** The dashboard's banner, controls, share, rate and exit dialogs, and the privacy page. */
@RunWith(RobolectricTestRunner.class)
public class DashboardTest {
    /**
     * Web store link prefix. The tests use it to build both the expected share text and the URL
     * the rate dialog falls back to.
     */
    private static final String STORE = "https://play.google.com/store/apps/details?id=";
    private RJD_Activity_Dashboard_Screen dashboard;

    @Before
    public void start() {
        MobileAds.fills = 0;
        dashboard = follow(LaunchAdsTest.launch(), RJD_Activity_Dashboard_Screen.class);
        idle();
    }

    private void click(int id) {
        dashboard.findViewById(id).performClick();
        idle();
    }

    /** Clicks a button of the latest dialog and returns the next started intent. */
    private Intent press(String message, int button) {
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(message, shadowOf(dialog).getMessage().toString());
        dialog.getButton(button).performClick();
        idle();
        // Returns null when the pressed button starts no activity, as with the exit dialog.
        return shadowOf(dashboard).getNextStartedActivity();
    }

    @Test
    public void controlsOpenTheirScreens() {
        File ringtones = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_RINGTONES);
        int[] ids = {R.id.aarti_button, R.id.chalisa_button, R.id.alvatra_button, R.id.privacy_button};
        Class<?>[] screens = {RJD_Activity_Aarti_Main_Screen.class, RJD_Activity_Chalisa_Main_Screen.class,
                RJD_Activity_Select_Alvatra_Screen.class, PrivacyPolicy.class};
        for (int i = 0; i < ids.length; i++) {
            // The public ringtones directory is deleted before each click. After the click it must
            // exist only for i 0 and 1, the Aarti and Chalisa buttons, and be absent for the
            // Alvatra and privacy buttons.
            ringtones.delete();
            click(ids[i]);
            assertEquals(screens[i].getName(), shadowOf(dashboard).getNextStartedActivity().getComponent().getClassName());
            assertEquals(i < 2, ringtones.isDirectory());
        }
        // After these clicks the dashboard is finishing.
        assertTrue(dashboard.isFinishing());
    }

    @Test
    public void shareSendsAppNameAndStoreLink() {
        click(R.id.share_button);
        Intent share = press("Share Application to Friend & Family", DialogInterface.BUTTON_POSITIVE);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("text/plain", share.getType());
        assertEquals("Get free : " + dashboard.getString(R.string.app_name) + " at here : " + STORE + dashboard.getPackageName(),
                share.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void rateOpensMarketLinkElseWebLink() {
        click(R.id.rate_button);
        Intent market = press("Rate Our Apps in Google Play!", DialogInterface.BUTTON_POSITIVE);
        // With Robolectric's default setting, any started intent is recorded whether or not
        // something can handle it, so the market link goes through first.
        assertEquals(Uri.parse("market://details?id=" + dashboard.getPackageName()), market.getData());
        // Without a market app the market link throws, and the web link opens instead.
        Uri web = Uri.parse(STORE + dashboard.getPackageName());
        // With activity checking on, starting an intent that nothing resolves throws. Only the web
        // link is registered to the browser below, so the market link fails and the web link is
        // what gets started.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new android.content.pm.ActivityInfo();
        browser.activityInfo.packageName = "browser";
        browser.activityInfo.name = "Browser";
        shadowOf(dashboard.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, web), browser);
        click(R.id.rate_button);
        assertEquals(web, press("Rate Our Apps in Google Play!", DialogInterface.BUTTON_POSITIVE).getData());
    }

    @Test
    public void backAsksAndExitFinishes() {
        dashboard.onBackPressed();
        // The negative button keeps the dashboard open. The positive button, on a second back
        // press, finishes it.
        press("Do you want to exit?", DialogInterface.BUTTON_NEGATIVE);
        assertFalse(dashboard.isFinishing());
        dashboard.onBackPressed();
        press("Do you want to exit?", DialogInterface.BUTTON_POSITIVE);
        assertTrue(dashboard.isFinishing());
    }

    @Test
    public void bannerShowsAdLayoutOnlyWhenFilled() {
        // With no fill, the loading layout stays visible and the ad layout stays gone.
        assertEquals(View.VISIBLE, dashboard.findViewById(R.id.ad_loading_layout).getVisibility());
        assertEquals(View.GONE, dashboard.findViewById(R.id.ad_layout).getVisibility());
        MobileAds.fills = 1;
        // The dashboard is rebuilt after the fill is queued, so its banner load consumes that fill
        // and swaps which layout is visible.
        dashboard = Robolectric.buildActivity(RJD_Activity_Dashboard_Screen.class).setup().get();
        idle();
        assertEquals(View.GONE, dashboard.findViewById(R.id.ad_loading_layout).getVisibility());
        assertEquals(View.VISIBLE, dashboard.findViewById(R.id.ad_layout).getVisibility());
    }

    @Test
    public void privacyPageHidesProgressWhenFinishedAndBackLeaves() throws Exception {
        click(R.id.privacy_button);
        PrivacyPolicy privacy = follow(dashboard, PrivacyPolicy.class);
        WebView webView = privacy.findViewById(R.id.privacy_web_view);
        String url = shadowOf(webView).getLastLoadedUrl();
        // The loaded URL points into the app's assets. Opening that path throws if the file is not
        // there, and close releases the stream.
        privacy.getAssets().open(url.substring("file:///android_asset/".length())).close();
        assertEquals(View.VISIBLE, privacy.progressBar.getVisibility());
        // The test calls onPageFinished itself. The progress bar is visible before this call and
        // gone after it.
        shadowOf(webView).getWebViewClient().onPageFinished(webView, url);
        assertEquals(View.GONE, privacy.progressBar.getVisibility());
        privacy.findViewById(R.id.privacy_back).performClick();
        assertTrue(privacy.isFinishing());
        // follow asserts that leaving the privacy page started the dashboard.
        follow(privacy, RJD_Activity_Dashboard_Screen.class);
    }
}
