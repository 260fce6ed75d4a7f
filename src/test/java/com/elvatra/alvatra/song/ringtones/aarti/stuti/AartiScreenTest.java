/*
 * Drives the Aarti main screen under Robolectric. Each test opens the screen by clicking the
 * dashboard's Aarti control and launching the captured intent. It then clicks controls and
 * advances the paused main looper's clock to check playback, lyric highlighting, repeat counts,
 * rotation and chime toggles, background timers, flying theme buttons, the wallpaper and ringtone
 * dialog, and navigation. The fragments keep their state in statics shared across tests, which
 * setup resets before each one. Small helpers wrap clicking, idling and reading backgrounds by
 * resource id.
 */
package com.elvatra.alvatra.song.ringtones.aarti.stuti;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AppOpsManager;
import android.app.Dialog;
import android.app.WallpaperManager;
import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.drawable.ColorDrawable;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.os.Process;
import android.provider.MediaStore;
import android.provider.Settings;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.Transformation;
import android.widget.Button;
import android.widget.TextView;

import app.aarti.pager.CountFragment;
import app.aarti.pager.EnglishLyricsFragment;
import app.aarti.pager.HindiLyricsFragment;
import app.aarti.pager.PlaybackFragment;
import app.aarti.pager.TimerFragment;
import app.ui.CircularMotionAnimation;

import com.elvatra.alvatra.song.ringtones.aarti.stuti.Aarti.RJD_Activity_Aarti_Main_Screen;
import com.elvatra.alvatra.song.ringtones.aarti.stuti.Chalisa.RJD_Activity_Chalisa_English_Text;
import com.elvatra.alvatra.song.ringtones.aarti.stuti.Chalisa.RJD_Activity_Chalisa_Hindi_Text;
import com.google.android.gms.ads.MobileAds;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.time.Duration;
import java.util.function.IntFunction;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAppOpsManager;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

/** The Aarti screen's controls and pages, opened from the dashboard, and the rules they rest on. */
@RunWith(RobolectricTestRunner.class)
public class AartiScreenTest {
    /**
     * The lyric highlight colour, compared as an int with getCurrentTextColor.
     */
    private static final int BLUE = Color.parseColor("#00baff");
    /**
     * Kept so close() can drive the same activity to the end of its lifecycle.
     */
    private ActivityController<RJD_Activity_Aarti_Main_Screen> controller;
    private RJD_Activity_Aarti_Main_Screen aarti;

    /**
     * Runs before each test. Opening through the dashboard also checks that its Aarti control
     * starts this screen, and the screen is built from exactly the intent that click produced.
     */
    @Before
    public void openFromDashboard() {
        // The host's part: media info for every clip (5 minutes), and ads that don't fill. The
        // screen's statics outlive a test, so they start from their initial values.
        clipLength(300_000);
        MobileAds.fills = 0;
        // frameDelay 5000 ms matches the timer page's preselected third row, labelled 5. countMode
        // 1 matches the repeat page's first row, labelled 1. trackIndex 1 is the first pass.
        TimerFragment.frameIndex = 0;
        TimerFragment.frameDelay = 5000L;
        PlaybackFragment.isChimePlaying = false;
        PlaybackFragment.trackIndex = 1;
        CountFragment.countMode = 1;
        // setup() runs create, start, resume and visible, so the dashboard's controls are attached
        // and clickable.
        Activity dashboard = Robolectric.buildActivity(RJD_Activity_Dashboard_Screen.class).setup().get();
        dashboard.findViewById(R.id.aarti_button).performClick();
        // Takes the intent the click started, so the Aarti screen receives the same extras the
        // dashboard sent.
        Intent intent = shadowOf(dashboard).getNextStartedActivity();
        controller = Robolectric.buildActivity(RJD_Activity_Aarti_Main_Screen.class, intent).setup();
        aarti = controller.get();
        // Host: like a device, the player reports a start before any source as an error event
        // (which the next reset drops) instead of throwing.
        shadowOf(PlaybackFragment.mediaPlayer).setInvalidStateBehavior(ShadowMediaPlayer.InvalidStateBehavior.EMULATE);
        // Running tasks already due without moving the clock lets the posts made during setup
        // happen before any test step.
        idle(0);
    }

