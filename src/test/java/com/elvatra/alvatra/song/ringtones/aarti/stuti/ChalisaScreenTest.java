/*
 * Robolectric tests open the Chalisa screen from the dashboard and drive its pager pages, playback
 * controls and side controls. They check verse text and highlight colours, the repeat count, the
 * image switching delays, animated toggles, dialogs, and the wallpaper and ringtone options. Most
 * parts are reached through static fields of PlaybackFragment, FooterTextFragment,
 * HeaderTextFragment, CountFragment, MainFragment and the screen class, and these statics outlive
 * each test, so start puts them back before building a fresh screen. Pager pages are found through
 * page, time is moved with advance and idle, and the timing figures follow from the TRACK_MS clip
 * length set in start.
 */
package com.elvatra.alvatra.song.ringtones.aarti.stuti;

import static com.elvatra.alvatra.song.ringtones.aarti.stuti.LaunchAdsTest.follow;
import static com.elvatra.alvatra.song.ringtones.aarti.stuti.LaunchAdsTest.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.app.AppOpsManager;
import android.app.WallpaperManager;
import android.content.ContentUris;
import android.content.Context;
import android.graphics.Bitmap;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Process;
import android.provider.MediaStore;
import android.provider.Settings;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.os.Looper;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.Button;
import android.widget.TextView;

import app.ui.CircularMotionAnimation;
import app.zalvevel.CountFragment;
import app.zalvevel.FooterTextFragment;
import app.zalvevel.HeaderTextFragment;
import app.zalvevel.MainFragment;
import app.zalvevel.PlaybackFragment;

import com.elvatra.alvatra.song.ringtones.aarti.stuti.Chalisa.RJD_Activity_Chalisa_Main_Screen;
import com.google.android.gms.ads.MobileAds;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowMediaPlayer.InvalidStateBehavior;
import org.robolectric.shadows.ShadowToast;

/** The Chalisa screen's controls and pages, opened from the dashboard's Chalisa control. */
@RunWith(RobolectricTestRunner.class)
public class ChalisaScreenTest {
    /**
     * Length of every clip the media player reports unless a test swaps the provider; the count
     * and elapsed-time figures are multiples of it.
     */
    static final int TRACK_MS = 5000;
    RJD_Activity_Chalisa_Main_Screen screen;

