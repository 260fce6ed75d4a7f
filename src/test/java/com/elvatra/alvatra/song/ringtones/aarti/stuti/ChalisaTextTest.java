/*
 * Checks that the full-text buttons on the Chalisa lyric pages open the English or Hindi text
 * screen, and that those screens scroll on their own, halt while paused, resume, and stop for good
 * after back or destroy. textScreen opens the Chalisa main screen, clicks a button inside a pager
 * fragment, lets the looper run the ad flow, and builds the activity that was started. scrollY
 * reads the offset of whichever scroll view the given screen uses. The static fill count and close
 * listener are reset before each test, because they would otherwise carry over between tests.
 */
package com.elvatra.alvatra.song.ringtones.aarti.stuti;

import static com.elvatra.alvatra.song.ringtones.aarti.stuti.ChalisaScreenTest.advance;
import static com.elvatra.alvatra.song.ringtones.aarti.stuti.LaunchAdsTest.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.ScrollView;
import android.widget.TextView;

import app.ads.InterstitialAdManager;

import com.elvatra.alvatra.song.ringtones.aarti.stuti.Chalisa.RJD_Activity_Chalisa_English_Text;
import com.elvatra.alvatra.song.ringtones.aarti.stuti.Chalisa.RJD_Activity_Chalisa_Hindi_Text;
import com.elvatra.alvatra.song.ringtones.aarti.stuti.Chalisa.RJD_Activity_Chalisa_Main_Screen;
import com.google.android.gms.ads.MobileAds;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;

/** Lyric page buttons lead through the interstitial to the text screens, which scroll by themselves. */
@RunWith(RobolectricTestRunner.class)
public class ChalisaTextTest {
    @Before
    public void reset() {
        // Robolectric's MediaPlayer plays only sources it has media info for, so every source gets
        // a 5000 ms duration and no preparation delay.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(5000, 0));
        MobileAds.fills = 0;
        InterstitialAdManager.closeListener = null;
    }

    /** Taps the full-text button of a lyric page and returns the screen it leads to, as built. */
    static ActivityController<? extends Activity> textScreen(int page, int button, Class<? extends Activity> expected) {
        RJD_Activity_Chalisa_Main_Screen screen = ChalisaScreenTest.openChalisa();
        // The tag follows FragmentPagerAdapter's "android:switcher:<pager id>:<position>" pattern,
        // so page is a pager position. If that fragment has not been created yet,
        // findFragmentByTag returns null and the chained call throws.
        screen.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.viewPager + ":" + page)
                .requireView().findViewById(button).performClick();
        // Runs the queued main-looper work, including any interstitial, so the text screen has
        // been started before the check below.
        idle();
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(expected.getName(), next.getComponent().getClassName());
        // Building from the captured intent hands its extras to the new screen. setup drives it
        // through create, start and resume.
        return Robolectric.buildActivity(expected, next).setup();
    }

    static int scrollY(Activity text) {
        // The two text screens use different scroll view ids: the English one uses scrollView and
        // the Hindi one uses chalisa_scrollview.
        return text.<ScrollView>findViewById(text instanceof RJD_Activity_Chalisa_English_Text
                ? R.id.scrollView : R.id.chalisa_scrollview).getScrollY();
    }

    @Test
    public void hindiPageOpensTheHindiTextAfterTheAdFlow() {
        // One queued fill lets the interstitial load. Finding it back at 0 shows the ad was shown
        // before the Hindi text opened.
        MobileAds.fills = 1;
        Activity text = textScreen(1, R.id.hindi_text_button, RJD_Activity_Chalisa_Hindi_Text.class).get();
        assertEquals(0, MobileAds.fills);
        assertTrue(text.<TextView>findViewById(R.id.chalisa_text_view).getText().length() > 0);
    }

    @Test
    public void textScreensScrollByThemselvesAndStopOnPauseBackAndDestroy() {
        // Index 0 pairs the English button with the English screen, and index 1 pairs the Hindi
        // button with the Hindi screen. The loop uses these as both the pager position and the
        // array index.
        int[] buttons = {R.id.english_text_button, R.id.hindi_text_button};
        Class<?>[] screens = {RJD_Activity_Chalisa_English_Text.class, RJD_Activity_Chalisa_Hindi_Text.class};
        for (int page = 0; page < 2; page++) {
            ActivityController<? extends Activity> controller = textScreen(page, buttons[page], screens[page].asSubclass(Activity.class));
            Activity text = controller.get();
            if (page == 0) {
                assertTrue(text.<TextView>findViewById(R.id.tv_body).getText().length() > 0);
            }
            // The screen starts at the top. After 3000 ms the offset is above 0, and after another
            // 1000 ms it is larger again, so the scrolling keeps going rather than jumping once.
            assertEquals(0, scrollY(text));
            advance(3000);
            int scrolled = scrollY(text);
            assertTrue(scrolled > 0);
            advance(1000);
            assertTrue(scrollY(text) > scrolled);

            // While paused the offset must not change over 3000 ms. After resume it grows again
            // within 2000 ms.
            controller.pause();
            scrolled = scrollY(text);
            advance(3000);
            assertEquals(scrolled, scrollY(text));
            controller.resume();
            advance(2000);
            assertTrue(scrollY(text) > scrolled);

            // The English screen is left by back, the Hindi one destroyed.
            if (text instanceof RJD_Activity_Chalisa_English_Text) {
                text.onBackPressed();
                assertTrue(text.isFinishing());
            } else {
                controller.destroy();
            }
            // Once the screen is finishing or destroyed, 3000 more ms must leave the offset where
            // it was.
            scrolled = scrollY(text);
            advance(3000);
            assertEquals(scrolled, scrollY(text));
        }
    }
}