    @After
    public void close() {
        // Each test's activity is paused, stopped and destroyed before the next test builds a
        // fresh one from the dashboard.
        controller.pause().stop().destroy();
    }

    private static void clipLength(int ms) {
        // Every data source reports the same duration, so 300_000 ms shows as 05:00 and 5_000 ms
        // as 00:05 in the footers.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(ms, 0));
    }

    private static void idle(long ms) {
        // Advances the main looper's clock by ms and runs every task due by then, including tasks
        // posted during the wait.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    private void click(int id) {
        // Running what the click posted for now means assertions see the state after those tasks.
        aarti.findViewById(id).performClick();
        idle(0);
    }

    private static int bg(View view) {
        // Backgrounds are compared by the drawable resource they were created from, so a frame or
        // theme is checked by its R.drawable id.
        return shadowOf(view.getBackground()).getCreatedFromResId();
    }

    private static String text(TextView view) {
        return view.getText().toString();
    }

    /** A Repeat or Image switching page at rest: its four labels, and only row `shown` in colour. */
    static void assertRows(IntFunction<View> find, int firstButton, int firstRow, String labels, int shown) {
        for (int i = 0; i < 4; i++) {
            // labels holds one space-separated entry per button, for example "1 3 7 11". This
            // relies on the four button ids and the four row ids each being consecutive, since
            // firstButton + i and firstRow + i are used.
            assertEquals(labels.split(" ")[i], text((TextView) find.apply(firstButton + i)));
            View row = find.apply(firstRow + i);
            // shown is 1-based: with shown 3, only the row at i = 2 is visible.
            assertEquals(i + 1 == shown ? View.VISIBLE : View.INVISIBLE, row.getVisibility());
            assertTrue(row.getBackground() instanceof ColorDrawable);
        }
    }

    /** How far a flying button has dropped when its animation ends, in pixels. */
    static float dropEnd(Animation animation) {
        // Evaluates the animation at its final moment. It is initialized with zero sizes, started
        // at time 0, and then sampled at time equal to its duration, so the matrix holds the end
        // state.
        Transformation end = new Transformation();
        animation.initialize(0, 0, 0, 0);
        animation.setStartTime(0);
        animation.getTransformation(animation.getDuration(), end);
        float[] values = new float[9];
        end.getMatrix().getValues(values);
        // The vertical translation from the 3x3 matrix; a positive value means the button has
        // moved down.
        return values[Matrix.MTRANS_Y];
    }

    /** Lyric pages at rest, as after a stop: verse 1 in white, the footers hidden. */
    static void assertVerseOne(TextView[] views, int[] verse, View... footers) {
        for (int i = 0; i < views.length; i++) {
            // Views and verse strings are paired by index, so verse needs an entry for every view.
            assertEquals(views[i].getContext().getString(verse[i]), text(views[i]));
            assertEquals(Color.WHITE, views[i].getCurrentTextColor());
        }
        for (View footer : footers) {
            assertEquals(View.INVISIBLE, footer.getVisibility());
        }
    }

    @Test
    public void playPauseChangesLyricsAndFooters() {
        // Before any play, all four lyric views show verse 1 in white and both footers are hidden.
        assertVerseOne(new TextView[]{HindiLyricsFragment.headerText, HindiLyricsFragment.bodyText,
                        EnglishLyricsFragment.headerText, EnglishLyricsFragment.bodyText},
                new int[]{R.string.aaj_ki_aarti, R.string.ji_bhay_haran, R.string.english_aaj_ki_aarti, R.string.english_ji_bhay_haran},
                HindiLyricsFragment.footerText, EnglishLyricsFragment.footerText);
        click(R.id.btnAarti);
        assertTrue(PlaybackFragment.mediaPlayer.isPlaying());
        assertEquals(R.drawable.ic_pause, bg(PlaybackFragment.playButton));
        assertEquals(View.VISIBLE, HindiLyricsFragment.footerText.getVisibility());
        // The extra 50 ms past 21 s gives slack for the ticks due at 21 s to have run, so the
        // footer reads 00:21.
        idle(21_050);
        // 20-26 s highlights the body of verse 1 on both pages.
        assertEquals(Color.WHITE, HindiLyricsFragment.headerText.getCurrentTextColor());
        assertEquals(BLUE, HindiLyricsFragment.bodyText.getCurrentTextColor());
        assertEquals(BLUE, EnglishLyricsFragment.bodyText.getCurrentTextColor());
        assertEquals(aarti.getString(R.string.english_aaj_ki_aarti), text(EnglishLyricsFragment.headerText));
        // Footer format is pass / count, four tabs, then elapsed / clip length. Here count 1 comes
        // from countMode and 05:00 from the 300_000 ms clip.
        assertEquals("1 / 1 \t\t\t\t 00:21 / 05:00", text(HindiLyricsFragment.footerText));
        assertEquals(text(HindiLyricsFragment.footerText), text(EnglishLyricsFragment.footerText));
        // At 27 s in total, the 20-26 s span is over and both pages show later lines.
        idle(6_000);
        assertEquals(aarti.getString(R.string.yamun_sang_kadi), text(HindiLyricsFragment.headerText));
        assertEquals(aarti.getString(R.string.english_jai_shiv_omkara), text(EnglishLyricsFragment.bodyText));
        // The same control toggles, so the second click pauses.
        click(R.id.btnAarti);
        assertFalse(PlaybackFragment.mediaPlayer.isPlaying());
        assertFalse(PlaybackFragment.isPlaying);
        assertEquals(R.drawable.ic_play, bg(PlaybackFragment.playButton));
    }