    @Before
    public void start() {
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(TRACK_MS, 0));
        MobileAds.fills = 0;
        // Statics an earlier test's screen (never destroyed) may have moved.
        PlaybackFragment.playCount = 1;
        PlaybackFragment.elapsedMs = 0;
        PlaybackFragment.isChimePlaying = false;
        CountFragment.targetCount = 1;
        MainFragment.frameIndex = 0;
        // Frame index 0 and a 5000 ms delay are the starting slideshow state that the image tests
        // count from.
        MainFragment.frameDelay = 5000;
        // A fresh screen is built for every test; the line below then works on the track player
        // found in PlaybackFragment.trackPlayer.
        screen = openChalisa();
        // As on a device, starting the not yet prepared track player reports an error instead of
        // throwing.
        shadowOf(PlaybackFragment.trackPlayer).setInvalidStateBehavior(InvalidStateBehavior.EMULATE);
    }

    /** Starts the app, taps the dashboard's Chalisa control and builds the screen it started. */
    static RJD_Activity_Chalisa_Main_Screen openChalisa() {
        Activity dashboard = follow(LaunchAdsTest.launch(), RJD_Activity_Dashboard_Screen.class);
        idle();
        dashboard.findViewById(R.id.chalisa_button).performClick();
        RJD_Activity_Chalisa_Main_Screen screen = follow(dashboard, RJD_Activity_Chalisa_Main_Screen.class);
        idle();
        return screen;
    }

    /**
     * Runs the main looper's tasks due within ms of clock time; clip ends, verse updates and
     * slideshow steps all happen through it.
     */
    static void advance(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    /**
     * Resource id the view's background drawable was loaded from, so that backgrounds can be
     * compared with R.drawable ids.
     */
    static int background(View view) {
        return shadowOf(view.getBackground()).getCreatedFromResId();
    }

    /**
     * Looks up a pager page by the tag FragmentPagerAdapter gives its fragments,
     * android:switcher:<pager id>:<item id>. This fails if that page has not been created or has
     * no view yet.
     */
    View page(int position, int id) {
        return screen.getSupportFragmentManager()
                .findFragmentByTag("android:switcher:" + R.id.viewPager + ":" + position).requireView().findViewById(id);
    }

    void click(View view) {
        view.performClick();
        idle();
    }

    @Test
    public void playPauseShowsVerseColourAndCountLine() {
        // Before any play, verse one's four texts are checked against their string ids, together
        // with both hint views.
        AartiScreenTest.assertVerseOne(new TextView[]{FooterTextFragment.titleText, FooterTextFragment.subtitleText,
                        HeaderTextFragment.titleText, HeaderTextFragment.subtitleText},
                new int[]{R.string.mala_verse_01_title, R.string.mala_verse_01_subtitle,
                        R.string.mala_verse_01_header_title, R.string.mala_verse_01_header_subtitle},
                FooterTextFragment.hintText, HeaderTextFragment.hintText);
        // A 10-minute clip, set after the screen is built but before the first play; the hint
        // below reports it as 10:00.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(600000, 0));
        click(PlaybackFragment.playButton);
        assertTrue(PlaybackFragment.trackPlayer.isPlaying());
        // The first play shows counter_player_pause_button, while the later toggles switch between
        // ic_play and ic_pause.
        assertEquals(R.drawable.counter_player_pause_button, background(PlaybackFragment.playButton));
        assertEquals(View.VISIBLE, FooterTextFragment.hintText.getVisibility());
        assertEquals(View.VISIBLE, page(2, R.id.repeat_button).getVisibility());
        // Verse 2 from 24000 ms, its first line highlighted up to 35000 ms, its second after.
        PlaybackFragment.trackPlayer.seekTo(30000);
        advance(200);
        // The hint reads play 1 of target 1, then 00:30 of 10:00. The header title in #00baff is
        // the highlighted line, and the footer subtitle stays white.
        assertEquals("1 / 1 \t\t\t\t 00:30 / 10:00", HeaderTextFragment.hintText.getText().toString());
        assertEquals(screen.getString(R.string.mala_verse_02_title), FooterTextFragment.titleText.getText().toString());
        assertEquals(screen.getString(R.string.mala_verse_02_header_subtitle), HeaderTextFragment.subtitleText.getText().toString());
        assertEquals(Color.parseColor("#00baff"), HeaderTextFragment.titleText.getCurrentTextColor());
        assertEquals(Color.WHITE, FooterTextFragment.subtitleText.getCurrentTextColor());
        // At 40000 ms, past 35000 ms, the highlight moves to verse 2's second line and the first
        // line turns white.
        PlaybackFragment.trackPlayer.seekTo(40000);
        advance(200);
        assertEquals(Color.parseColor("#00baff"), FooterTextFragment.subtitleText.getCurrentTextColor());
        assertEquals(Color.WHITE, FooterTextFragment.titleText.getCurrentTextColor());

        click(PlaybackFragment.playButton);
        assertFalse(PlaybackFragment.trackPlayer.isPlaying());
        assertFalse(PlaybackFragment.isPlaying);
        assertEquals(R.drawable.ic_play, background(PlaybackFragment.playButton));
        click(PlaybackFragment.playButton);
        assertTrue(PlaybackFragment.trackPlayer.isPlaying());
        assertEquals(R.drawable.ic_pause, background(PlaybackFragment.playButton));
    }

    @Test
    public void malaRepeatsUntilTheChosenCount() {
        // The count page, position 3, offers 1 3 7 11, checked through AartiScreenTest.assertRows.
        AartiScreenTest.assertRows(id -> page(3, id), R.id.count_button_1, R.id.count_row_1, "1 3 7 11", 1);
        click(page(3, R.id.count_button_2));
        assertEquals(3, CountFragment.targetCount);
        click(PlaybackFragment.playButton);
        // After 5500 ms the first of three plays has ended and the second has started: 00:05
        // elapsed of a total of 3 × 5 s = 00:15.
        advance(TRACK_MS + 500);
        assertEquals(2, PlaybackFragment.playCount);
        assertTrue(PlaybackFragment.trackPlayer.isPlaying());
        assertEquals("2 / 3 \t\t\t\t 00:05 / 00:15", FooterTextFragment.hintText.getText().toString());
        // Another 10 s ends plays two and three. The track then stops, the count returns to 1, the
        // play button takes counter_player_play_button and the header hint is hidden.
        advance(2 * TRACK_MS);
        assertEquals(1, PlaybackFragment.playCount);
        assertFalse(PlaybackFragment.isPlaying);
        assertFalse(PlaybackFragment.trackPlayer.isPlaying());
        assertEquals(R.drawable.counter_player_play_button, background(PlaybackFragment.playButton));
        assertEquals(View.INVISIBLE, HeaderTextFragment.hintText.getVisibility());
    }

    @Test
    public void countButtonsPickOneThreeSevenAndTheFourthCyclesAndWraps() {
        // The first three count buttons set the fixed targets 1, 3 and 7.
        int[] fixed = {R.id.count_button_1, R.id.count_button_2, R.id.count_button_3};
        int[] targets = {1, 3, 7};
        for (int i = 0; i < 3; i++) {
            click(page(3, fixed[i]));
            assertEquals(targets[i], CountFragment.targetCount);
        }
        Button cycle = (Button) page(3, R.id.count_button_4);
        // The fourth button steps through 11, 21, 51 and 108, then wraps to 11, showing each value
        // as its text; its row ends up shown and row 1 hidden.
        int[] cycled = {11, 21, 51, 108, 11};
        for (int count : cycled) {
            click(cycle);
            assertEquals(count, CountFragment.targetCount);
            assertEquals(String.valueOf(count), cycle.getText().toString());
        }
        assertEquals(View.VISIBLE, page(3, R.id.count_row_4).getVisibility());
        assertEquals(View.INVISIBLE, page(3, R.id.count_row_1).getVisibility());
    }

    @Test
    public void stopResetsCountTimeAndVerse() {
        // A 10-minute clip with a target of 3, so a full run takes 30:00.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(600000, 0));
        click(page(3, R.id.count_button_2));
        click(PlaybackFragment.playButton);
        // Seeking to 1 s before the end and running 1.5 s finishes the first play, so the count
        // moves to 2.
        PlaybackFragment.trackPlayer.seekTo(599000);
        advance(1500);
        assertEquals(2, PlaybackFragment.playCount);
        PlaybackFragment.trackPlayer.seekTo(30000);
        advance(200);
        assertEquals(screen.getString(R.string.mala_verse_02_title), FooterTextFragment.titleText.getText().toString());
        // The repeat button on page 2 acts as stop: it halts the track, zeroes the count, elapsed
        // and total times, returns to verse one with no highlight, and hides the hint and itself.
        click(page(2, R.id.repeat_button));
        assertFalse(PlaybackFragment.trackPlayer.isPlaying());
        assertEquals(1, PlaybackFragment.playCount);
        assertEquals(0, PlaybackFragment.elapsedMs);
        assertEquals(0, PlaybackFragment.totalMs);
        assertEquals(screen.getString(R.string.mala_verse_01_title), FooterTextFragment.titleText.getText().toString());
        assertEquals(screen.getString(R.string.mala_verse_01_header_subtitle), HeaderTextFragment.subtitleText.getText().toString());
        assertEquals(Color.WHITE, HeaderTextFragment.titleText.getCurrentTextColor());
        assertEquals(View.INVISIBLE, FooterTextFragment.hintText.getVisibility());
        assertEquals(View.INVISIBLE, page(2, R.id.repeat_button).getVisibility());
        // The next play starts the track again from the beginning.
        click(PlaybackFragment.playButton);
        advance(1000);
        // One second into the new play the hint shows play 1 of 3 and 00:01 of 3 × 10:00 = 30:00.
        assertEquals("1 / 3 \t\t\t\t 00:01 / 30:00", HeaderTextFragment.hintText.getText().toString());
    }

    @Test
    public void rotationToggleCirclesTheFooterAndCyclesFrames() {
        // On page 2, next_button is the rotation toggle.
        View toggle = page(2, R.id.next_button);
        click(toggle);
        assertTrue(RJD_Activity_Chalisa_Main_Screen.footerLayout.getAnimation() instanceof CircularMotionAnimation);
        assertEquals(View.VISIBLE, RJD_Activity_Chalisa_Main_Screen.leftButton.getVisibility());
        assertEquals(View.VISIBLE, RJD_Activity_Chalisa_Main_Screen.rightButton.getVisibility());
        assertEquals(View.INVISIBLE, page(2, R.id.prev_button).getVisibility());
        assertEquals(R.drawable.circle_on, background(toggle));
        // Two 100 ms steps give the left button different backgrounds, so it animates by swapping
        // frames.
        advance(100);
        int frame = background(RJD_Activity_Chalisa_Main_Screen.leftButton);
        advance(100);
        assertTrue(frame != background(RJD_Activity_Chalisa_Main_Screen.leftButton));
        click(toggle);
        assertNull(RJD_Activity_Chalisa_Main_Screen.footerLayout.getAnimation());
        assertEquals(View.INVISIBLE, RJD_Activity_Chalisa_Main_Screen.leftButton.getVisibility());
        assertEquals(View.VISIBLE, page(2, R.id.prev_button).getVisibility());
        assertEquals(R.drawable.circle_off, background(toggle));
    }

    @Test
    public void chimeToggleLoopsTheChimeUntilTurnedOff() {
        // On page 2, stop_button is the chime toggle.
        View toggle = page(2, R.id.stop_button);
        click(toggle);
        assertTrue(PlaybackFragment.chimePlayer.isPlaying());
        assertEquals(View.VISIBLE, RJD_Activity_Chalisa_Main_Screen.chimeImage.getVisibility());
        assertNotNull(RJD_Activity_Chalisa_Main_Screen.chimeImage.getAnimation());
        assertEquals(R.drawable.sound_on, background(toggle));
        // The chime is still playing 5.5 s later, past one 5 s clip, so it loops.
        advance(TRACK_MS + 500);
        assertTrue(PlaybackFragment.chimePlayer.isPlaying());
        click(toggle);
        assertFalse(PlaybackFragment.chimePlayer.isPlaying());
        assertEquals(View.INVISIBLE, RJD_Activity_Chalisa_Main_Screen.chimeImage.getVisibility());
        assertEquals(R.drawable.sound_off, background(toggle));
        // Turning the screen tears its pages down: the clip player is released, the new page makes its own.
        MediaPlayer clip = PlaybackFragment.chimePlayer;
        // Recreating the activity brings the old chime player to state END, and the new page puts
        // a different player in the static field.
        screen.recreate();
        idle();
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(clip).getState());
        assertTrue(PlaybackFragment.chimePlayer != clip);
    }

    @Test
    public void infoButtonShowsSongInfo() {
        // On page 2, count_button opens the song info dialog.
        click(page(2, R.id.count_button));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("Shree Hanuman Chalisa", ((TextView) dialog.findViewById(R.id.info_title)).getText().toString());
        assertEquals("Hariharan", ((TextView) dialog.findViewById(R.id.info_singer)).getText().toString());
        click(dialog.findViewById(R.id.info_close));
        assertFalse(dialog.isShowing());
    }

    @Test
    public void imageSwitchingDelaysCycleTheFifteenBackgrounds() {
        View background = RJD_Activity_Chalisa_Main_Screen.backgroundView;
        // The timer page, position 4, offers 1 3 5 10 seconds.
        AartiScreenTest.assertRows(id -> page(4, id), R.id.timer_button_1, R.id.timer_row_1, "1 3 5 10", 3);
        assertEquals(R.drawable.wallpaper_1, background(background));
        // With the default 5000 ms delay, the background moves to frame 1 after 5 s.
        advance(5000);
        assertEquals(MainFragment.frameImages[1], background(background));
        click(page(4, R.id.timer_button_1));
        // At 1 s per step the index runs 2 to 14, then wraps to 0 on the fifteenth step, so the
        // first wallpaper shows again.
        for (int index = 2; index <= 15; index++) {
            advance(1000);
            assertEquals(index % 15, MainFragment.frameIndex);
        }
        assertEquals(R.drawable.wallpaper_1, background(background));
        // With the 5 s button, the index is still 0 after 4.5 s and reaches 1 after 5.5 s.
        click(page(4, R.id.timer_button_3));
        advance(4500);
        assertEquals(0, MainFragment.frameIndex);
        advance(1000);
        assertEquals(1, MainFragment.frameIndex);
    }

    @Test
    public void fourthDelayButtonCyclesTenFifteenTwentyPauseAndWraps() {
        Button cycle = (Button) page(4, R.id.timer_button_4);
        // The fourth timer button steps through 10, 15 and 20 s, then || for paused, then wraps to
        // 10.
        String[] labels = {"10", "15", "20", "||", "10"};
        long[] delays = {10000, 15000, 20000, 0, 10000};
        for (int i = 0; i < labels.length; i++) {
            int index = MainFragment.frameIndex;
            click(cycle);
            assertEquals(labels[i], cycle.getText().toString());
            advance(31000);
            // Paused, the background stays; otherwise it moves once per delay.
            assertEquals(delays[i] == 0 ? index : (index + (int) (31000 / delays[i])) % 15, MainFragment.frameIndex);
        }
        assertEquals(View.VISIBLE, page(4, R.id.timer_row_4).getVisibility());
    }

    @Test
    public void flyingButtonsToggleAndCycleTheTheme() {
        // Five themes; six rounds make the last round wrap back to the first.
        int[] themes = {R.drawable.rjd_mb_aarti_btn, R.drawable.rjd_om_nmh_aarti_btn, R.drawable.rjd_ddgt_aarti_btn,
                R.drawable.rjd_shrinath_aarti_btn, R.drawable.rjd_gajanan_aarti_btn};
        for (int round = 0; round < 6; round++) {
            // Showing the buttons gives them themes[round % 5]; hiding them puts themes[(round +
            // 1) % 5] on the background button, so the theme advances once per show and hide.
            click(screen.backgroundButton);
            assertTrue(screen.flyingShown);
            assertEquals(themes[round % 5], background(screen.buttons[50]));
            // Buttons outside 16..34 and the even ones fly; the odd ones in between stay hidden.
            assertTrue(screen.buttons[0].getAnimation() instanceof TranslateAnimation);
            assertEquals(View.VISIBLE, screen.buttons[20].getVisibility());
            assertEquals(View.INVISIBLE, screen.buttons[17].getVisibility());
            click(screen.backgroundButton);
            assertFalse(screen.flyingShown);
            assertEquals(View.INVISIBLE, screen.buttons[0].getVisibility());
            assertNull(screen.buttons[0].getAnimation());
            assertEquals(themes[(round + 1) % 5], background(screen.backgroundButton));
        }
    }

    @Test
    public void soundButtonsPlayTheirSounds() {
        Button[] buttons = {screen.firstButton, screen.secondButton, screen.wallpaperButton};
        MediaPlayer[] sounds = {screen.clickSound, screen.tapSound, screen.backgroundMusic};
        Animation[] animations = {screen.openAnimation, screen.closeAnimation, screen.shakeAnimation};
        // The side controls slide in only after 2000 ms, so the clicks are made after that.
        advance(2000);
        for (int i = 0; i < 3; i++) {
            click(buttons[i]);
            assertTrue(sounds[i].isPlaying());
            assertTrue(animations[i].hasStarted());
        }
    }

    @Test
    public void sideControlsSlideInAfterTwoSeconds() {
        // The three sound buttons and the flying toggle start hidden, and after 2 s each slides in
        // with a TranslateAnimation.
        Button[] controls = {screen.firstButton, screen.secondButton, screen.wallpaperButton, screen.backgroundButton};
        for (Button control : controls) {
            assertEquals(View.INVISIBLE, control.getVisibility());
        }
        advance(2000);
        for (Button control : controls) {
            assertEquals(View.VISIBLE, control.getVisibility());
            assertTrue(control.getAnimation() instanceof TranslateAnimation);
        }
    }

    @Test
    public void backReturnsToTheDashboard() {
        // Back starts the dashboard and finishes this screen.
        screen.getOnBackPressedDispatcher().onBackPressed();
        assertEquals(RJD_Activity_Dashboard_Screen.class.getName(),
                shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        assertTrue(screen.isFinishing());
    }

    @Test
    public void ringtoneDialogSetsWallpaperOrCancelsAndPausesTheSlideshowMeanwhile() {
        // Both the OK and the REMOVE_ADS buttons of the dialog opened from the background close
        // it; each is checked in turn.
        for (int option : new int[] {R.id.RJD_BUTT_OK, R.id.RJD_BUTT_REMOVE_ADS}) {
            click(RJD_Activity_Chalisa_Main_Screen.backgroundView);
            Dialog dialog = ShadowDialog.getLatestDialog();
            assertTrue(dialog.isShowing());
            int index = MainFragment.frameIndex;
            // While the dialog is showing, 20 s pass without a frame change, so the slideshow is
            // paused.
            advance(20000);
            assertEquals(index, MainFragment.frameIndex);
            click(dialog.findViewById(option));
            assertFalse(dialog.isShowing());
            // Once the dialog closes, one 5 s delay moves the frame by one, so the slideshow has
            // resumed.
            advance(5500);
            assertEquals(index + 1, MainFragment.frameIndex);
        }
        // The OK round set a wallpaper as wide as the screen's display.
        Bitmap wallpaper = shadowOf(WallpaperManager.getInstance(screen)).getBitmap(WallpaperManager.FLAG_SYSTEM);
        assertEquals(screen.getResources().getDisplayMetrics().widthPixels, wallpaper.getWidth());
        assertEquals("Wallpaper has been set successfully.", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void ringtoneAndNotificationAskForWriteSettingsThenAreSet() throws IOException {
        // The device's media store: no row for the copied file yet, an insert gives row 1.
        ShadowContentResolver.registerProviderInternal(MediaStore.AUTHORITY, new AartiScreenTest.MediaStoreStandIn());
        ByteArrayOutputStream copy = new ByteArrayOutputStream();
        // The copied file is written to row 1's content URI and captured in copy.
        shadowOf(screen.getContentResolver()).registerOutputStream(
                ContentUris.withAppendedId(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, 1), copy);
        // A file from AartiScreenTest.foreignTone that must still exist after each tone is set.
        File other = AartiScreenTest.foreignTone();
        AppOpsManager appOps = (AppOpsManager) screen.getSystemService(Context.APP_OPS_SERVICE);
        // Access starts refused, so each option first has to ask for it.
        shadowOf(appOps).setMode(AppOpsManager.OPSTR_WRITE_SETTINGS, Process.myUid(), screen.getPackageName(), AppOpsManager.MODE_ERRORED);
        // GRANT leads to the ringtone and CLOSE to the notification sound, and the request code
        // equals the matching RingtoneManager type.
        int[] options = {R.id.RJD_BUTT_GRANT, R.id.RJD_BUTT_CLOSE};
        int[] types = {RingtoneManager.TYPE_RINGTONE, RingtoneManager.TYPE_NOTIFICATION};
        for (int i = 0; i < 2; i++) {
            click(RJD_Activity_Chalisa_Main_Screen.backgroundView);
            Dialog dialog = ShadowDialog.getLatestDialog();
            click(dialog.findViewById(options[i]));
            ShadowActivity.IntentForResult request = shadowOf(screen).getNextStartedActivityForResult();
            assertEquals(Settings.ACTION_MANAGE_WRITE_SETTINGS, request.intent.getAction());
            // The settings request names this package in a package: URI, and the default for the
            // type stays unset until the result comes back.
            assertEquals(Uri.parse("package:" + screen.getPackageName()), request.intent.getData());
            assertEquals(types[i], request.requestCode);
            assertNull(RingtoneManager.getActualDefaultRingtoneUri(screen, types[i]));
            // Access is granted and the result handed back. Then the default for the type is set,
            // copy holds bytes, the foreign file survives, the toast shows and the dialog is
            // closed.
            shadowOf(appOps).setMode(AppOpsManager.OPSTR_WRITE_SETTINGS, Process.myUid(), screen.getPackageName(), AppOpsManager.MODE_ALLOWED);
            shadowOf(screen).receiveResult(request.intent, Activity.RESULT_OK, null);
            idle();
            assertNotNull(RingtoneManager.getActualDefaultRingtoneUri(screen, types[i]));
            assertTrue(copy.size() > 0);
            assertTrue(other.exists());
            assertEquals("Set Successfully!!", ShadowToast.getTextOfLatestToast());
            assertFalse(dialog.isShowing());
            // Access is refused again, so the notification round also has to ask for it.
            shadowOf(appOps).setMode(AppOpsManager.OPSTR_WRITE_SETTINGS, Process.myUid(), screen.getPackageName(), AppOpsManager.MODE_ERRORED);
        }
    }
}
