/*
 * Plays a fixed list of eight audio tracks from raw resources, with a seek bar, four sound-effect
 * players, 51 buttons flown along a parabola, a wallpaper setter and a ringtone exporter. onCreate
 * picks a layout by smallest screen width, binds the views, creates the players, starts the track
 * chosen on RJD_Activity_Select_Alvatra_Screen and gives each button an AlvatraClickListener
 * holding this activity and a numeric code. Timed work runs as AnimationTickTask objects posted to
 * Handlers: onResume posts them, and onPause and onDestroy remove them. The static helpers read
 * and write this activity's public fields, so bindButtons must run before resetButtons or
 * animateButtons.
 */
package com.elvatra.alvatra.song.ringtones.aarti.stuti.Alvatra;

import app.ui.BackPressedState;
import app.ui.CircularMotionAnimation;

import app.alvatra.ui.AlvatraClickListener;
import app.alvatra.ui.AnimationTickTask;
import app.alvatra.ui.PlaybackCompletionListener;

import android.app.Dialog;
import android.app.WallpaperManager;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Intent;
import android.content.res.AssetFileDescriptor;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Point;
import android.media.MediaPlayer;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.provider.MediaStore;
import android.provider.Settings;
import android.util.Log;
import android.view.Display;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.TranslateAnimation;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Serves as the completion listener for mainPlayer and the change listener for progressBar; both
 * are registered in onCreate.
 */