    @Test
    public void repeatPagePlaysUntilTheCountIsReached() {
        assertRows(aarti::findViewById, R.id.count_button_1, R.id.count_row_1, "1 3 7 11", 1);
        // With 5 s clips a three-pass run lasts 3 × 5 s = 15 s, the 00:15 shown below.
        clipLength(5_000);
        // Button 2 is labelled 3, so countMode becomes 3 and row 2 takes over from row 1.
        click(R.id.count_button_2);
        assertEquals(3, CountFragment.countMode);
        assertEquals(View.VISIBLE, aarti.findViewById(R.id.count_row_2).getVisibility());
        assertEquals(View.INVISIBLE, aarti.findViewById(R.id.count_row_1).getVisibility());
        click(R.id.btnAarti);
        // At 5.05 s the first 5 s pass is over and the second has begun, so trackIndex is 2 and
        // the player is still playing.
        idle(5_050);
        assertEquals(2, PlaybackFragment.trackIndex);
        assertTrue(PlaybackFragment.mediaPlayer.isPlaying());
        idle(1_000);
        // At 6.05 s overall it is pass 2 of 3, and elapsed time counts across passes: 00:06 of
        // 00:15.
        assertEquals("2 / 3 \t\t\t\t 00:06 / 00:15", text(EnglishLyricsFragment.footerText));
        // 9 more seconds takes the total past 15 s, the end of the third pass.
        idle(9_000);
        // The third pass ends the playback and resets the pages.
        assertEquals(1, PlaybackFragment.trackIndex);
        assertFalse(PlaybackFragment.isPlaying);
        assertFalse(PlaybackFragment.mediaPlayer.isPlaying());
        assertEquals(R.drawable.ic_play, bg(PlaybackFragment.playButton));
        assertEquals(View.INVISIBLE, HindiLyricsFragment.footerText.getVisibility());
    }

    @Test
    public void stopResetsPlaybackAndPages() {
        // Button 3 is labelled 7, so later the footer shows 7 × 05:00 = 35:00.
        click(R.id.count_button_3);
        click(R.id.btnAarti);
        // 27 s in, the pages are past verse 1, so the reset checked below is visible.
        idle(27_000);
        // btnRepeat acts as stop here and hides itself once pressed.
        click(R.id.btnRepeat);
        assertFalse(PlaybackFragment.mediaPlayer.isPlaying());
        assertEquals(View.INVISIBLE, aarti.findViewById(R.id.btnRepeat).getVisibility());
        assertEquals(aarti.getString(R.string.aaj_ki_aarti), text(HindiLyricsFragment.headerText));
        assertEquals(aarti.getString(R.string.english_ji_bhay_haran), text(EnglishLyricsFragment.bodyText));
        assertEquals(Color.WHITE, HindiLyricsFragment.headerText.getCurrentTextColor());
        assertEquals(View.INVISIBLE, EnglishLyricsFragment.footerText.getVisibility());
        assertEquals(1, PlaybackFragment.trackIndex);
        assertEquals(0L, PlaybackFragment.progressTime);
        // The progress ticker is gone, and the next play starts the clip from its beginning.
        String footer = text(HindiLyricsFragment.footerText);
        // A full second with no footer change shows no progress tick is still posted.
        idle(1_000);
        assertEquals(footer, text(HindiLyricsFragment.footerText));
        click(R.id.btnAarti);
        // Pass 1 of 7 at 00:01 shows the clip restarted and that countMode 7 survived the stop.
        idle(1_050);
        assertEquals("1 / 7 \t\t\t\t 00:01 / 35:00", text(HindiLyricsFragment.footerText));
    }

