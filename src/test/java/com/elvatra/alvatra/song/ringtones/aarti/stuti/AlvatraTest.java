/*
 * Robolectric tests drive the Alvatra path from the dashboard, through the select list, into the
 * player, and check playback, the time labels, wrapping track order, seeking, the image delay
 * cycle, dialogs, animated toggles and back navigation. Each test builds its own chain of
 * activities with open, selectList and tap. tap stores the player in a field that click and text
 * then read. start fixes every clip at 5000 ms and resets the player's static idleDelay, and every
 * timing figure in the tests follows from those two values.
 */
package com.elvatra.alvatra.song.ringtones.aarti.stuti;

import static com.elvatra.alvatra.song.ringtones.aarti.stuti.LaunchAdsTest.follow;
import static com.elvatra.alvatra.song.ringtones.aarti.stuti.LaunchAdsTest.idle;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AppOpsManager;
import android.app.Dialog;
import android.content.ContentUris;
import android.content.ContentValues;
import android.app.WallpaperManager;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.os.Process;
import android.provider.MediaStore;
import android.provider.Settings;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import app.ui.CircularMotionAnimation;

import com.elvatra.alvatra.song.ringtones.aarti.stuti.Alvatra.RJD_Activity_Alvatra_Main_Screen;
import com.elvatra.alvatra.song.ringtones.aarti.stuti.Alvatra.RJD_Activity_Select_Alvatra_Screen;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAppOpsManager;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

/** The Alvatra select list and player, reached from the dashboard. */
@RunWith(RobolectricTestRunner.class)
public class AlvatraTest {
    /**
     * Set by tap and read by click, text and the assertions, so open or tap must run before any of
     * them.
     */
    private RJD_Activity_Alvatra_Main_Screen player;

    @Before
    public void start() {
        // The host's part: every clip lasts 5 s.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(5000, 0));
        // A static outlives a single test, so the player's idleDelay is set back to 5000 ms before
        // each one.
        RJD_Activity_Alvatra_Main_Screen.idleDelay = 5000L;
    }