public class RJD_Activity_Alvatra_Main_Screen
        extends AppCompatActivity
        implements MediaPlayer.OnCompletionListener,
        SeekBar.OnSeekBarChangeListener {

    public static long idleDelay = 5_000L; // 5 seconds
    /**
     * Static counters shared by every instance. The replay branch of onCompletion updates
     * playCount and totalPlayed, and resetCounters sets playCount back to 1 and the other three to
     * 0.
     */
    public static int playCount = 1;
    public static long elapsedBase;
    public static long totalPlayed;
    public static long lastStamp;
    /**
     * The same index selects a track here and its name in trackNames, so both arrays must keep
     * eight entries in the same order. playTrack and setAsRingtone both read them through
     * trackIndex.
     */
    public final int[] trackRawIds = { // raw resource → MP3 assets
            2131820555,
            2131820554,
            2131820556,
            2131820548,
            2131820550,
            2131820551,
            2131820553,
            2131820549,
    };
    public final String[] trackNames = { // display names
            "Shree Hanuman Stavan",
            "Shree Hanuman Kavach",
            "Shree Hanuman Vandana",
            "Shree Hanuman Amritvani Bhag 1",
            "Shree Hanuman Astak",
            "Shree Bajrang Baan",
            "Shree Hanuman Gayatri Mantra",
            "Shree Hanuman Amritvani Bhag 2"
    };
    /**
     * Fifteen images. onCreate shows entry 0 as the background, and applyWallpaper uses the entry
     * at selectedIndex, so selectedIndex must stay within 0..14.
     */
    public final int[] trackIcons = { // wallpaper images
            2131230907,
            2131230914,
            2131230915,
            2131230916,
            2131230917,
            2131230918,
            2131230919,
            2131230920,
            2131230921,
            2131230908,
            2131230909,
            2131230910,
            2131230911,
            2131230912,
            2131230913
    };
    public final int[] bgIcons = {
            2131231018,
            2131231019,
            2131231020,
            2131231021,
            2131231022,
            2131231023,
            2131231024
    };
    // --------------------------------------------------------------------------------
    // Runtime state
    // --------------------------------------------------------------------------------
    public final Handler resumeHandler = new Handler();
    /**
     * Each Handler here is paired with the AnimationTickTask posted to it. The tasks are told
     * apart by the distinct codes 1, 2, 4 and 3 given with this activity.
     */
    public final Handler updateHandler = new Handler();
    public final AnimationTickTask resumeRunnable = new AnimationTickTask(this, 1);
    public final AnimationTickTask updateRunnable = new AnimationTickTask(this, 2);
    public final AnimationTickTask seekRunnable = new AnimationTickTask(this, 4);
    public final Handler seekHandler = new Handler();
    public final Handler autoPlayHandler = new Handler();
    public final AnimationTickTask autoPlayRunnable = new AnimationTickTask(this, 3);
    /**
     * Sized 51 to match the indexes 0..50 that bindButtons, resetButtons and animateButtons loop
     * over. buttonAnims keeps the animation last started on each button.
     */
    public final Animation[] buttonAnims = new Animation[51];
    public final Button[] gridButtons = new Button[51];
    public int modeIndex = 3;
    /**
     * Current position in trackRawIds and trackNames. playTrack does not change it, so callers
     * update it themselves; onCompletion does so after each call.
     */
    public int trackIndex = 0;
    public boolean flyingShown = false;
    /**
     * Picks one of five backgrounds (0..4) in resetButtons and animateButtons; any other value
     * leaves the backgrounds as they were.
     */
    public int styleIndex = 0;
    // UI widgets
    public ImageView backgroundImage;
    public Button introButton;
    public Button pauseButton;
    public Button alertButton;
    public Button shuffleButton;
    public ImageView coverImage;
    public Button repeatButton;
    public Button stopButton;
    public Button clickButton;
    public Button chimeButton;
    public Button menuButton;
    public Button flyingToggleButton;
    public Button rotationButton;
    public LinearLayout controlsLayout;
    // Media players
    public MediaPlayer mainPlayer;
    public MediaPlayer clickPlayer;
    public MediaPlayer alertPlayer;
    public MediaPlayer introPlayer;
    public MediaPlayer chimePlayer;
    // Misc state
    public int selectedIndex = 0;
    public boolean introPlaying = false;
    public boolean isRunning = false;
    public boolean animStarted = false;
    public int counter = 0;
    public int screenHeight = 0;
    public int screenWidth = 0;
    // UI widgets
    public SeekBar progressBar;
    public TextView positionLabel;
    public TextView durationLabel;
    public TextView trackNameLabel;
    public TextView timeLabel;
    public RelativeLayout rootLayout;
    // Animations
    public Animation zoomInAnim;
    public Animation fadeInAnim;
    public Animation clickBounceAnim;
    public Animation alertBounceAnim;
    public Animation fadeOutAnim;
    public Animation flyingShakeAnim;
    public TranslateAnimation clickSlideAnim;
    public TranslateAnimation alertSlideAnim;
    public Animation chimeShakeAnim;

    // Dialog
    public Dialog ringtoneDialog;

    public CircularMotionAnimation bannerHolder;
    /**
     * Read from dimension resources in onCreate. animateButtons subtracts these margins from the
     * root layout size to get the flight area.
     */
    public float rightMargin;
    public float bottomMargin;
    /**
     * Flight area in pixels, recomputed only on animateButtons calls that start with animCycle
     * even.
     */
    public int buttonAreaHeight;
    public int buttonAreaWidth;
    /**
     * Raised once per button in each animateButtons call, 51 times when the loop completes. Its
     * parity therefore flips between calls, and the flight area is refreshed every other call.
     */
    public int animCycle;

    /**
     * Reads the display size into screenWidth and screenHeight, scales trackIcons[selectedIndex]
     * to exactly that size and installs it as the system wallpaper. Every failure is swallowed,
     * and the toast shows only when setBitmap returns. For example, if getSize fails and leaves a
     * width of 0, createScaledBitmap throws, so nothing is set and no message appears.
     */
    public static void applyWallpaper(RJD_Activity_Alvatra_Main_Screen screen) {
        try {
            WallpaperManager manager = WallpaperManager.getInstance(screen.getApplicationContext());
            Display display = screen.getWindowManager().getDefaultDisplay();

            Point size = new Point();
            try {
                display.getSize(size);
                screen.screenWidth = size.x;
                screen.screenHeight = size.y;
            } catch (Exception ignored) { /* keep defaults */ }

            Bitmap rawBmp = BitmapFactory.decodeResource(
                    screen.getResources(),
                    screen.trackIcons[screen.selectedIndex]);

            Bitmap scaledBmp = Bitmap.createScaledBitmap(
                    rawBmp, screen.screenWidth, screen.screenHeight, true);

            // Asks for a single offset step and a desired size equal to the screen, matching the
            // bitmap scaled above.
            manager.setWallpaperOffsetSteps(1, 1);
            manager.suggestDesiredDimensions(screen.screenWidth, screen.screenHeight);

            try {
                manager.setBitmap(scaledBmp);
                Toast.makeText(screen, "Wallpaper has been set successfully.", Toast.LENGTH_SHORT).show();
            } catch (IOException ignored) {
            }

        } catch (Exception ignored) {
        }
    }

    /**
     * The loop is outside the try, so every gridButtons entry must be bound. A styleIndex outside
     * 0..4 leaves the flying toggle background unchanged.
     */
    public static void resetButtons(RJD_Activity_Alvatra_Main_Screen screen) {
        for (int i = 0; i <= 50; i++) {
            screen.gridButtons[i].clearAnimation();
            screen.gridButtons[i].setVisibility(View.INVISIBLE);
        }

        try {
            int style = screen.styleIndex;
            // Uses the same five style-to-background mapping as animateButtons, applied here to
            // the flying toggle only.
            if (style == 0) screen.flyingToggleButton.setBackgroundResource(2131231032);
            else if (style == 1) screen.flyingToggleButton.setBackgroundResource(2131231033);
            else if (style == 2) screen.flyingToggleButton.setBackgroundResource(2131231034);
            else if (style == 3) screen.flyingToggleButton.setBackgroundResource(2131231035);
            else if (style == 4) screen.flyingToggleButton.setBackgroundResource(2131231036);

        } catch (Exception ignored) { /* swallow */ }
    }

    /**
     * Gives all 51 buttons the background for styleIndex, sizes the flight area, then starts a 3.5
     * s TranslateAnimation on chosen buttons. Each moves from the top straight down to a point on
     * a parabola. Indexes 0..15 and 35..50 run the first block, and every even index runs the
     * second with the same path. Even indexes outside 16..34 therefore start the same animation
     * twice, while the odd indexes 17..33 (nine buttons) are neither animated nor made visible
     * here.
     */
    public static void animateButtons(RJD_Activity_Alvatra_Main_Screen screen) {
        for (int i = 0; i <= 50; i++) {
            int style = screen.styleIndex;
            if (style == 0) screen.gridButtons[i].setBackgroundResource(2131231032);
            else if (style == 1) screen.gridButtons[i].setBackgroundResource(2131231033);
            else if (style == 2) screen.gridButtons[i].setBackgroundResource(2131231034);
            else if (style == 3) screen.gridButtons[i].setBackgroundResource(2131231035);
            else if (style == 4) screen.gridButtons[i].setBackgroundResource(2131231036);
        }

        try {
            if (screen.animCycle % 2 == 0) {
                screen.buttonAreaWidth = (int) (screen.rootLayout.getWidth() - screen.rightMargin);
                // Takes an extra 50 px off beyond the bottom margin. Example: a root of 1080 ×
                // 1920 with margins 100 and 200 gives a width of 980 and a height of 1670.
                screen.buttonAreaHeight = (int) (screen.rootLayout.getHeight() - screen.bottomMargin - 50);
            }
        } catch (Exception ignored) {
            return;
        }

        try {
            int startX, startY;
            // Buttons fly along a parabola across the layout
            for (int i = 0; i <= 50; i++) {
                screen.animCycle++;
                Animation anim;
                if (i < 16 || i > 34) {
                    // x moves by width/50 per index. startY = −height·(2x/w − 1)², so the end y
                    // (height + startY) is 0 at both edges and the full height in the middle.
                    // Example: w 1000, h 800, i 10 gives x 200, 4·300² = 360000,
                    // 800·360000/1000000 = 288, so startY is −288 and the end y is 512. The
                    // division truncates, and the numerator (up to height × width² at the edges)
                    // is a long. A width of 0 throws; the catch below takes it, and the remaining
                    // buttons stay unanimated.
                    startX = (screen.buttonAreaWidth * i) / 50;
                    startY = (int) -((long) screen.buttonAreaHeight *
                            ((4 * (startX - screen.buttonAreaWidth / 2) *
                                    (startX - screen.buttonAreaWidth / 2))) /
                            (screen.buttonAreaWidth * screen.buttonAreaWidth));
                    anim = new TranslateAnimation(
                            Animation.ABSOLUTE, startX, Animation.ABSOLUTE, startX,
                            Animation.ABSOLUTE, 0, Animation.ABSOLUTE,
                            screen.buttonAreaHeight + startY);
                    anim.setDuration(3_500L);
                    screen.gridButtons[i].startAnimation(anim);
                    screen.buttonAnims[i] = anim;
                    // setFillAfter keeps each button at its end point after the 3.5 s run instead
                    // of returning to its layout position.
                    screen.buttonAnims[i].setFillAfter(true);
                    screen.gridButtons[i].setVisibility(View.VISIBLE);
                }

                // Uses the same x and end y as the block above, so an even index in 0..15 or
                // 35..50 restarts an identical path. For even indexes 16..34 this is the only
                // animation.
                if (i % 2 == 0) {
                    startX = (screen.buttonAreaWidth * i) / 50;
                    startY = (int) -((long) screen.buttonAreaHeight *
                            ((4 * (startX - screen.buttonAreaWidth / 2) *
                                    (startX - screen.buttonAreaWidth / 2))) /
                            (screen.buttonAreaWidth * screen.buttonAreaWidth));
                    anim = new TranslateAnimation(
                            Animation.ABSOLUTE, startX, Animation.ABSOLUTE, startX,
                            Animation.ABSOLUTE, 0, Animation.ABSOLUTE,
                            screen.buttonAreaHeight + startY);
                    anim.setDuration(3_500L);
                    screen.gridButtons[i].startAnimation(anim);
                    screen.buttonAnims[i] = anim;
                    screen.buttonAnims[i].setFillAfter(true);
                    screen.gridButtons[i].setVisibility(View.VISIBLE);
                }
            }
        } catch (Exception ignored) {
        }
    }

    /**
     * Resets the static counters shared by all instances; onDestroy calls it so the next instance
     * starts from playCount 1.
     */
    public static void resetCounters() {
        try {
            playCount = 1;
            elapsedBase = 0;
            totalPlayed = 0;
            lastStamp = 0;
        } catch (Exception ignored) {
        }
    }


    @Override
    public final void onProgressChanged(SeekBar s, int progress, boolean fromUser) {
    }

    @Override
    public final void onStartTrackingTouch(SeekBar s) {
        seekHandler.removeCallbacks(seekRunnable);
    }

    @Override
    public final void onStopTrackingTouch(SeekBar seekBar) {
        seekHandler.removeCallbacks(seekRunnable);
        // Seeks in whole seconds: the progress value (0..100, the range set by playTrack) is taken
        // as a percentage of the duration, truncated to seconds. Example: a 245,678 ms track gives
        // 245 s, and progress 40 gives 98.0, so the player seeks to 98,000 ms. The seek tick stays
        // removed from touch start until 100 ms after release.
        int totalSec = mainPlayer.getDuration() / 1_000;
        mainPlayer.seekTo((int) (seekBar.getProgress() / 100.0 * totalSec) * 1_000);
        seekHandler.postDelayed(seekRunnable, 100);
    }


    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == 1) {   // Ringtone, once write-settings permission is granted

            if (Settings.System.canWrite(this)) {
                setAsRingtone(RingtoneManager.TYPE_RINGTONE);
            }

        } else if (requestCode == 2) {
            // Notification
            if (Settings.System.canWrite(this)) {
                setAsRingtone(RingtoneManager.TYPE_NOTIFICATION);
            }

        } else {
            if (Settings.System.canWrite(this)) {
                setAsRingtone(RingtoneManager.TYPE_RINGTONE);
            }
        }
    }

    @Override
    public final void onCompletion(MediaPlayer mp) {
        try {
            if (trackIndex == 19 || trackIndex == 20) {
                /* replay the same track */
                playTrack(trackIndex);
                totalPlayed = elapsedBase * playCount;
                playCount++;
                return;
            }

            if (trackIndex < trackRawIds.length - 1) {        // more tracks to go
                playTrack(trackIndex + 1);
                // trackIndex is advanced only after playTrack returns; if playTrack throws, the
                // index stays where it was.
                trackIndex++;
            } else {                                          // end of list → wrap
                playTrack(0);
                trackIndex = 0;
            }
        } catch (Exception ignored) {
            /* swallow */
        }
    }




    @Override
    public final void onCreate(Bundle savedInstanceState) {
        try {
            super.onCreate(savedInstanceState);


            Resources res = getResources();
            Configuration cfg = res.getConfiguration();
            int dp = cfg.smallestScreenWidthDp;

            // Chooses the layout by smallest screen width in dp: 320..359, 360..479, 480..599,
            // 600..719 and 720 up each get their own layout. Below 320 no layout is set here.
            if (dp >= 320 && dp < 360) {
                setContentView(2131558516);
            } else if (dp >= 360 && dp < 480) {
                setContentView(2131558517);
            } else if (dp >= 480 && dp < 600) {
                setContentView(2131558518);
            } else if (dp >= 600 && dp < 720) {
                setContentView(2131558519);
            } else if (dp >= 720) {
                setContentView(2131558520);
            }
            pauseButton = (Button) findViewById(2131362220);
            introButton = (Button) findViewById(2131362289);
            rotationButton = (Button) findViewById(2131362297);
            clickButton = (Button) findViewById(2131362223);
            Button ringtoneDialogButton = (Button) findViewById(2131362217);
            Button creditsButton = (Button) findViewById(2131362218);
            stopButton = (Button) findViewById(2131362222);
            Button previousButton = (Button) findViewById(2131362221);
            Button nextButton = (Button) findViewById(2131362219);
            progressBar = (SeekBar) findViewById(2131362314);
            trackNameLabel = (TextView) findViewById(2131362328);
            positionLabel = (TextView) findViewById(2131362327);
            durationLabel = (TextView) findViewById(2131362329);
            timeLabel = (TextView) findViewById(2131362325);
            // --- root layout and margins -------------------------------------------------
            Resources resrces = getResources();
            rootLayout = (RelativeLayout) findViewById(2131362339);
            flyingToggleButton = (Button) findViewById(2131362226);

            rightMargin = resrces.getDimension(2131166781);
            bottomMargin = resrces.getDimension(2131166776);


            // --- Misc interface elements -----------------------------------------------------------
            chimeButton = (Button) findViewById(2131362215);
            repeatButton = (Button) findViewById(2131362236);
            alertButton = (Button) findViewById(2131362224);

            coverImage = (ImageView) findViewById(2131362293);
            controlsLayout = (LinearLayout) findViewById(2131362299);
            shuffleButton = (Button) findViewById(2131362231);
            menuButton = (Button) findViewById(2131362225);

            backgroundImage = (ImageView) findViewById(2131362294);
            // Shows the first wallpaper image as the background.
            backgroundImage.setBackgroundResource(trackIcons[0]);


            // --- 51 grid buttons -------------------------------------------------------------
            bindButtons();

            // --- Sound effects ---------------------------------------------------------------------
            chimePlayer = MediaPlayer.create(this, 2131820546);
            clickPlayer = MediaPlayer.create(this, 2131820544);
            // clickPlayer and alertPlayer are separate players built from the same raw resource,
            // so each keeps its own playback state.
            alertPlayer = MediaPlayer.create(this, 2131820544);
            introPlayer = MediaPlayer.create(this, 2131820545);

            // --- Delayed start task (2 s) -------------------------------------------------------
            try {
                // This handler is local, so the task posted to it is not among those removed in
                // onPause or onDestroy.
                Handler t = new Handler();
                t.postDelayed(new AnimationTickTask(this, 0), 2_000);
            } catch (Exception ignored) {
            }


            zoomInAnim = AnimationUtils.loadAnimation(this, 2130772022);
            // Starts at the index chosen on the selection screen, which must be within 0..7 for
            // playTrack.
            trackIndex = RJD_Activity_Select_Alvatra_Screen.selectedAlvatraIndex;
            mainPlayer = new MediaPlayer();
            progressBar.setOnSeekBarChangeListener(this);
            // mainPlayer and its completion listener must exist before the playTrack call below,
            // which resets and starts it.
            mainPlayer.setOnCompletionListener(this);
            fadeInAnim = AnimationUtils.loadAnimation(this, 2130772013);
            fadeOutAnim = AnimationUtils.loadAnimation(this, 2130772014);
            playTrack(trackIndex); // auto‑start playback

            // animStarted is false in a new instance, so the two buttons fade in once per
            // creation.
            if (!animStarted) {
                ringtoneDialogButton.setVisibility(View.VISIBLE);
                stopButton.setVisibility(View.VISIBLE);
                ringtoneDialogButton.startAnimation(fadeInAnim);
                stopButton.startAnimation(fadeInAnim);
                animStarted = true;
            }


            clickBounceAnim = AnimationUtils.loadAnimation(this, 2130772012);
            // Each listener gets this activity and a code, and the codes 0 through 12 are each
            // used once across the buttons below.
            clickButton.setOnClickListener(new AlvatraClickListener(this, 9));


            alertBounceAnim = AnimationUtils.loadAnimation(this, 2130772012);
            alertButton.setOnClickListener(new AlvatraClickListener(this, 10));


            chimeShakeAnim = AnimationUtils.loadAnimation(this, 2130772015);
            chimeButton.setOnClickListener(new AlvatraClickListener(this, 11));


            flyingShakeAnim = AnimationUtils.loadAnimation(this, 2130772015);
            flyingToggleButton.setOnClickListener(new AlvatraClickListener(this, 12));


            rotationButton.setOnClickListener(new AlvatraClickListener(this, 1));


            introButton.setOnClickListener(new AlvatraClickListener(this, 2));


            // Completion of the intro sound goes to its own listener, separate from mainPlayer's
            // onCompletion.
            introPlayer.setOnCompletionListener(new PlaybackCompletionListener(this));

            previousButton.setOnClickListener(new AlvatraClickListener(this, 3));


            pauseButton.setOnClickListener(new AlvatraClickListener(this, 4));


            nextButton.setOnClickListener(new AlvatraClickListener(this, 5));


            stopButton.setOnClickListener(new AlvatraClickListener(this, 6));


            timeLabel.setOnClickListener(new AlvatraClickListener(this, 7));


            ringtoneDialogButton.setOnClickListener(new AlvatraClickListener(this, 8));


            creditsButton.setOnClickListener(new AlvatraClickListener(this, 0));

        } catch (Exception ignored) {
        }
        // Registers a back-pressed handler tied to this activity's lifecycle, with code 2.
        getOnBackPressedDispatcher().addCallback(this, new BackPressedState(this, 2));
    }


    @Override
    public final void onDestroy() {
        // stopAllPlayers must run before the releases because it calls isPlaying on each player,
        // which a released MediaPlayer rejects with IllegalStateException. After that, the static
        // counters are reset and the pending ticks are removed.
        stopAllPlayers();
        resetCounters();
        mainPlayer.release();
        clickPlayer.release();
        alertPlayer.release();
        introPlayer.release();
        chimePlayer.release();
        introPlaying = false;
        stopAutoPlay();
        seekHandler.removeCallbacks(seekRunnable);
        seekHandler.removeCallbacksAndMessages(0);
        resumeHandler.removeCallbacks(resumeRunnable);
        resumeHandler.removeCallbacksAndMessages(0);
        updateHandler.removeCallbacks(updateRunnable);
        updateHandler.removeCallbacksAndMessages(0);
        super.onDestroy();
    }

    @Override
    public final void onPause() {
        // Stops auto-play and all sound, then cancels the resume and update ticks; onResume posts
        // them again.
        stopAutoPlay();
        stopAllPlayers();

        resumeHandler.removeCallbacks(resumeRunnable);
        resumeHandler.removeCallbacksAndMessages(0);
        updateHandler.removeCallbacks(updateRunnable);
        updateHandler.removeCallbacksAndMessages(0);
        super.onPause();
    }

    @Override
    public final void onResume() {
        // Restarts the auto-play timer (idleDelay, 5 s by default) and posts both ticks 100 ms
        // after the screen returns.
        super.onResume();
        startAutoPlay();
        resumeHandler.postDelayed(resumeRunnable, 100);
        updateHandler.postDelayed(updateRunnable, 100);
    }

    /**
     * Maps indexes 0..50 to view IDs in a fixed order that is not sorted by ID, and the index
     * decides where each button lands in animateButtons. If a cast throws, binding stops and the
     * remaining entries stay as they were.
     */
    public final void bindButtons() {
        try {
            gridButtons[0] = (Button) findViewById(2131362237);
            gridButtons[1] = (Button) findViewById(2131362238);
            gridButtons[2] = (Button) findViewById(2131362249);
            gridButtons[3] = (Button) findViewById(2131362260);
            gridButtons[4] = (Button) findViewById(2131362271);
            gridButtons[5] = (Button) findViewById(2131362282);
            gridButtons[6] = (Button) findViewById(2131362284);
            gridButtons[7] = (Button) findViewById(2131362285);
            gridButtons[8] = (Button) findViewById(2131362286);
            gridButtons[9] = (Button) findViewById(2131362287);
            gridButtons[10] = (Button) findViewById(2131362239);
            gridButtons[11] = (Button) findViewById(2131362240);
            gridButtons[12] = (Button) findViewById(2131362241);
            gridButtons[13] = (Button) findViewById(2131362242);
            gridButtons[14] = (Button) findViewById(2131362243);
            gridButtons[15] = (Button) findViewById(2131362244);
            gridButtons[16] = (Button) findViewById(2131362245);
            gridButtons[17] = (Button) findViewById(2131362246);
            gridButtons[18] = (Button) findViewById(2131362247);
            gridButtons[19] = (Button) findViewById(2131362248);
            gridButtons[20] = (Button) findViewById(2131362250);
            gridButtons[21] = (Button) findViewById(2131362251);
            gridButtons[22] = (Button) findViewById(2131362252);
            gridButtons[23] = (Button) findViewById(2131362253);
            gridButtons[24] = (Button) findViewById(2131362254);
            gridButtons[25] = (Button) findViewById(2131362255);
            gridButtons[26] = (Button) findViewById(2131362256);
            gridButtons[27] = (Button) findViewById(2131362257);
            gridButtons[28] = (Button) findViewById(2131362258);
            gridButtons[29] = (Button) findViewById(2131362259);
            gridButtons[30] = (Button) findViewById(2131362261);
            gridButtons[31] = (Button) findViewById(2131362262);
            gridButtons[32] = (Button) findViewById(2131362263);
            gridButtons[33] = (Button) findViewById(2131362264);
            gridButtons[34] = (Button) findViewById(2131362265);
            gridButtons[35] = (Button) findViewById(2131362266);
            gridButtons[36] = (Button) findViewById(2131362267);
            gridButtons[37] = (Button) findViewById(2131362268);
            gridButtons[38] = (Button) findViewById(2131362269);
            gridButtons[39] = (Button) findViewById(2131362270);
            gridButtons[40] = (Button) findViewById(2131362272);
            gridButtons[41] = (Button) findViewById(2131362273);
            gridButtons[42] = (Button) findViewById(2131362274);
            gridButtons[43] = (Button) findViewById(2131362275);
            gridButtons[44] = (Button) findViewById(2131362276);
            gridButtons[45] = (Button) findViewById(2131362277);
            gridButtons[46] = (Button) findViewById(2131362278);
            gridButtons[47] = (Button) findViewById(2131362279);
            gridButtons[48] = (Button) findViewById(2131362280);
            gridButtons[49] = (Button) findViewById(2131362281);
            gridButtons[50] = (Button) findViewById(2131362283);
        } catch (Exception ignored) {
        }
    }



    /* ---------------------------------------------------------------------------
     *  Ring‑tone utilities
     * ------------------------------------------------------------------------ */

    public final void setAsRingtone(int ringtoneType) {
        String folderPath = Environment
                .getExternalStoragePublicDirectory(Environment.DIRECTORY_RINGTONES)
                .getAbsolutePath();

        File folder = new File(folderPath);
        if (!folder.exists()) {
            //noinspection ResultOfMethodCallIgnored
            folder.mkdirs();
        }

        // The file name and the bytes both follow trackIndex.
        String trackFile = trackNames[trackIndex] + ".mp3";

        // Purge the old copy of this track
        File[] list = new File(folderPath).listFiles();
        // Only an earlier copy of this track is deleted before the copy; the other files in the
        // public Ringtones folder are kept. Because this purge runs first, target normally no
        // longer exists and the copy below runs.
        if (list != null) {
            for (File f : list) {
                if (!f.isDirectory() && f.getName().equals(trackFile)) {
                    //noinspection ResultOfMethodCallIgnored
                    f.delete();
                }
            }
        }

        File target = new File(folderPath, trackFile);

        if (!target.exists()) {
            try {
                Log.d("NAMMMEMEE", "=> " + trackFile);
                // Example: trackIndex 3 reads trackRawIds[3] and writes "Shree Hanuman Amritvani
                // Bhag 1.mp3".
                InputStream in = getResources().openRawResource(trackRawIds[trackIndex]);
                OutputStream out;

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    ContentValues cv = new ContentValues();
                    cv.put(MediaStore.MediaColumns.DISPLAY_NAME, trackFile);
                    cv.put(MediaStore.MediaColumns.TITLE, trackFile);
                    cv.put(MediaStore.MediaColumns.MIME_TYPE, "audio/mp3");
                    cv.put(MediaStore.Audio.Media.RELATIVE_PATH,
                            Environment.DIRECTORY_RINGTONES);

                    Uri file = getContentResolver().insert(
                            MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, cv);
                    out = getContentResolver().openOutputStream(file);
                } else {
                    out = new FileOutputStream(target);
                }

                byte[] buffer = new byte[1024];
                int len;
                // Copies in 1 KiB chunks; read returns -1 at the end of the stream, which ends the
                // loop.
                while ((len = in.read(buffer)) > 0) {
                    out.write(buffer, 0, len);
                }
                out.flush();
                out.close();
                in.close();
            } catch (IOException e) {
                e.printStackTrace();
                return;
            }
        }

        // Insert into MediaStore and set as ring‑tone
        String fullPath = folderPath + File.separator + trackFile;
        File savedFile = new File(fullPath);

        ContentValues values = new ContentValues();
        values.put(MediaStore.MediaColumns.DATA, savedFile.getAbsolutePath());
        values.put(MediaStore.MediaColumns.TITLE, savedFile.getName());
        values.put(MediaStore.MediaColumns.MIME_TYPE, "audio/*");

        // Any type other than notification is flagged as a ringtone, matching the default case in
        // onActivityResult.
        if (ringtoneType == RingtoneManager.TYPE_RINGTONE) {
            values.put(MediaStore.Audio.Media.IS_RINGTONE, true);
        } else if (ringtoneType == RingtoneManager.TYPE_NOTIFICATION) {
            values.put(MediaStore.Audio.Media.IS_NOTIFICATION, true);
        } else {
            values.put(MediaStore.Audio.Media.IS_RINGTONE, true);
        }

        // Picks the MediaStore audio table that matches the storage volume of this path.
        Uri audioUri = MediaStore.Audio.Media.getContentUriForPath(savedFile.getAbsolutePath());

        Uri newUri = null;
        if (getContentResolver() != null) {
            try {
                Cursor cursor = getContentResolver().query(audioUri, null,
                        MediaStore.MediaColumns.DATA + "=?",
                        new String[]{savedFile.getAbsolutePath()}, null);
                if (cursor == null) {
                    // Unexpected query issue
                } else if (cursor.getCount() > 0) {
                    cursor.moveToFirst();
                    int idxId = cursor.getColumnIndex(MediaStore.MediaColumns._ID);
                    long id = cursor.getLong(idxId);
                    try {
                        getContentResolver().update(audioUri, values,
                                MediaStore.MediaColumns.DATA + "=?",
                                new String[]{savedFile.getAbsolutePath()});
                    } catch (Exception ignored) {
                    }
                    newUri = ContentUris.withAppendedId(audioUri, id);
                    cursor.close();
                } else {
                    newUri = getContentResolver().insert(audioUri, values);
                    cursor.close();
                }

                // The default sound changes only when a row URI exists; a null insert result
                // leaves the system sound as it was and the dialog open.
                if (newUri != null) {
                    RingtoneManager.setActualDefaultRingtoneUri(this,
                            ringtoneType, newUri);
                    Toast.makeText(getApplicationContext(),
                            "Set Successfully!!", Toast.LENGTH_SHORT).show();
                    ringtoneDialog.dismiss();
                }
            } catch (Exception ignored) {
            }
        }
    }

    public final void requestWriteSettings(int requestCode) {
        // Opens the system page where the user lets this package modify system settings. The
        // result comes back to onActivityResult with the same code.
        Intent i = new Intent(Settings.ACTION_MANAGE_WRITE_SETTINGS);
        i.setData(Uri.parse("package:" + getPackageName()));
        startActivityForResult(i, requestCode);
    }

    /**
     * Reloads mainPlayer from the raw resource at index and starts it right away, preparing
     * synchronously. reset() lets the player accept a new data source in any state, including
     * after stopAllPlayers stopped it. The bar is set to 0 of 100, the scale onStopTrackingTouch
     * assumes, and the seek tick is posted 100 ms later. An index outside 0..7 throws before the
     * try and reaches the caller.
     */
    public final void playTrack(int index) {
        AssetFileDescriptor afd = getResources().openRawResourceFd(trackRawIds[index]);

        try {
            mainPlayer.reset();
            mainPlayer.setDataSource(afd.getFileDescriptor(),
                    afd.getStartOffset(),
                    afd.getDeclaredLength());
            // The descriptor is closed once setDataSource has handed it to the player.
            afd.close();
            mainPlayer.prepare();
            mainPlayer.start();

            pauseButton.setBackgroundResource(2131231007);
            progressBar.setProgress(0);
            progressBar.setMax(100);

            seekHandler.postDelayed(seekRunnable, 100);
        } catch (IllegalArgumentException | IllegalStateException | IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * stop() on the three effect players and the main player means each must be prepared again
     * before it can restart; playTrack does this for mainPlayer through reset(). The intro player
     * is paused instead, so it can resume. The cover image is hidden and both buttons get their
     * stopped backgrounds.
     */
    public final void stopAllPlayers() {
        // Stop any playing audio first
        if (clickPlayer.isPlaying()) clickPlayer.stop();
        if (alertPlayer.isPlaying()) alertPlayer.stop();
        if (chimePlayer.isPlaying()) chimePlayer.stop();
        if (mainPlayer.isPlaying()) mainPlayer.stop();

        coverImage.clearAnimation();
        coverImage.setVisibility(View.INVISIBLE);

        if (introPlayer.isPlaying() && mainPlayer != null) {
            introPlayer.pause();
        }
        introButton.setBackgroundResource(2131231053);

        pauseButton.setBackgroundResource(2131231008);
    }


    /* ---------------------------------------------------------------------------
     *  Misc helpers
     * ------------------------------------------------------------------------ */

    public final void startAutoPlay() {
        // Schedules the auto-play task once after idleDelay. Because idleDelay is a public static,
        // a change to it applies to every later call.
        autoPlayHandler.postDelayed(autoPlayRunnable, idleDelay);
    }

    public final void stopAutoPlay() {
        // Called first in onPause and also from onDestroy, so the task cannot fire while the
        // screen is hidden.
        autoPlayHandler.removeCallbacks(autoPlayRunnable);
        autoPlayHandler.removeCallbacksAndMessages(0);
    }

}