    @Test
    public void rotationToggleCirclesAndSwitchesFrameTickers() {
        Button toggle = aarti.findViewById(R.id.btnFastForward);
        View idleView = aarti.findViewById(R.id.btnRewind);
        idle(300);
        click(R.id.btnFastForward);
        // The dots view carries a CircularMotionAnimation only while rotation is on; turning it
        // off clears the animation to null.
        assertTrue(aarti.findViewById(R.id.dots).getAnimation() instanceof CircularMotionAnimation);
        assertEquals(View.VISIBLE, RJD_Activity_Aarti_Main_Screen.leftButton.getVisibility());
        assertEquals(View.VISIBLE, RJD_Activity_Aarti_Main_Screen.rightButton.getVisibility());
        assertEquals(View.INVISIBLE, idleView.getVisibility());
        assertEquals(R.drawable.circle_on, bg(toggle));
        // Only the rotation ticker steps its frames now; the idle one has stopped.
        int frame = bg(RJD_Activity_Aarti_Main_Screen.leftButton);
        int idleFrame = bg(idleView);
        idle(100);
        assertNotEquals(frame, bg(RJD_Activity_Aarti_Main_Screen.leftButton));
        assertEquals(idleFrame, bg(idleView));
        click(R.id.btnFastForward);
        // The second click reverses every state, and below the two tickers swap roles.
        assertNull(aarti.findViewById(R.id.dots).getAnimation());
        assertEquals(View.INVISIBLE, RJD_Activity_Aarti_Main_Screen.leftButton.getVisibility());
        assertEquals(View.VISIBLE, idleView.getVisibility());
        assertEquals(R.drawable.circle_off, bg(toggle));
        frame = bg(RJD_Activity_Aarti_Main_Screen.leftButton);
        idleFrame = bg(idleView);
        idle(100);
        assertEquals(frame, bg(RJD_Activity_Aarti_Main_Screen.leftButton));
        assertNotEquals(idleFrame, bg(idleView));
    }

    @Test
    public void chimeToggle() {
        // btnNext toggles the chime: the first click starts the chime player and shows its
        // animated image.
        click(R.id.btnNext);
        assertTrue(PlaybackFragment.chimePlayer.isPlaying());
        assertEquals(View.VISIBLE, RJD_Activity_Aarti_Main_Screen.chimeImage.getVisibility());
        assertNotNull(RJD_Activity_Aarti_Main_Screen.chimeImage.getAnimation());
        assertEquals(R.drawable.sound_on, bg(PlaybackFragment.chimeButton));
        click(R.id.btnNext);
        assertFalse(PlaybackFragment.chimePlayer.isPlaying());
        assertEquals(View.INVISIBLE, RJD_Activity_Aarti_Main_Screen.chimeImage.getVisibility());
        assertEquals(R.drawable.sound_off, bg(PlaybackFragment.chimeButton));
    }

    @Test
    public void songInfoDialog() {
        click(R.id.btnPrevious);
        // Returns the most recently shown dialog, the song info opened by btnPrevious.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("Aarti Kije Hanuman Lala Ki", text(dialog.findViewById(R.id.info_title)));
        assertEquals("Hariharan", text(dialog.findViewById(R.id.info_singer)));
        dialog.findViewById(R.id.info_close).performClick();
        assertFalse(dialog.isShowing());
    }