    /**
     * Runs the main looper's tasks that fall due within ms of clock time; this is how the tests
     * let clips end and timers fire.
     */
    private static void idleFor(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    /**
     * Launches the app, follows it to the dashboard, taps the dashboard's Alvatra button and
     * returns the select list that opens; each call starts a fresh chain of activities.
     */
    private static RJD_Activity_Select_Alvatra_Screen selectList() {
        RJD_Activity_Dashboard_Screen dashboard = follow(LaunchAdsTest.launch(), RJD_Activity_Dashboard_Screen.class);
        idle();
        dashboard.findViewById(R.id.alvatra_button).performClick();
        RJD_Activity_Select_Alvatra_Screen list = follow(dashboard, RJD_Activity_Select_Alvatra_Screen.class);
        idle();
        return list;
    }

    private void open(int row) {
        tap(selectList(), row);
    }

    /**
     * Passes row as both the position and the id. The list must finish itself after the tap, and
     * the player activity that follows it becomes the field player.
     */
    private void tap(RJD_Activity_Select_Alvatra_Screen list, int row) {
        ListView rows = list.findViewById(R.id.alvatra_list);
        rows.performItemClick(rows.getChildAt(row), row, row);
        assertTrue(list.isFinishing());
        player = follow(list, RJD_Activity_Alvatra_Main_Screen.class);
        idle();
    }

    /**
     * After the click, pending main looper work is run so that the click's effects are visible to
     * the assertions.
     */
    private void click(int id) {
        player.findViewById(id).performClick();
        idle();
    }

    private String text(int id) {
        return ((TextView) player.findViewById(id)).getText().toString();
    }

    @Test
    public void selectListOpensPlayerAtTappedTrack() {
        RJD_Activity_Select_Alvatra_Screen list = selectList();
        ListView rows = list.findViewById(R.id.alvatra_list);
        // Eight tracks, indices 0 to 7; the wrap tests rely on this count.
        assertEquals(8, rows.getCount());
        assertEquals("Shree Hanuman Kavach", ((TextView) rows.getChildAt(1).findViewById(R.id.track_row_title)).getText());
        tap(list, 6);
        assertEquals(6, player.trackIndex);
        assertTrue(player.mainPlayer.isPlaying());
        // The track name label is only checked after 200 ms of clock time have run.
        idleFor(200);
        assertEquals("Shree Hanuman Gayatri Mantra", text(R.id.track_name_label));
    }

    @Test
    public void playPauseStopAndLabels() {
        open(2);
        idleFor(2000);
        // 2000 ms into a 5000 ms clip, so the labels read 00:02 and 00:05 and the bar shows 2000 *
        // 100 / 5000 = 40.
        assertEquals("00:02", text(R.id.position_label));
        assertEquals("00:05", text(R.id.duration_label));
        assertEquals(40, player.progressBar.getProgress());
        click(R.id.play_pause_button);
        assertFalse(player.mainPlayer.isPlaying());
        click(R.id.play_pause_button);
        assertTrue(player.mainPlayer.isPlaying());
        // Although row 2 was opened, stop is expected to leave track index 0, position 00:00, the
        // first track's name and a hidden stop button.
        click(R.id.stop_button);
        assertFalse(player.mainPlayer.isPlaying());
        assertEquals(0, player.trackIndex);
        assertEquals("00:00", text(R.id.position_label));
        assertEquals("Shree Hanuman Stavan", text(R.id.track_name_label));
        assertEquals(View.INVISIBLE, player.findViewById(R.id.stop_button).getVisibility());
    }

    @Test
    public void nextAndPreviousWrap() {
        open(0);
        // Previous from the first of the eight tracks wraps to index 7, and next from 7 wraps back
        // to 0.
        click(R.id.previous_button);
        assertEquals(7, player.trackIndex);
        click(R.id.next_button);
        assertEquals(0, player.trackIndex);
        click(R.id.next_button);
        assertEquals(1, player.trackIndex);
        assertTrue(player.mainPlayer.isPlaying());
    }

    @Test
    public void trackEndAdvancesAndWraps() {
        open(6);
        // Each clip lasts 5000 ms, so 5100 ms ends track 6 and moves to 7; the next 5100 ms ends
        // track 7 and wraps to 0, still playing.
        idleFor(5100);
        assertEquals(7, player.trackIndex);
        idleFor(5100);
        assertEquals(0, player.trackIndex);
        assertTrue(player.mainPlayer.isPlaying());
    }

    @Test
    public void seekGoesToWholeSeconds() {
        open(0);
        // Progress 50 of a 5000 ms clip would be 2500 ms; the expected 2000 ms shows the seek is
        // cut down to whole seconds.
        player.progressBar.setProgress(50);
        player.onStopTrackingTouch(player.progressBar);
        idle();
        assertEquals(2000, player.mainPlayer.getCurrentPosition());
    }

    @Test
    public void delayCycleEndsInOffAndStartsAgain() {
        open(0);
        // Each tap on the delay label moves one step: 10, then 20, then || for off.
        for (String label : new String[] {"10", "20", "||"}) {
            click(R.id.delay_label);
            assertEquals(label, text(R.id.delay_label));
        }
        int image = player.selectedIndex;
        // With the delay off, 30 s pass without the selected image changing.
        idleFor(30_000);
        assertEquals(image, player.selectedIndex);
        // One more tap starts the cycle again at 1, and one second later the image index has moved
        // by exactly one.
        click(R.id.delay_label);
        assertEquals("1", text(R.id.delay_label));
        idleFor(1000);
        assertEquals(image + 1, player.selectedIndex);
    }

    @Test
    public void creditsDialogNamesTheTrack() {
        open(3);
        click(R.id.credits_button);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("Shree Hanuman Amritvani Bhag 1", ((TextView) dialog.findViewById(R.id.info_title)).getText());
    }

    @Test
    public void introPlayerToggle() {
        open(0);
        // The first tap starts the intro player and shows the cover image; the second stops it and
        // hides the image again.
        click(R.id.intro_toggle_button);
        assertTrue(player.introPlayer.isPlaying());
        assertEquals(View.VISIBLE, player.coverImage.getVisibility());
        click(R.id.intro_toggle_button);
        assertFalse(player.introPlayer.isPlaying());
        assertEquals(View.INVISIBLE, player.coverImage.getVisibility());
    }

    @Test
    public void rotationToggle() {
        open(0);
        // The first tap puts a CircularMotionAnimation on the controls layout and shows the repeat
        // button; the second clears the animation and hides the button.
        click(R.id.rotation_toggle_button);
        assertTrue(player.controlsLayout.getAnimation() instanceof CircularMotionAnimation);
        assertEquals(View.VISIBLE, player.repeatButton.getVisibility());
        click(R.id.rotation_toggle_button);
        assertNull(player.controlsLayout.getAnimation());
        assertEquals(View.INVISIBLE, player.repeatButton.getVisibility());
    }

    @Test
    public void ringtoneDialogSetsWallpaperRingtoneAndNotification() throws IOException {
        open(4);
        click(R.id.ringtone_dialog_button);
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The wallpaper option sets the system wallpaper, shows its toast and closes the dialog.
        dialog.findViewById(R.id.tone_wallpaper).performClick();
        assertEquals("Wallpaper has been set successfully.", ShadowToast.getTextOfLatestToast());
        assertNotNull(shadowOf(WallpaperManager.getInstance(player)).getBitmap(WallpaperManager.FLAG_SYSTEM));
        assertFalse(dialog.isShowing());
        // The host's part: the media store already holds a row for the copied clip's path.
        ContentValues row = new ContentValues();
        row.put(MediaStore.MediaColumns.MIME_TYPE, "audio/mpeg");
        // The row is inserted with only a MIME type, and its path under the ringtones directory is
        // added by a separate update.
        Uri uri = player.getContentResolver().insert(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, row);
        row.clear();
        File ringtones = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_RINGTONES);
        row.put(MediaStore.MediaColumns.DATA, new File(ringtones, "Shree Hanuman Astak.mp3").getPath());
        player.getContentResolver().update(uri, row, null, null);
        // The copy gets the next row.
        ByteArrayOutputStream copy = new ByteArrayOutputStream();
        Uri copyUri = ContentUris.withAppendedId(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, ContentUris.parseId(uri) + 1);
        // Writes to the copy's content URI land in copy, so the copied bytes can be compared with
        // the raw track below.
        shadowOf(player.getContentResolver()).registerOutputStream(copyUri, copy);
        // A file from AartiScreenTest.foreignTone that must still exist once the ringtone has been
        // set.
        File other = AartiScreenTest.foreignTone();
        ShadowAppOpsManager appOps = shadowOf(player.getSystemService(AppOpsManager.class));
        // Write-settings access is refused at first, so the ringtone option has to ask for it
        // through the settings screen.
        appOps.setMode(AppOpsManager.OPSTR_WRITE_SETTINGS, Process.myUid(), player.getPackageName(), AppOpsManager.MODE_ERRORED);
        click(R.id.ringtone_dialog_button);
        ShadowDialog.getLatestDialog().findViewById(R.id.tone_ringtone).performClick();
        ShadowActivity.IntentForResult request = shadowOf(player).getNextStartedActivityForResult();
        assertEquals(Settings.ACTION_MANAGE_WRITE_SETTINGS, request.intent.getAction());
        // Access is then allowed and the settings screen's result handed back. After that the
        // ringtone is set, copy holds exactly the bytes of raw track 4, and the dialog is closed.
        appOps.setMode(AppOpsManager.OPSTR_WRITE_SETTINGS, Process.myUid(), player.getPackageName(), AppOpsManager.MODE_ALLOWED);
        shadowOf(player).receiveResult(request.intent, Activity.RESULT_OK, null);
        assertNotNull(Settings.System.getString(player.getContentResolver(), Settings.System.RINGTONE));
        assertTrue(other.exists());
        assertArrayEquals(player.getResources().openRawResource(player.trackRawIds[4]).readAllBytes(), copy.toByteArray());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        // With access held, the notification option sets the notification sound at once.
        click(R.id.ringtone_dialog_button);
        dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.tone_notification).performClick();
        assertNotNull(Settings.System.getString(player.getContentResolver(), Settings.System.NOTIFICATION_SOUND));
        assertEquals("Set Successfully!!", ShadowToast.getTextOfLatestToast());
        assertFalse(dialog.isShowing());
    }

    /**
     * A tall, narrow, very high density screen; the drop distances asserted below are for this
     * shape.
     */
    @Test
    @Config(qualifiers = "w360dp-h760dp-xxxhdpi")
    public void flyingButtonsToggle() {
        open(0);
        click(R.id.flying_toggle_button);
        assertEquals(View.VISIBLE, player.gridButtons[0].getVisibility());
        // On a tall phone the edge buttons stay at the top and the middle one drops the furthest.
        assertEquals(0, AartiScreenTest.dropEnd(player.gridButtons[50].getAnimation()), 5);
        // Button 24 must end its drop within buttonAreaHeight / 50, that is 2 percent, of the full
        // button area height, while button 50 must stay within 5 of 0.
        assertEquals(player.buttonAreaHeight, AartiScreenTest.dropEnd(player.gridButtons[24].getAnimation()), player.buttonAreaHeight / 50f);
        click(R.id.flying_toggle_button);
        assertEquals(View.INVISIBLE, player.gridButtons[0].getVisibility());
    }

    @Test
    public void soundButtonsPlay() {
        open(0);
        click(R.id.click_button);
        click(R.id.alert_button);
        click(R.id.chime_button);
        // Each of the three sound buttons starts its own player, and all three are still playing
        // together.
        assertTrue(player.clickPlayer.isPlaying() && player.alertPlayer.isPlaying() && player.chimePlayer.isPlaying());
    }

    @Test
    public void sideControlsSlideInAfterTwoSeconds() {
        open(0);
        assertEquals(View.INVISIBLE, player.clickButton.getVisibility());
        // The side buttons are hidden when the player opens; after 2000 ms each is shown and
        // carries an animation.
        idleFor(2000);
        for (View button : new View[] {player.clickButton, player.alertButton, player.chimeButton, player.flyingToggleButton}) {
            assertEquals(View.VISIBLE, button.getVisibility());
            assertNotNull(button.getAnimation());
        }
    }

    @Test
    public void backOpensSelectList() {
        open(0);
        // Back finishes the player, and the next activity is the select list.
        player.getOnBackPressedDispatcher().onBackPressed();
        assertTrue(player.isFinishing());
        follow(player, RJD_Activity_Select_Alvatra_Screen.class);
    }
}