    @Test
    public void imageSwitchingDelaysAndBackgroundCycle() {
        View background = RJD_Activity_Aarti_Main_Screen.backgroundView;
        // The timer page starts with row 3 (label 5) selected, matching the 5000 ms frameDelay set
        // before each test.
        assertRows(aarti::findViewById, R.id.timer_button_1, R.id.timer_row_1, "1 3 5 10", 3);
        // Button 1 steps the image every 1 s, so after 1 s wallpaper_1 has become wallpaper_2.
        click(R.id.timer_button_1);
        idle(1_000);
        assertEquals(R.drawable.wallpaper_2, bg(background));
        click(R.id.timer_button_3);
        // With the 5 s delay counted from the click, 4.9 s is not enough and the change comes at 5
        // s.
        idle(4_900);
        assertEquals(R.drawable.wallpaper_2, bg(background));
        idle(100);
        assertEquals(R.drawable.wallpaper_3, bg(background));
        // The fourth button cycles 10 s, 15 s, 20 s and pause, then 10 s again.
        Button fourth = aarti.findViewById(R.id.timer_button_4);
        // Each press on button 4 advances its label, and "||" pauses the cycle.
        String[] labels = {"10", "15", "20", "||", "10"};
        long[] waits = {10_000L, 15_000L, 20_000L, 60_000L, 10_000L};
        // Expected frame index after each wait: 10, 15 and 20 s each step one image (3, 4, 5). 60
        // s of pause leaves it at 5, and the next 10 s step gives 6.
        int[] frames = {3, 4, 5, 5, 6};
        for (int i = 0; i < labels.length; i++) {
            click(R.id.timer_button_4);
            assertEquals(labels[i], fourth.getText().toString());
            assertEquals(View.VISIBLE, aarti.findViewById(R.id.timer_row_4).getVisibility());
            idle(waits[i]);
            assertEquals(TimerFragment.frameImages[frames[i]], bg(background));
        }
        // The fifteen images wrap from the last to the first.
        TimerFragment.frameIndex = 14;
        click(R.id.timer_button_1);
        idle(1_000);
        // After 1 s the index wraps to 0, whose image is wallpaper_1.
        assertEquals(0, TimerFragment.frameIndex);
        assertEquals(R.drawable.wallpaper_1, bg(background));
    }

    /**
     * The qualifiers give a 360 by 760 dp screen at xxxhdpi. The drop distances checked below
     * depend on that tall shape.
     */
    @Test
    @Config(qualifiers = "w360dp-h760dp-xxxhdpi")
    public void flyingButtonsToggleAndThemeCycle() {
        Button theme = aarti.findViewById(R.id.background);
        // Theme backgrounds in order; the sixth repeats the first because five steps wrap around.
        int[] themes = {R.drawable.theme_one, R.drawable.theme_two, R.drawable.theme_three, R.drawable.theme_four,
                R.drawable.theme_five, R.drawable.theme_one};
        for (int i = 0; i < 5; i++) {
            // A press while the buttons are hidden starts the flight. The theme control runs
            // fourthAnimation and each flying button takes the current theme's background.
            theme.performClick();
            assertSame(aarti.fourthAnimation, theme.getAnimation());
            // Buttons 0, 16 and 50 are sampled, and each must be visible, animating and themed.
            for (int b : new int[]{0, 16, 50}) {
                assertEquals(View.VISIBLE, aarti.buttons[b].getVisibility());
                assertNotNull(aarti.buttons[b].getAnimation());
                assertEquals(themes[i], bg(aarti.buttons[b]));
            }
            // Odd buttons in the middle band stay still.
            assertEquals(View.INVISIBLE, aarti.buttons[17].getVisibility());
            // On a tall phone the edge buttons stay at the top and the middle one drops the furthest.
            assertEquals(0, dropEnd(aarti.buttons[0].getAnimation()), 5);
            // Button 24 must drop by travelY within 2% (travelY / 50), while button 0 stays within
            // 5 px of the top.
            assertEquals(aarti.travelY, dropEnd(aarti.buttons[24].getAnimation()), aarti.travelY / 50f);
            // A second press stops the flight: the buttons hide, their animations are cleared, and
            // the theme control shows the next theme.
            theme.performClick();
            assertEquals(View.INVISIBLE, aarti.buttons[0].getVisibility());
            assertNull(aarti.buttons[0].getAnimation());
            assertEquals(themes[i + 1], bg(theme));
        }
        // Five steps through five themes bring the index back to 0.
        assertEquals(0, aarti.selectedIndex);
    }

    @Test
    public void ringtoneDialogWallpaperAndCancel() {
        aarti.backgroundView.performClick();
        // With frameDelay at 5 s, two steps would be due by now. Seeing wallpaper_1 still means
        // the image cycle holds while the dialog is open.
        idle(10_000);
        assertEquals(R.drawable.wallpaper_1, bg(aarti.backgroundView));
        Dialog dialog = ShadowDialog.getLatestDialog();
        // layout1 sets the current image as the system wallpaper and closes the dialog.
        dialog.findViewById(R.id.layout1).performClick();
        assertEquals("Wallpaper has been set successfully.", ShadowToast.getTextOfLatestToast());
        assertNotNull(shadowOf(WallpaperManager.getInstance(aarti)).getBitmap(WallpaperManager.FLAG_SYSTEM));
        assertFalse(dialog.isShowing());
        // Once the dialog is closed the cycle resumes, and 5 s later wallpaper_2 shows.
        idle(5_000);
        assertEquals(R.drawable.wallpaper_2, bg(aarti.backgroundView));
        aarti.backgroundView.performClick();
        dialog = ShadowDialog.getLatestDialog();
        // layout4 closes the dialog without setting anything.
        dialog.findViewById(R.id.layout4).performClick();
        assertFalse(dialog.isShowing());
    }

    /** Another app's tone in the public Ringtones folder, which setting a tone leaves alone. */
    static File foreignTone() throws IOException {
        File other = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_RINGTONES), "other.mp3");
        // The public Ringtones folder may not exist yet in the test's external storage.
        other.getParentFile().mkdirs();
        // One byte is enough, since only the file's existence is checked afterwards.
        Files.write(other.toPath(), new byte[] {1});
        return other;
    }

    /** The host's media store: keeps no rows, takes every insert as row 1 and types it as audio. */
    public static class MediaStoreStandIn extends ContentProvider {
        @Override public boolean onCreate() { return true; }
        @Override public Cursor query(Uri uri, String[] columns, String where, String[] args, String order) {
            // Returns an empty cursor with only the _ID column, so any lookup finds no earlier
            // row.
            return new MatrixCursor(new String[]{MediaStore.MediaColumns._ID});
        }
        /**
         * Every insert yields row 1 under the given uri. That makes the copy's uri known ahead of
         * time for registerOutputStream.
         */
        @Override public Uri insert(Uri uri, ContentValues values) { return ContentUris.withAppendedId(uri, 1); }
        @Override public String getType(Uri uri) { return "audio/mpeg"; }
        @Override public int update(Uri uri, ContentValues values, String where, String[] args) { return 0; }
        @Override public int delete(Uri uri, String where, String[] args) { return 0; }
    }

    @Test
    public void ringtoneAndNotificationAskForWriteSettingsThenSet() throws IOException {
        // Registered under MediaStore.AUTHORITY, so the screen's media store calls reach this
        // provider.
        Robolectric.setupContentProvider(MediaStoreStandIn.class, MediaStore.AUTHORITY);
        ByteArrayOutputStream copy = new ByteArrayOutputStream();
        Uri copyUri = ContentUris.withAppendedId(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, 1);
        // Writes to row 1's uri land in copy, so the test can check that the clip's bytes were
        // written.
        shadowOf(aarti.getContentResolver()).registerOutputStream(copyUri, copy);
        File other = foreignTone();
        ShadowAppOpsManager appOps = shadowOf(aarti.getSystemService(AppOpsManager.class));
        // layout2 sets the ringtone and layout3 the notification sound; settings[i] is the system
        // key each one must fill.
        int[] rows = {R.id.layout2, R.id.layout3};
        String[] settings = {Settings.System.RINGTONE, Settings.System.NOTIFICATION_SOUND};
        for (int i = 0; i < 2; i++) {
            // Write-settings is denied at the start of each round, so the screen must first send
            // the user to ACTION_MANAGE_WRITE_SETTINGS.
            appOps.setMode(AppOpsManager.OPSTR_WRITE_SETTINGS, Process.myUid(), aarti.getPackageName(), AppOpsManager.MODE_ERRORED);
            aarti.backgroundView.performClick();
            Dialog dialog = ShadowDialog.getLatestDialog();
            dialog.findViewById(rows[i]).performClick();
            ShadowActivity.IntentForResult request = shadowOf(aarti).getNextStartedActivityForResult();
            assertEquals(Settings.ACTION_MANAGE_WRITE_SETTINGS, request.intent.getAction());
            assertEquals("package:" + aarti.getPackageName(), request.intent.getDataString());
            // Request code i + 1: 1 for the ringtone, 2 for the notification sound.
            assertEquals(i + 1, request.requestCode);
            // Nothing is written to system settings while permission is missing.
            assertNull(Settings.System.getString(aarti.getContentResolver(), settings[i]));
            // Granted on the settings screen: the clip is copied and set as the default sound.
            appOps.setMode(AppOpsManager.OPSTR_WRITE_SETTINGS, Process.myUid(), aarti.getPackageName(), AppOpsManager.MODE_ALLOWED);
            // Delivers the result for the request the screen made, with permission now granted.
            shadowOf(aarti).receiveResult(request.intent, Activity.RESULT_OK, null);
            assertEquals("Set Successfully!!", ShadowToast.getTextOfLatestToast());
            assertNotNull(Settings.System.getString(aarti.getContentResolver(), settings[i]));
            assertFalse(dialog.isShowing());
        }
        // Some bytes of the clip went into the copied media row.
        assertTrue(copy.size() > 0);
        // The other app's tone in the same folder is still there.
        assertTrue(other.exists());
    }

    @Test
    public void threeSoundButtons() {
        // After 2 s the side buttons have slid in and can be clicked.
        idle(2_000);
        View[] buttons = {aarti.menuButton, aarti.nextButton, aarti.soundButton};
        Object[] animations = {aarti.firstAnimation, aarti.secondAnimation, aarti.thirdAnimation};
        MediaPlayer[] sounds = {aarti.clickSound, aarti.tapSound, aarti.backgroundSound};
        // Buttons, animations and sounds are paired by index i.
        for (int i = 0; i < 3; i++) {
            buttons[i].performClick();
            assertSame(animations[i], buttons[i].getAnimation());
            assertTrue(sounds[i].isPlaying());
        }
    }

    @Test
    public void lyricPageButtonsOpenTheirFullText() {
        click(R.id.english_text_button);
        assertEquals(RJD_Activity_Chalisa_English_Text.class.getName(),
                shadowOf(aarti).getNextStartedActivity().getComponent().getClassName());
        click(R.id.hindi_text_button);
        assertEquals(RJD_Activity_Chalisa_Hindi_Text.class.getName(),
                shadowOf(aarti).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void sideControlsSlideInAfterTwoSeconds() {
        // At 1.9 s the side controls are still hidden, and at 2 s they appear.
        idle(1_900);
        assertEquals(View.INVISIBLE, aarti.menuButton.getVisibility());
        idle(100);
        for (View button : new View[]{aarti.menuButton, aarti.nextButton, aarti.soundButton, aarti.backgroundButton}) {
            assertEquals(View.VISIBLE, button.getVisibility());
            assertNotNull(button.getAnimation());
        }
        // The menu button runs the slide stored as firstTranslate.
        assertSame(aarti.firstTranslate, aarti.menuButton.getAnimation());
    }

    @Test
    public void backReturnsToDashboard() {
        // Back goes through the dispatcher, so the screen's registered callback handles it.
        aarti.getOnBackPressedDispatcher().onBackPressed();
        assertEquals(RJD_Activity_Dashboard_Screen.class.getName(),
                shadowOf(aarti).getNextStartedActivity().getComponent().getClassName());
        // The screen finishes as it opens the dashboard, leaving the back stack.
        assertTrue(aarti.isFinishing());
    }

    @Test
    public void countCycleWrapsAndOtherCountsResetIt() {
        Button fourth = aarti.findViewById(R.id.count_button_4);
        // The first press selects button 4's current label, 11. Later presses step 21, 51, 108 and
        // wrap to 11.
        int[] counts = {11, 21, 51, 108, 11};
        for (int count : counts) {
            click(R.id.count_button_4);
            assertEquals(count, CountFragment.countMode);
            assertEquals(String.valueOf(count), fourth.getText().toString());
        }
        // One more press makes 21. Button 3 then selects 7 and resets button 4's label to 11.
        click(R.id.count_button_4);
        click(R.id.count_button_3);
        assertEquals(7, CountFragment.countMode);
        assertEquals("11", fourth.getText().toString());
        // Pressing button 4 again selects its reset label, 11, rather than the next step.
        click(R.id.count_button_4);
        assertEquals(11, CountFragment.countMode);
    }
}
