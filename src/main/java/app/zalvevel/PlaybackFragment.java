/*
 * Plays one track, possibly several times in a row, and keeps the verse texts of the header and
 * footer text fragments in step with the playback position. onCreateView binds six buttons,
 * resizes five of them by the smallest screen width, creates the track and chime players, and
 * gives five buttons an indexed PlayerControlListener. playTrack restarts the track from the
 * beginning and posts a progress ticker. updateProgress turns a millisecond position into a verse
 * text and a highlighted line by comparing it with the cue bounds. When the track ends,
 * onCompletion replays it until playCount reaches CountFragment.targetCount, then resets the text
 * and counters. Players, two buttons and the counters are static, so every instance shares them;
 * onDestroy releases the players and clears the handlers.
 */
package app.zalvevel;

import android.os.Bundle;
import android.annotation.SuppressLint;
import android.content.res.AssetFileDescriptor;
import android.content.res.Configuration;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;

import app.aarti.pager.PlaybackCompletionListener;

import java.io.IOException;

/**
 * Silences the lint warning about static fields that hold views. playButton and chimeButton are
 * static Buttons, and each Button keeps a reference to the context it was inflated with.
 */
@SuppressLint("StaticFieldLeak")
public class PlaybackFragment extends Fragment implements MediaPlayer.OnCompletionListener{

    /**
     * Static, so all instances share one play button, and the last inflation overwrites it. The
     * same holds for chimeButton.
     */
    public static Button playButton;     // Play or pause button.
    /**
     * Looked up from prev_button and resized by the scaling methods, but onCreateView gives it no
     * click listener.
     */
    public Button idleButton;           // Frame view shown while not rotating.
    public Button rotationButton;           // Rotation toggle.
    public static Button chimeButton;    // Chime toggle.
    public Button stopButton;         // Stop and reset.
    /**
     * Replaced by a new MediaPlayer on each inflation and released in onDestroy. In between, playTrack
     * reuses it through reset.
     */
    public static MediaPlayer trackPlayer; // MediaPlayer object for tracks.
    /**
     * Created by MediaPlayer.create in onCreateView, which returns a player that is already
     * prepared. onDestroy stops it if it is sounding and then releases it. Its end is reported to
     * a PlaybackCompletionListener, not to onCompletion here.
     */
    public static MediaPlayer chimePlayer;  // MediaPlayer object for the audio clip.
    /**
     * Set true only after a successful start in playTrack. Cleared when onDestroy pauses the track or
     * when the last repeat completes.
     */
    public static boolean isPlaying;    // Is the media currently playing?
    public static boolean isChimePlaying;

    /**
     * Both animations are loaded in onCreateView through requireActivity. They stay null until a
     * view has been created with the fragment attached, or if an earlier step in onCreateView
     * threw.
     */
    public Animation fadeInAnimation;  // Animation to fade in.
    public Animation fadeOutAnimation; // Animation to fade out.

    // MALA COUNTER WORKINGS
    public static int playCount = 1;   // The play count for each track of the audio clip.
    public final int[] buttonIconIds = { R.drawable.buttons_translation,
            R.drawable.buttons_transliteration, R.drawable.buttons_mala, R.drawable.buttons_playback,
            R.drawable.buttons_hints, R.drawable.buttons_settings, R.drawable.buttons_share };
    /**
     * playTrack reads only index 0, so this single entry is the track that every play and every
     * repeat loads.
     */
    public final int[] trackResIds = { R.raw.kail10 };
    /**
     * onCompletion sets this to segmentMs times the number of finished plays. For example,
     * segmentMs 300000 at the end of the second play gives 600000. It returns to 0 after the last
     * repeat.
     */
    public static long elapsedMs = 0; // Time played by the finished repeats.
    /**
     * In this class it is read only by onCompletion, to derive elapsedMs. It is set to 0 after the
     * last repeat, and while it stays 0 every repeat computes elapsedMs as 0.
     */
    public static long segmentMs = 0; // The length of each track to be played.
    /**
     * Reset to 0 together with the other counters when the last repeat completes.
     */
    public static long totalMs = 0;   // The total length requested to be played.
    /**
     * Handler() with no argument binds to the looper of the thread that constructs the fragment,
     * so every ticker posted here runs on that thread's message queue.
     */
    public final Handler primaryHandler = new Handler();     // Posts the primary ticker.
    public final Handler secondaryHandler = new Handler();   // Posts the secondary ticker.
    /**
     * The second constructor argument is the only difference between the three tickers built here:
     * 1 for the primary, 2 for the secondary and 0 for progressTicker. onResume posts the primary
     * and secondary tickers, and onPause and onDestroy remove them.
     */
    public final MediaProgressTicker primaryTicker = new MediaProgressTicker(this, 1);
    public final MediaProgressTicker secondaryTicker = new MediaProgressTicker(this, 2);

    /**
     * Only playTrack posts to it and only onDestroy clears it. Because onPause leaves it alone,
     * progressTicker posts survive a pause.
     */
    public final Handler progressHandler = new Handler(); // A handler for the progress of the audio-clip.
    public final MediaProgressTicker progressTicker = new MediaProgressTicker(this, 0);

    // Cue bounds of the verse lines, in milliseconds of the audio clip.
    public final int cueBound00 = 20; // The very beginning, when the audio clip is started.
    /**
     * The bounds must stay strictly increasing, since updateProgress pairs each one with the next
     * and every second one with the one two further on. cueBound00 at 20 means nothing changes
     * until the clip is past 20 ms.
     */
    public final int cueBound01 = 13000;
    /**
     * Text spans use only the even-numbered bounds. Verse 01 shows for progress strictly between
     * cueBound00 and this bound, verse 02 strictly between this bound and cueBound04, and so on.
     */
    public final int cueBound02 = 24000;
    /**
     * Each odd bound splits a verse span into two colour intervals. For example, 30000 ms lies
     * between cueBound02 and cueBound03, so it shows verse 02 with the title lines highlighted.
     */
    public final int cueBound03 = 35000;
    public final int cueBound04 = 50000;
    public final int cueBound05 = 66000;
    public final int cueBound06 = 78000;
    public final int cueBound07 = 94000;
    public final int cueBound08 = 105000;
    public final int cueBound09 = 115000;
    public final int cueBound10 = 127000;
    public final int cueBound11 = 142000;
    public final int cueBound12 = 151000;
    public final int cueBound13 = 163000;
    public final int cueBound14 = 173000;
    public final int cueBound15 = 187000;
    public final int cueBound16 = 198000;
    public final int cueBound17 = 210000;
    public final int cueBound18 = 220000;
    public final int cueBound19 = 237000;
    public final int cueBound20 = 246000;
    public final int cueBound21 = 258000;
    public final int cueBound22 = 268000;
    public final int cueBound23 = 283000;
    public final int cueBound24 = 294000;
    public final int cueBound25 = 305000;
    public final int cueBound26 = 316000;
    public final int cueBound27 = 331000;
    public final int cueBound28 = 342000;
    public final int cueBound29 = 352000;
    public final int cueBound30 = 364000;
    public final int cueBound31 = 380000;
    public final int cueBound32 = 390000;
    public final int cueBound33 = 400000;
    public final int cueBound34 = 410000;
    public final int cueBound35 = 426000;
    public final int cueBound36 = 437000;
    public final int cueBound37 = 448000;
    public final int cueBound38 = 459000;
    public final int cueBound39 = 475000;
    public final int cueBound40 = 485000;
    public final int cueBound41 = 495000;
    public final int cueBound42 = 505000;
    public final int cueBound43 = 521000;
    public final int cueBound44 = 540000;
    public final int cueBound45 = 555000;
    /**
     * This is the last bound. Once progress is at or past 575000 ms no block in updateProgress
     * matches, so text and colours keep whatever the last matching call set.
     */
    public final int cueBound46 = 575000;

    public boolean isRotating = false; // Is the footer rotation running?
    public boolean hasStarted = false;  // Has the first play of the session run?
    public int currentStage = 0;


    /**
     * Inflates the layout and wires it in a fixed order. Buttons are looked up first because the
     * scaling methods and listeners use them, then the animations and both players are created
     * before the listeners are attached. Everything sits in one try, so a failure at any step
     * skips the rest but the inflated view is still returned.
     */
    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment.
        Configuration configuration = getResources().getConfiguration();

        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself. Passing the container still lets the layout's root take layout
        // parameters suited to that parent.
        View view = inflater.inflate(R.layout.fragment_playback, container, false);
        try {
            // playButton and chimeButton are static, so this assignment replaces whatever an
            // earlier instance stored. onCompletion and onDestroy then change the background of
            // whichever button was stored last.
            playButton = view.findViewById(R.id.play_button);    // Play (Start) or pause button.
            // The view ids do not follow the field names: prev_button goes to idleButton,
            // next_button to rotationButton, stop_button to chimeButton, count_button to
            // infoButton and repeat_button to stopButton. The scaling methods use the same pairing
            // for their dimension names.
            idleButton = view.findViewById(R.id.prev_button);    // Idle frame view.
            rotationButton = view.findViewById(R.id.next_button);    // Rotation toggle.
            chimeButton = view.findViewById(R.id.stop_button);    // Chime toggle.
            // Held only in a local variable. The listener with index 3 is the only thing attached
            // to it, and none of the scaling methods resize it.
            Button infoButton = view.findViewById(R.id.count_button); // Song info button.
            stopButton = view.findViewById(R.id.repeat_button); // Stop and reset.

            // The inner try keeps a scaling failure from skipping the animation, player and
            // listener setup below it.
            try {
                // The buckets use smallestScreenWidthDp, which does not change when the device
                // rotates. Widths under 320 match no branch and, like 360 to 479, keep the sizes
                // from the layout file. For example, 411 keeps those sizes, 540 takes the medium
                // sizes and 800 the extra large ones.
                if (configuration.smallestScreenWidthDp >= 320 && configuration.smallestScreenWidthDp < 360) {
                    applySmallLayout();
                }
                else if (configuration.smallestScreenWidthDp >= 360 && configuration.smallestScreenWidthDp < 480) {
                    // Keep the sizes of the layout.
                }
                else if (configuration.smallestScreenWidthDp >= 480 && configuration.smallestScreenWidthDp < 600) {
                    // Covers 480 to 599 dp, the range between the kept default sizes and the
                    // tablet buckets.
                    applyMediumLayout();
                }
                else if (configuration.smallestScreenWidthDp >= 600 && configuration.smallestScreenWidthDp < 720) {
                    // Covers 600 to 719 dp; a 600 dp device lands here rather than in the medium
                    // bucket, because the medium test stops below 600.
                    applyLargeLayout();
                }
                else if (configuration.smallestScreenWidthDp >= 720) {
                    // This branch has no upper limit, so every screen from 720 dp up shares the
                    // extra large sizes.
                    applyXLargeLayout();
                }
            }
            catch (Exception e) { }

            // Animations.
            fadeInAnimation = AnimationUtils.loadAnimation(requireActivity(), R.anim.fade_in);
            // requireActivity throws IllegalStateException when the fragment is not attached. The
            // outer catch takes that exception, which also skips creating the players and
            // attaching the listeners.
            fadeOutAnimation = AnimationUtils.loadAnimation(requireActivity(), R.anim.fade_out);


            // MediaPlayer.create returns a prepared player, or null when creation fails. If it
            // returns null, the setOnCompletionListener call below throws, the outer catch takes
            // it, and the info and stop buttons get no listeners.
            chimePlayer = MediaPlayer.create(requireActivity(), R.raw.audioclip);
            // Each inflation makes a fresh player and the static field drops any earlier one. A
            // new player starts idle with no data source; playTrack's reset, setDataSource and
            // prepare make it playable.
            trackPlayer = new MediaPlayer();
            // Playback functions.
            trackPlayer.setOnCompletionListener(this);
            // Each PlayerControlListener receives this fragment and an index from 0 to 4, one per
            // button: 0 play, 1 rotation, 2 chime, 3 info and 4 stop. The index is the only
            // argument that differs between them.
            playButton.setOnClickListener(new PlayerControlListener(this, 0));
            rotationButton.setOnClickListener(new PlayerControlListener(this, 1));
            chimeButton.setOnClickListener(new PlayerControlListener(this, 2));
            // The clip's end goes to a separate PlaybackCompletionListener, so the repeat and
            // reset logic in onCompletion runs only for trackPlayer.
            chimePlayer.setOnCompletionListener(new PlaybackCompletionListener(1));

            infoButton.setOnClickListener(new PlayerControlListener(this, 3));
            stopButton.setOnClickListener(new PlayerControlListener(this, 4));
        }
        catch (Exception e) { }
        // Returned even when a step above failed, so the fragment always shows its layout,
        // possibly with some buttons not wired.
        return view;
    }



    /*
       Plays the track from the start.
    */
    public final void playTrack() {
        // Opened outside the try, so a missing resource throws Resources.NotFoundException to the
        // caller instead of being printed. The descriptor points at a slice of the packaged file,
        // which is why its offset and length are passed on below.
        AssetFileDescriptor mediaAssetFileDesc = getResources().openRawResourceFd(trackResIds[0]);
        try {
            // reset moves the player from any state, including playing or completed, back to idle,
            // the only state in which setDataSource is accepted. A repeat started from
            // onCompletion would otherwise throw IllegalStateException on the second call.
            trackPlayer.reset(); // Important. Reset before setting the data source.
            // The start offset and declared length limit playback to this resource's bytes within
            // the shared file. Passing only the descriptor would make the player read from the
            // start of the whole file.
            trackPlayer.setDataSource(mediaAssetFileDesc.getFileDescriptor(),
                    mediaAssetFileDesc.getStartOffset(),
                    mediaAssetFileDesc.getDeclaredLength());
            // Closing here does not stop the player from using the data, because the player holds
            // its own reference once setDataSource returns.
            mediaAssetFileDesc.close();
            // prepare is synchronous and blocks the calling thread until the track is ready. start
            // would throw IllegalStateException if it ran on a player that was not prepared.
            trackPlayer.prepare();
            trackPlayer.start();
            // Set only after start succeeded, so a failure anywhere above leaves isPlaying, the
            // button icon and the ticker post unchanged.
            isPlaying = true;
            playButton.setBackgroundResource(R.drawable.counter_player_pause_button);
            // The first progress tick comes 100 ms after start. Each call posts again without
            // removing earlier posts, so a restart from onCompletion adds a post alongside any
            // that are still pending.
            progressHandler.postDelayed(progressTicker, 100);
        }
        catch (IllegalArgumentException iae) {
            // The three catches only print the stack trace. The method then returns normally, and
            // its caller cannot tell that the track failed to start.
            iae.printStackTrace();
        }
        catch (IllegalStateException ise) {
            ise.printStackTrace();
        }
        catch (IOException ie) {
            ie.printStackTrace();
        }
    }


    /*
       Scale the buttons for the smallest screen width.
    */
    public final void applySmallLayout() {
        // Each button gets fresh LinearLayout.LayoutParams holding only a width and a height in
        // pixels, read from dimension resources. Any margins or weight the layout file gave the
        // button are replaced by that constructor's defaults.
        try {
            // getDimensionPixelSize converts the dimension to whole pixels for the current
            // density, and any nonzero size comes out as at least one pixel.
            playButton.setLayoutParams(new LinearLayout.LayoutParams(
                    getResources().getDimensionPixelSize(R.dimen.playback_play_button_width_small),
                    getResources().getDimensionPixelSize(R.dimen.playback_play_button_height_small)));

            // stopButton takes the repeat dimensions, which match its repeat_button view id rather
            // than its field name.
            stopButton.setLayoutParams(new LinearLayout.LayoutParams(
                    getResources().getDimensionPixelSize(R.dimen.playback_repeat_button_width_small),
                    getResources().getDimensionPixelSize(R.dimen.playback_repeat_button_height_small)));

            idleButton.setLayoutParams(new LinearLayout.LayoutParams(
                    getResources().getDimensionPixelSize(R.dimen.playback_prev_button_width_small),
                    getResources().getDimensionPixelSize(R.dimen.playback_prev_button_height_small)));
            rotationButton.setLayoutParams(new LinearLayout.LayoutParams(
                    getResources().getDimensionPixelSize(R.dimen.playback_next_button_width_small),
                    getResources().getDimensionPixelSize(R.dimen.playback_next_button_height_small)));
            chimeButton.setLayoutParams(new LinearLayout.LayoutParams(
                    getResources().getDimensionPixelSize(R.dimen.playback_stop_button_width_small),
                    getResources().getDimensionPixelSize(R.dimen.playback_stop_button_height_small)));
        }
        catch (Exception e) { }
    }

    /**
     * Medium screens, 480 to 599 dp at their smallest width, get the same five replacements as
     * applySmallLayout from the _medium dimensions. The order is play, stop, idle, rotation,
     * chime, and a failure stops at that button. For example, if stopButton is null, the idle,
     * rotation and chime buttons keep their layout sizes.
     */
    public final void applyMediumLayout() {
        try {
            playButton.setLayoutParams(new LinearLayout.LayoutParams(
                    getResources().getDimensionPixelSize(R.dimen.playback_play_button_width_medium),
                    getResources().getDimensionPixelSize(R.dimen.playback_play_button_height_medium)));
            stopButton.setLayoutParams(new LinearLayout.LayoutParams(
                    getResources().getDimensionPixelSize(R.dimen.playback_repeat_button_width_medium),
                    getResources().getDimensionPixelSize(R.dimen.playback_repeat_button_height_medium)));
            idleButton.setLayoutParams(new LinearLayout.LayoutParams(
                    getResources().getDimensionPixelSize(R.dimen.playback_prev_button_width_medium),
                    getResources().getDimensionPixelSize(R.dimen.playback_prev_button_height_medium)));
            rotationButton.setLayoutParams(new LinearLayout.LayoutParams(
                    getResources().getDimensionPixelSize(R.dimen.playback_next_button_width_medium),
                    getResources().getDimensionPixelSize(R.dimen.playback_next_button_height_medium)));
            chimeButton.setLayoutParams(new LinearLayout.LayoutParams(
                    getResources().getDimensionPixelSize(R.dimen.playback_stop_button_width_medium),
                    getResources().getDimensionPixelSize(R.dimen.playback_stop_button_height_medium)));
        }
        catch (Exception e) { }
    }

    /**
     * Large screens, 600 to 719 dp, get the same five replacements from the _large dimensions. The
     * order and the stop-at-first-failure behaviour match applyMediumLayout.
     */
    public final void applyLargeLayout() {
        try {
            playButton.setLayoutParams(new LinearLayout.LayoutParams(
                    getResources().getDimensionPixelSize(R.dimen.playback_play_button_width_large),
                    getResources().getDimensionPixelSize(R.dimen.playback_play_button_height_large)));
            stopButton.setLayoutParams(new LinearLayout.LayoutParams(
                    getResources().getDimensionPixelSize(R.dimen.playback_repeat_button_width_large),
                    getResources().getDimensionPixelSize(R.dimen.playback_repeat_button_height_large)));
            idleButton.setLayoutParams(new LinearLayout.LayoutParams(
                    getResources().getDimensionPixelSize(R.dimen.playback_prev_button_width_large),
                    getResources().getDimensionPixelSize(R.dimen.playback_prev_button_height_large)));
            rotationButton.setLayoutParams(new LinearLayout.LayoutParams(
                    getResources().getDimensionPixelSize(R.dimen.playback_next_button_width_large),
                    getResources().getDimensionPixelSize(R.dimen.playback_next_button_height_large)));
            chimeButton.setLayoutParams(new LinearLayout.LayoutParams(
                    getResources().getDimensionPixelSize(R.dimen.playback_stop_button_width_large),
                    getResources().getDimensionPixelSize(R.dimen.playback_stop_button_height_large)));
        }
        catch (Exception e) { }
    }

    /**
     * Screens of 720 dp and up get the same five replacements from the _xlarge dimensions, again
     * in the same order and with the same catch.
     */
    public final void applyXLargeLayout() {
        try {
            playButton.setLayoutParams(new LinearLayout.LayoutParams(
                    getResources().getDimensionPixelSize(R.dimen.playback_play_button_width_xlarge),
                    getResources().getDimensionPixelSize(R.dimen.playback_play_button_height_xlarge)));

            stopButton.setLayoutParams(new LinearLayout.LayoutParams(
                    getResources().getDimensionPixelSize(R.dimen.playback_repeat_button_width_xlarge),
                    getResources().getDimensionPixelSize(R.dimen.playback_repeat_button_height_xlarge)));

            idleButton.setLayoutParams(new LinearLayout.LayoutParams(
                    getResources().getDimensionPixelSize(R.dimen.playback_prev_button_width_xlarge),
                    getResources().getDimensionPixelSize(R.dimen.playback_prev_button_height_xlarge)));

            rotationButton.setLayoutParams(new LinearLayout.LayoutParams(
                    getResources().getDimensionPixelSize(R.dimen.playback_next_button_width_xlarge),
                    getResources().getDimensionPixelSize(R.dimen.playback_next_button_height_xlarge)));
            chimeButton.setLayoutParams(new LinearLayout.LayoutParams(
                    getResources().getDimensionPixelSize(R.dimen.playback_stop_button_width_xlarge),
                    getResources().getDimensionPixelSize(R.dimen.playback_stop_button_height_xlarge)));
        }
        catch (Exception e) { }
    }


    /**
     * Stops the clip, pauses the track, then releases both players and clears all three handlers. A
     * released player cannot be prepared again, so playTrack needs the new MediaPlayer that z
     * assigns.
     */
    @Override
    public final void onDestroy() {
        super.onDestroy();

        if (chimePlayer.isPlaying() == true) {
            if (chimePlayer != null) {
                chimePlayer.stop();
            }
        }
        // isPlaying and the playButton icon are static and outlive this instance, so they are
        // returned to the stopped state here. Otherwise a later fragment would see isPlaying true
        // while no track is running.
        if (trackPlayer.isPlaying() == true) {
            if (trackPlayer != null) {
                trackPlayer.pause();
                isPlaying = false;
                playButton.setBackgroundResource(R.drawable.counter_player_play_button);
            }
        }
        // release runs whether or not the track or the clip was playing, freeing the players'
        // native resources.
        trackPlayer.release();
        // Because trackPlayer and chimePlayer are static, they remain assigned to released objects
        // until the next onCreateView replaces them.
        chimePlayer.release();

        // progressHandler is cleared only here, so a tick posted by playTrack keeps running
        // through onPause until the fragment is destroyed. removeCallbacksAndMessages with null
        // empties everything pending on a handler, including ticker posts made by any caller.
        progressHandler.removeCallbacks(progressTicker);
        progressHandler.removeCallbacksAndMessages(null);
        primaryHandler.removeCallbacks(primaryTicker);
        primaryHandler.removeCallbacksAndMessages(null);
        secondaryHandler.removeCallbacks(secondaryTicker);
        secondaryHandler.removeCallbacksAndMessages(null);

        // playCount and CountFragment.targetCount both return to 1. With that target, the next
        // first completion sees 1 < 1 as false and resets instead of repeating.
        playCount = 1;
        CountFragment.targetCount = 1;
    }

    /**
     * Stops the primary and secondary tickers while the fragment is not in the foreground, and
     * onResume posts them again. progressHandler is not touched, so progress ticks continue during
     * a pause.
     */
    @Override
    public final void onPause() {
        super.onPause();
        primaryHandler.removeCallbacks(primaryTicker);
        // removeCallbacksAndMessages(null) drops every post still pending on the handler, so a
        // ticker queued twice by repeated onResume calls is removed as well.
        primaryHandler.removeCallbacksAndMessages(null);
        secondaryHandler.removeCallbacks(secondaryTicker);
        secondaryHandler.removeCallbacksAndMessages(null);
    }

    /**
     * Posts both tickers for 100 ms later without removing earlier posts. Calling this twice
     * without onPause in between queues each ticker twice.
     */
    @Override
    public final void onResume() {
        // The super call is required: Fragment throws SuperNotCalledException when onResume
        // returns without it.
        super.onResume();
        // Each ticker gets its first run 100 ms after the fragment returns to the foreground.
        primaryHandler.postDelayed(primaryTicker, 100);
        secondaryHandler.postDelayed(secondaryTicker, 100);
    }


    // Highlights and sets the verse lines for the current playback position.
    public final void updateProgress(long currentProgressMs) {
        // Holds the position cast to int. The cast keeps only the low 32 bits, so a long above
        // Integer.MAX_VALUE, about 24.8 days of milliseconds, would wrap to a negative value and
        // match no block.
        int progressMs;
        // One try surrounds all the blocks, so any exception, for example from a static text view
        // that is null, ends this call. Every block after the failing one is skipped until the
        // next call.
        try {
            //Cue subtitles based on the current progress
            progressMs = (int)currentProgressMs;

            // The first group of blocks sets only colours, giving the footer and header the same
            // pattern: #00baff on the highlighted line and #ffffff on the other. Each interval
            // excludes both ends, so a position equal to a bound matches no block and keeps the
            // previous call's colours. For example, 5000 ms matches only this block and highlights
            // both title lines, while 13000 keeps whatever 12900 set.
            if (progressMs > cueBound00 && progressMs < cueBound01) {
                FooterTextFragment.titleText.setTextColor(Color.parseColor("#00baff"));
                FooterTextFragment.subtitleText.setTextColor(Color.parseColor("#ffffff"));
                HeaderTextFragment.titleText.setTextColor(Color.parseColor("#00baff"));
                HeaderTextFragment.subtitleText.setTextColor(Color.parseColor("#ffffff"));
            }
            // 20000 ms falls here, between 13000 and 24000. The subtitles take the highlight and
            // the titles turn white, while the text blocks below still show verse 01.
            if (progressMs > cueBound01 && progressMs < cueBound02) {
                FooterTextFragment.subtitleText.setTextColor(Color.parseColor("#00baff"));
                FooterTextFragment.titleText.setTextColor(Color.parseColor("#ffffff"));
                HeaderTextFragment.subtitleText.setTextColor(Color.parseColor("#00baff"));
                HeaderTextFragment.titleText.setTextColor(Color.parseColor("#ffffff"));
            }
            if (progressMs > cueBound02 && progressMs < cueBound03) {
                FooterTextFragment.titleText.setTextColor(Color.parseColor("#00baff"));
                FooterTextFragment.subtitleText.setTextColor(Color.parseColor("#ffffff"));
                HeaderTextFragment.titleText.setTextColor(Color.parseColor("#00baff"));
                HeaderTextFragment.subtitleText.setTextColor(Color.parseColor("#ffffff"));
            }
            if (progressMs > cueBound03 && progressMs < cueBound04) {
                FooterTextFragment.subtitleText.setTextColor(Color.parseColor("#00baff"));
                FooterTextFragment.titleText.setTextColor(Color.parseColor("#ffffff"));
                HeaderTextFragment.subtitleText.setTextColor(Color.parseColor("#00baff"));
                HeaderTextFragment.titleText.setTextColor(Color.parseColor("#ffffff"));
            }
            if (progressMs > cueBound04 && progressMs < cueBound05) {
                FooterTextFragment.titleText.setTextColor(Color.parseColor("#00baff"));
                FooterTextFragment.subtitleText.setTextColor(Color.parseColor("#ffffff"));
                HeaderTextFragment.titleText.setTextColor(Color.parseColor("#00baff"));
                HeaderTextFragment.subtitleText.setTextColor(Color.parseColor("#ffffff"));
            }
            if (progressMs > cueBound05 && progressMs < cueBound06) {
                FooterTextFragment.subtitleText.setTextColor(Color.parseColor("#00baff"));
                FooterTextFragment.titleText.setTextColor(Color.parseColor("#ffffff"));
                HeaderTextFragment.subtitleText.setTextColor(Color.parseColor("#00baff"));
                HeaderTextFragment.titleText.setTextColor(Color.parseColor("#ffffff"));
            }
            if (progressMs > cueBound06 && progressMs < cueBound07) {
                FooterTextFragment.titleText.setTextColor(Color.parseColor("#00baff"));
                FooterTextFragment.subtitleText.setTextColor(Color.parseColor("#ffffff"));
                HeaderTextFragment.titleText.setTextColor(Color.parseColor("#00baff"));
                HeaderTextFragment.subtitleText.setTextColor(Color.parseColor("#ffffff"));
            }
            if (progressMs > cueBound07 && progressMs < cueBound08) {
                FooterTextFragment.subtitleText.setTextColor(Color.parseColor("#00baff"));
                FooterTextFragment.titleText.setTextColor(Color.parseColor("#ffffff"));
                HeaderTextFragment.subtitleText.setTextColor(Color.parseColor("#00baff"));
                HeaderTextFragment.titleText.setTextColor(Color.parseColor("#ffffff"));
            }
            if (progressMs > cueBound08 && progressMs < cueBound09) {
                FooterTextFragment.titleText.setTextColor(Color.parseColor("#00baff"));
                FooterTextFragment.subtitleText.setTextColor(Color.parseColor("#ffffff"));
                HeaderTextFragment.titleText.setTextColor(Color.parseColor("#00baff"));
                HeaderTextFragment.subtitleText.setTextColor(Color.parseColor("#ffffff"));
            }
            if (progressMs > cueBound09 && progressMs < cueBound10) {
                FooterTextFragment.subtitleText.setTextColor(Color.parseColor("#00baff"));
                FooterTextFragment.titleText.setTextColor(Color.parseColor("#ffffff"));
                HeaderTextFragment.subtitleText.setTextColor(Color.parseColor("#00baff"));
                HeaderTextFragment.titleText.setTextColor(Color.parseColor("#ffffff"));
            }
            if (progressMs > cueBound10 && progressMs < cueBound11) {
                FooterTextFragment.titleText.setTextColor(Color.parseColor("#00baff"));
                FooterTextFragment.subtitleText.setTextColor(Color.parseColor("#ffffff"));
                HeaderTextFragment.titleText.setTextColor(Color.parseColor("#00baff"));
                HeaderTextFragment.subtitleText.setTextColor(Color.parseColor("#ffffff"));
            }
            if (progressMs > cueBound11 && progressMs < cueBound12) {
                FooterTextFragment.subtitleText.setTextColor(Color.parseColor("#00baff"));
                FooterTextFragment.titleText.setTextColor(Color.parseColor("#ffffff"));
                HeaderTextFragment.subtitleText.setTextColor(Color.parseColor("#00baff"));
                HeaderTextFragment.titleText.setTextColor(Color.parseColor("#ffffff"));
            }
            if (progressMs > cueBound12 && progressMs < cueBound13) {
                FooterTextFragment.titleText.setTextColor(Color.parseColor("#00baff"));
                FooterTextFragment.subtitleText.setTextColor(Color.parseColor("#ffffff"));
                HeaderTextFragment.titleText.setTextColor(Color.parseColor("#00baff"));
                HeaderTextFragment.subtitleText.setTextColor(Color.parseColor("#ffffff"));
            }
            if (progressMs > cueBound13 && progressMs < cueBound14) {
                FooterTextFragment.subtitleText.setTextColor(Color.parseColor("#00baff"));
                FooterTextFragment.titleText.setTextColor(Color.parseColor("#ffffff"));
                HeaderTextFragment.subtitleText.setTextColor(Color.parseColor("#00baff"));
                HeaderTextFragment.titleText.setTextColor(Color.parseColor("#ffffff"));
            }
            if (progressMs > cueBound14 && progressMs < cueBound15) {
                FooterTextFragment.titleText.setTextColor(Color.parseColor("#00baff"));
                FooterTextFragment.subtitleText.setTextColor(Color.parseColor("#ffffff"));
                HeaderTextFragment.titleText.setTextColor(Color.parseColor("#00baff"));
                HeaderTextFragment.subtitleText.setTextColor(Color.parseColor("#ffffff"));
            }
            if (progressMs > cueBound15 && progressMs < cueBound16) {
                FooterTextFragment.subtitleText.setTextColor(Color.parseColor("#00baff"));
                FooterTextFragment.titleText.setTextColor(Color.parseColor("#ffffff"));
                HeaderTextFragment.subtitleText.setTextColor(Color.parseColor("#00baff"));
                HeaderTextFragment.titleText.setTextColor(Color.parseColor("#ffffff"));
            }
            if (progressMs > cueBound16 && progressMs < cueBound17) {
                FooterTextFragment.titleText.setTextColor(Color.parseColor("#00baff"));
                FooterTextFragment.subtitleText.setTextColor(Color.parseColor("#ffffff"));
                HeaderTextFragment.titleText.setTextColor(Color.parseColor("#00baff"));
                HeaderTextFragment.subtitleText.setTextColor(Color.parseColor("#ffffff"));
            }
            if (progressMs > cueBound17 && progressMs < cueBound18) {
                FooterTextFragment.subtitleText.setTextColor(Color.parseColor("#00baff"));
                FooterTextFragment.titleText.setTextColor(Color.parseColor("#ffffff"));
                HeaderTextFragment.subtitleText.setTextColor(Color.parseColor("#00baff"));
                HeaderTextFragment.titleText.setTextColor(Color.parseColor("#ffffff"));
            }
            if (progressMs > cueBound18 && progressMs < cueBound19) {
                FooterTextFragment.titleText.setTextColor(Color.parseColor("#00baff"));
                FooterTextFragment.subtitleText.setTextColor(Color.parseColor("#ffffff"));
                HeaderTextFragment.titleText.setTextColor(Color.parseColor("#00baff"));
                HeaderTextFragment.subtitleText.setTextColor(Color.parseColor("#ffffff"));
            }
            if (progressMs > cueBound19 && progressMs < cueBound20) {
                FooterTextFragment.subtitleText.setTextColor(Color.parseColor("#00baff"));
                FooterTextFragment.titleText.setTextColor(Color.parseColor("#ffffff"));
                HeaderTextFragment.subtitleText.setTextColor(Color.parseColor("#00baff"));
                HeaderTextFragment.titleText.setTextColor(Color.parseColor("#ffffff"));
            }
            if (progressMs > cueBound20 && progressMs < cueBound21) {
                FooterTextFragment.titleText.setTextColor(Color.parseColor("#00baff"));
                FooterTextFragment.subtitleText.setTextColor(Color.parseColor("#ffffff"));
                HeaderTextFragment.titleText.setTextColor(Color.parseColor("#00baff"));
                HeaderTextFragment.subtitleText.setTextColor(Color.parseColor("#ffffff"));
            }
            if (progressMs > cueBound21 && progressMs < cueBound22) {
                FooterTextFragment.subtitleText.setTextColor(Color.parseColor("#00baff"));
                FooterTextFragment.titleText.setTextColor(Color.parseColor("#ffffff"));
                HeaderTextFragment.subtitleText.setTextColor(Color.parseColor("#00baff"));
                HeaderTextFragment.titleText.setTextColor(Color.parseColor("#ffffff"));
            }
            if (progressMs > cueBound22 && progressMs < cueBound23) {
                FooterTextFragment.subtitleText.setTextColor(Color.parseColor("#00baff"));
                FooterTextFragment.titleText.setTextColor(Color.parseColor("#ffffff"));
                HeaderTextFragment.subtitleText.setTextColor(Color.parseColor("#00baff"));
                HeaderTextFragment.titleText.setTextColor(Color.parseColor("#ffffff"));
            }
            if (progressMs > cueBound23 && progressMs < cueBound24) {
                FooterTextFragment.subtitleText.setTextColor(Color.parseColor("#00baff"));
                FooterTextFragment.titleText.setTextColor(Color.parseColor("#ffffff"));
                HeaderTextFragment.subtitleText.setTextColor(Color.parseColor("#00baff"));
                HeaderTextFragment.titleText.setTextColor(Color.parseColor("#ffffff"));
            }
            if (progressMs > cueBound24 && progressMs < cueBound25) {
                FooterTextFragment.subtitleText.setTextColor(Color.parseColor("#00baff"));
                FooterTextFragment.titleText.setTextColor(Color.parseColor("#ffffff"));
                HeaderTextFragment.subtitleText.setTextColor(Color.parseColor("#00baff"));
                HeaderTextFragment.titleText.setTextColor(Color.parseColor("#ffffff"));
            }
            if (progressMs > cueBound25 && progressMs < cueBound26) {
                FooterTextFragment.subtitleText.setTextColor(Color.parseColor("#00baff"));
                FooterTextFragment.titleText.setTextColor(Color.parseColor("#ffffff"));
                HeaderTextFragment.subtitleText.setTextColor(Color.parseColor("#00baff"));
                HeaderTextFragment.titleText.setTextColor(Color.parseColor("#ffffff"));
            }
            if (progressMs > cueBound26 && progressMs < cueBound27) {
                FooterTextFragment.subtitleText.setTextColor(Color.parseColor("#00baff"));
                FooterTextFragment.titleText.setTextColor(Color.parseColor("#ffffff"));
                HeaderTextFragment.subtitleText.setTextColor(Color.parseColor("#00baff"));
                HeaderTextFragment.titleText.setTextColor(Color.parseColor("#ffffff"));
            }
            if (progressMs > cueBound27 && progressMs < cueBound28) {
                FooterTextFragment.subtitleText.setTextColor(Color.parseColor("#00baff"));
                FooterTextFragment.titleText.setTextColor(Color.parseColor("#ffffff"));
                HeaderTextFragment.subtitleText.setTextColor(Color.parseColor("#00baff"));
                HeaderTextFragment.titleText.setTextColor(Color.parseColor("#ffffff"));
            }
            if (progressMs > cueBound28 && progressMs < cueBound29) {
                FooterTextFragment.subtitleText.setTextColor(Color.parseColor("#00baff"));
                FooterTextFragment.titleText.setTextColor(Color.parseColor("#ffffff"));
                HeaderTextFragment.subtitleText.setTextColor(Color.parseColor("#00baff"));
                HeaderTextFragment.titleText.setTextColor(Color.parseColor("#ffffff"));
            }
            if (progressMs > cueBound29 && progressMs < cueBound30) {
                FooterTextFragment.subtitleText.setTextColor(Color.parseColor("#00baff"));
                FooterTextFragment.titleText.setTextColor(Color.parseColor("#ffffff"));
                HeaderTextFragment.subtitleText.setTextColor(Color.parseColor("#00baff"));
                HeaderTextFragment.titleText.setTextColor(Color.parseColor("#ffffff"));
            }
            if (progressMs > cueBound30 && progressMs < cueBound31) {
                FooterTextFragment.subtitleText.setTextColor(Color.parseColor("#00baff"));
                FooterTextFragment.titleText.setTextColor(Color.parseColor("#ffffff"));
                HeaderTextFragment.subtitleText.setTextColor(Color.parseColor("#00baff"));
                HeaderTextFragment.titleText.setTextColor(Color.parseColor("#ffffff"));
            }
            if (progressMs > cueBound31 && progressMs < cueBound32) {
                FooterTextFragment.subtitleText.setTextColor(Color.parseColor("#00baff"));
                FooterTextFragment.titleText.setTextColor(Color.parseColor("#ffffff"));
                HeaderTextFragment.subtitleText.setTextColor(Color.parseColor("#00baff"));
                HeaderTextFragment.titleText.setTextColor(Color.parseColor("#ffffff"));
            }
            if (progressMs > cueBound32 && progressMs < cueBound33) {
                FooterTextFragment.subtitleText.setTextColor(Color.parseColor("#00baff"));
                FooterTextFragment.titleText.setTextColor(Color.parseColor("#ffffff"));
                HeaderTextFragment.subtitleText.setTextColor(Color.parseColor("#00baff"));
                HeaderTextFragment.titleText.setTextColor(Color.parseColor("#ffffff"));
            }
            if (progressMs > cueBound33 && progressMs < cueBound34) {
                FooterTextFragment.subtitleText.setTextColor(Color.parseColor("#00baff"));
                FooterTextFragment.titleText.setTextColor(Color.parseColor("#ffffff"));
                HeaderTextFragment.subtitleText.setTextColor(Color.parseColor("#00baff"));
                HeaderTextFragment.titleText.setTextColor(Color.parseColor("#ffffff"));
            }
            if (progressMs > cueBound34 && progressMs < cueBound35) {
                FooterTextFragment.subtitleText.setTextColor(Color.parseColor("#00baff"));
                FooterTextFragment.titleText.setTextColor(Color.parseColor("#ffffff"));
                HeaderTextFragment.subtitleText.setTextColor(Color.parseColor("#00baff"));
                HeaderTextFragment.titleText.setTextColor(Color.parseColor("#ffffff"));
            }
            if (progressMs > cueBound35 && progressMs < cueBound36) {
                FooterTextFragment.subtitleText.setTextColor(Color.parseColor("#00baff"));
                FooterTextFragment.titleText.setTextColor(Color.parseColor("#ffffff"));
                HeaderTextFragment.subtitleText.setTextColor(Color.parseColor("#00baff"));
                HeaderTextFragment.titleText.setTextColor(Color.parseColor("#ffffff"));
            }
            if (progressMs > cueBound36 && progressMs < cueBound37) {
                FooterTextFragment.subtitleText.setTextColor(Color.parseColor("#00baff"));
                FooterTextFragment.titleText.setTextColor(Color.parseColor("#ffffff"));
                HeaderTextFragment.subtitleText.setTextColor(Color.parseColor("#00baff"));
                HeaderTextFragment.titleText.setTextColor(Color.parseColor("#ffffff"));
            }
            if (progressMs > cueBound37 && progressMs < cueBound38) {
                FooterTextFragment.subtitleText.setTextColor(Color.parseColor("#00baff"));
                FooterTextFragment.titleText.setTextColor(Color.parseColor("#ffffff"));
                HeaderTextFragment.subtitleText.setTextColor(Color.parseColor("#00baff"));
                HeaderTextFragment.titleText.setTextColor(Color.parseColor("#ffffff"));
            }
            if (progressMs > cueBound38 && progressMs < cueBound39) {
                FooterTextFragment.subtitleText.setTextColor(Color.parseColor("#00baff"));
                FooterTextFragment.titleText.setTextColor(Color.parseColor("#ffffff"));
                HeaderTextFragment.subtitleText.setTextColor(Color.parseColor("#00baff"));
                HeaderTextFragment.titleText.setTextColor(Color.parseColor("#ffffff"));
            }
            if (progressMs > cueBound39 && progressMs < cueBound40) {
                FooterTextFragment.subtitleText.setTextColor(Color.parseColor("#00baff"));
                FooterTextFragment.titleText.setTextColor(Color.parseColor("#ffffff"));
                HeaderTextFragment.subtitleText.setTextColor(Color.parseColor("#00baff"));
                HeaderTextFragment.titleText.setTextColor(Color.parseColor("#ffffff"));
            }
            if (progressMs > cueBound40 && progressMs < cueBound41) {
                FooterTextFragment.subtitleText.setTextColor(Color.parseColor("#00baff"));
                FooterTextFragment.titleText.setTextColor(Color.parseColor("#ffffff"));
                HeaderTextFragment.subtitleText.setTextColor(Color.parseColor("#00baff"));
                HeaderTextFragment.titleText.setTextColor(Color.parseColor("#ffffff"));
            }
            if (progressMs > cueBound41 && progressMs < cueBound42) {
                FooterTextFragment.subtitleText.setTextColor(Color.parseColor("#00baff"));
                FooterTextFragment.titleText.setTextColor(Color.parseColor("#ffffff"));
                HeaderTextFragment.subtitleText.setTextColor(Color.parseColor("#00baff"));
                HeaderTextFragment.titleText.setTextColor(Color.parseColor("#ffffff"));
            }
            if (progressMs > cueBound42 && progressMs < cueBound43) {
                FooterTextFragment.subtitleText.setTextColor(Color.parseColor("#00baff"));
                FooterTextFragment.titleText.setTextColor(Color.parseColor("#ffffff"));
                HeaderTextFragment.subtitleText.setTextColor(Color.parseColor("#00baff"));
                HeaderTextFragment.titleText.setTextColor(Color.parseColor("#ffffff"));
            }
            if (progressMs > cueBound43 && progressMs < cueBound44) {
                FooterTextFragment.subtitleText.setTextColor(Color.parseColor("#00baff"));
                FooterTextFragment.titleText.setTextColor(Color.parseColor("#ffffff"));
                HeaderTextFragment.subtitleText.setTextColor(Color.parseColor("#00baff"));
                HeaderTextFragment.titleText.setTextColor(Color.parseColor("#ffffff"));
            }
            if (progressMs > cueBound44 && progressMs < cueBound45) {
                FooterTextFragment.subtitleText.setTextColor(Color.parseColor("#00baff"));
                FooterTextFragment.titleText.setTextColor(Color.parseColor("#ffffff"));
                HeaderTextFragment.subtitleText.setTextColor(Color.parseColor("#00baff"));
                HeaderTextFragment.titleText.setTextColor(Color.parseColor("#ffffff"));
            }
            if (progressMs > cueBound45 && progressMs < cueBound46) {
                FooterTextFragment.subtitleText.setTextColor(Color.parseColor("#00baff"));
                FooterTextFragment.titleText.setTextColor(Color.parseColor("#ffffff"));
                HeaderTextFragment.subtitleText.setTextColor(Color.parseColor("#00baff"));
                HeaderTextFragment.titleText.setTextColor(Color.parseColor("#ffffff"));
            }

            // The text blocks follow. Each spans two colour intervals, from one even-numbered
            // bound to the next, so the verse stays on screen while the highlight moves between
            // its lines. setText runs on every call inside a span, not only at its start, so the
            // same strings are applied again on each call that lands there.
            if (progressMs > cueBound00 && progressMs < cueBound02) {
                FooterTextFragment.titleText.setText(R.string.mala_verse_01_title);
                FooterTextFragment.subtitleText.setText(R.string.mala_verse_01_subtitle);

                HeaderTextFragment.titleText.setText(R.string.mala_verse_01_header_title);
                HeaderTextFragment.subtitleText.setText(R.string.mala_verse_01_header_subtitle);
            }
            // For example, 40000 ms lies between cueBound02 (24000) and cueBound04 (50000), so
            // verse 02 is shown. Because 40000 is also past cueBound03, the subtitles carry the
            // highlight.
            if (progressMs > cueBound02 && progressMs < cueBound04) {
                FooterTextFragment.titleText.setText(R.string.mala_verse_02_title);
                FooterTextFragment.subtitleText.setText(R.string.mala_verse_02_subtitle);

                HeaderTextFragment.titleText.setText(R.string.mala_verse_02_header_title);
                HeaderTextFragment.subtitleText.setText(R.string.mala_verse_02_header_subtitle);
            }
            if (progressMs > cueBound04 && progressMs < cueBound06) {
                FooterTextFragment.titleText.setText(R.string.mala_verse_03_title);
                FooterTextFragment.subtitleText.setText(R.string.mala_verse_03_subtitle);

                HeaderTextFragment.titleText.setText(R.string.mala_verse_03_header_title);
                HeaderTextFragment.subtitleText.setText(R.string.mala_verse_03_header_subtitle);
            }
            if (progressMs > cueBound06 && progressMs < cueBound08) {
                FooterTextFragment.titleText.setText(R.string.mala_verse_04_title);
                FooterTextFragment.subtitleText.setText(R.string.mala_verse_04_subtitle);

                HeaderTextFragment.titleText.setText(R.string.mala_verse_04_header_title);
                HeaderTextFragment.subtitleText.setText(R.string.mala_verse_04_header_subtitle);
            }
            if (progressMs > cueBound08 && progressMs < cueBound10) {
                FooterTextFragment.titleText.setText(R.string.mala_verse_05_title);
                FooterTextFragment.subtitleText.setText(R.string.mala_verse_05_subtitle);

                HeaderTextFragment.titleText.setText(R.string.mala_verse_05_header_title);
                HeaderTextFragment.subtitleText.setText(R.string.mala_verse_05_header_subtitle);
            }
            if (progressMs > cueBound10 && progressMs < cueBound12) {
                FooterTextFragment.titleText.setText(R.string.mala_verse_06_title);
                FooterTextFragment.subtitleText.setText(R.string.mala_verse_06_subtitle);

                HeaderTextFragment.titleText.setText(R.string.mala_verse_06_header_title);
                HeaderTextFragment.subtitleText.setText(R.string.mala_verse_06_header_subtitle);
            }
            if (progressMs > cueBound12 && progressMs < cueBound14) {
                FooterTextFragment.titleText.setText(R.string.mala_verse_07_title);
                FooterTextFragment.subtitleText.setText(R.string.mala_verse_07_subtitle);

                HeaderTextFragment.titleText.setText(R.string.mala_verse_07_header_title);
                HeaderTextFragment.subtitleText.setText(R.string.mala_verse_07_header_subtitle);
            }
            if (progressMs > cueBound14 && progressMs < cueBound16) {
                FooterTextFragment.titleText.setText(R.string.mala_verse_08_title);
                FooterTextFragment.subtitleText.setText(R.string.mala_verse_08_subtitle);

                HeaderTextFragment.titleText.setText(R.string.mala_verse_08_header_title);
                HeaderTextFragment.subtitleText.setText(R.string.mala_verse_08_header_subtitle);
            }
            if (progressMs > cueBound16 && progressMs < cueBound18) {
                FooterTextFragment.titleText.setText(R.string.mala_verse_09_title);
                FooterTextFragment.subtitleText.setText(R.string.mala_verse_09_subtitle);

                HeaderTextFragment.titleText.setText(R.string.mala_verse_09_header_title);
                HeaderTextFragment.subtitleText.setText(R.string.mala_verse_09_header_subtitle);
            }

            // Verse 10 covers 220000 to 246000 ms. A position of exactly 220000 or 246000 matches
            // neither neighbouring span, so it keeps the verse set by the previous call.
            if (progressMs > cueBound18 && progressMs < cueBound20) {
                FooterTextFragment.titleText.setText(R.string.mala_verse_10_title);
                FooterTextFragment.subtitleText.setText(R.string.mala_verse_10_subtitle);

                HeaderTextFragment.titleText.setText(R.string.mala_verse_10_header_title);
                HeaderTextFragment.subtitleText.setText(R.string.mala_verse_10_header_subtitle);
            }
            if (progressMs > cueBound20 && progressMs < cueBound22) {
                FooterTextFragment.titleText.setText(R.string.mala_verse_11_title);
                FooterTextFragment.subtitleText.setText(R.string.mala_verse_11_subtitle);

                HeaderTextFragment.titleText.setText(R.string.mala_verse_11_header_title);
                HeaderTextFragment.subtitleText.setText(R.string.mala_verse_11_header_subtitle);
            }
            if (progressMs > cueBound22 && progressMs < cueBound24) {
                FooterTextFragment.titleText.setText(R.string.mala_verse_12_title);
                FooterTextFragment.subtitleText.setText(R.string.mala_verse_12_subtitle);

                HeaderTextFragment.titleText.setText(R.string.mala_verse_12_header_title);
                HeaderTextFragment.subtitleText.setText(R.string.mala_verse_12_header_subtitle);
            }
            if (progressMs > cueBound24 && progressMs < cueBound26) {
                FooterTextFragment.titleText.setText(R.string.mala_verse_13_title);
                FooterTextFragment.subtitleText.setText(R.string.mala_verse_13_subtitle);

                HeaderTextFragment.titleText.setText(R.string.mala_verse_13_header_title);
                HeaderTextFragment.subtitleText.setText(R.string.mala_verse_13_header_subtitle);
            }
            if (progressMs > cueBound26 && progressMs < cueBound28) {
                FooterTextFragment.titleText.setText(R.string.mala_verse_14_title);
                FooterTextFragment.subtitleText.setText(R.string.mala_verse_14_subtitle);

                HeaderTextFragment.titleText.setText(R.string.mala_verse_14_header_title);
                HeaderTextFragment.subtitleText.setText(R.string.mala_verse_14_header_subtitle);
            }
            if (progressMs > cueBound28 && progressMs < cueBound30) {
                FooterTextFragment.titleText.setText(R.string.mala_verse_15_title);
                FooterTextFragment.subtitleText.setText(R.string.mala_verse_15_subtitle);

                HeaderTextFragment.titleText.setText(R.string.mala_verse_15_header_title);
                HeaderTextFragment.subtitleText.setText(R.string.mala_verse_15_header_subtitle);
            }
            if (progressMs > cueBound30 && progressMs < cueBound32) {
                FooterTextFragment.titleText.setText(R.string.mala_verse_16_title);
                FooterTextFragment.subtitleText.setText(R.string.mala_verse_16_subtitle);

                HeaderTextFragment.titleText.setText(R.string.mala_verse_16_header_title);
                HeaderTextFragment.subtitleText.setText(R.string.mala_verse_16_header_subtitle);
            }
            if (progressMs > cueBound32 && progressMs < cueBound34) {
                FooterTextFragment.titleText.setText(R.string.mala_verse_17_title);
                FooterTextFragment.subtitleText.setText(R.string.mala_verse_17_subtitle);

                HeaderTextFragment.titleText.setText(R.string.mala_verse_17_header_title);
                HeaderTextFragment.subtitleText.setText(R.string.mala_verse_17_header_subtitle);
            }
            if (progressMs > cueBound34 && progressMs < cueBound36) {
                FooterTextFragment.titleText.setText(R.string.mala_verse_18_title);
                FooterTextFragment.subtitleText.setText(R.string.mala_verse_18_subtitle);

                HeaderTextFragment.titleText.setText(R.string.mala_verse_18_header_title);
                HeaderTextFragment.subtitleText.setText(R.string.mala_verse_18_header_subtitle);
            }
            if (progressMs > cueBound36 && progressMs < cueBound38) {
                FooterTextFragment.titleText.setText(R.string.mala_verse_19_title);
                FooterTextFragment.subtitleText.setText(R.string.mala_verse_19_subtitle);

                HeaderTextFragment.titleText.setText(R.string.mala_verse_19_header_title);
                HeaderTextFragment.subtitleText.setText(R.string.mala_verse_19_header_subtitle);
            }
            if (progressMs > cueBound38 && progressMs < cueBound40) {
                FooterTextFragment.titleText.setText(R.string.mala_verse_20_title);
                FooterTextFragment.subtitleText.setText(R.string.mala_verse_20_subtitle);

                HeaderTextFragment.titleText.setText(R.string.mala_verse_20_header_title);
                HeaderTextFragment.subtitleText.setText(R.string.mala_verse_20_header_subtitle);
            }
            if (progressMs > cueBound40 && progressMs < cueBound42) {
                FooterTextFragment.titleText.setText(R.string.mala_verse_21_title);
                FooterTextFragment.subtitleText.setText(R.string.mala_verse_21_subtitle);

                HeaderTextFragment.titleText.setText(R.string.mala_verse_21_header_title);
                HeaderTextFragment.subtitleText.setText(R.string.mala_verse_21_header_subtitle);
            }
            if (progressMs > cueBound42 && progressMs < cueBound44) {
                FooterTextFragment.titleText.setText(R.string.mala_verse_22_title);
                FooterTextFragment.subtitleText.setText(R.string.mala_verse_22_subtitle);

                HeaderTextFragment.titleText.setText(R.string.mala_verse_22_header_title);
                HeaderTextFragment.subtitleText.setText(R.string.mala_verse_22_header_subtitle);
            }
            // Last text block, 540000 to 575000 ms. Verse 23 stays on screen until a position
            // below 540000 arrives or onCompletion's reset replaces it.
            if (progressMs > cueBound44 && progressMs < cueBound46) {
                FooterTextFragment.titleText.setText(R.string.mala_verse_23_title);
                FooterTextFragment.subtitleText.setText(R.string.mala_verse_23_subtitle);

                HeaderTextFragment.titleText.setText(R.string.mala_verse_23_header_title);
                HeaderTextFragment.subtitleText.setText(R.string.mala_verse_23_header_subtitle);
            }
        }
        catch (Exception e) { }
    }


    /**
     * Runs when trackPlayer reaches the end of its track; chimePlayer has its own listener. While
     * playCount is below CountFragment.targetCount the track plays again. Otherwise the text and
     * counters go back to their starting values.
     */
    @Override
    public final void onCompletion(MediaPlayer mp) {
        // Chooses between a repeat and the final reset. With targetCount 3, the first end sees 1 <
        // 3 and starts play 2, and the second sees 2 < 3 and starts play 3. The third sees 3 < 3
        // as false and resets, so the track sounds targetCount times in all.
        if (playCount < CountFragment.targetCount) {
            // elapsedMs is computed before playCount is raised, so it counts the plays already
            // finished. For example, segmentMs 420000 and playCount 2 give 840000 when the second
            // play ends.
            elapsedMs = segmentMs * playCount;
            playCount = playCount + 1;
            // playTrack resets trackPlayer and loads the track again from the start. If it fails,
            // the exception is printed inside playTrack and this method still returns normally
            // with playCount already raised.
            playTrack();
        }
        else {
            // Returns both text areas to verse 01 with no line highlighted and the hints hidden.
            // updateProgress recolours them once a new play passes 20 ms.
            playButton.setBackgroundResource(R.drawable.counter_player_play_button);
            FooterTextFragment.titleText.setText(R.string.mala_verse_01_title);
            FooterTextFragment.subtitleText.setText(R.string.mala_verse_01_subtitle);
            HeaderTextFragment.titleText.setText(R.string.mala_verse_01_header_title);
            HeaderTextFragment.subtitleText.setText(R.string.mala_verse_01_header_subtitle);

            // All four lines are set white, which no block in updateProgress does: each of those
            // leaves one line of every pair highlighted.
            FooterTextFragment.titleText.setTextColor(Color.parseColor("#ffffff"));
            FooterTextFragment.subtitleText.setTextColor(Color.parseColor("#ffffff"));
            HeaderTextFragment.titleText.setTextColor(Color.parseColor("#ffffff"));
            HeaderTextFragment.subtitleText.setTextColor(Color.parseColor("#ffffff"));
            // Both hintText views are hidden when the last play ends, and no other method in this
            // class changes their visibility.
            FooterTextFragment.hintText.setVisibility(View.INVISIBLE);
            HeaderTextFragment.hintText.setVisibility(View.INVISIBLE);
            // Reset.
            elapsedMs = 0;
            // After this, until something sets segmentMs again, every later repeat computes
            // elapsedMs as 0.
            segmentMs = 0; // The length of each track to be played.
            totalMs = 0;   // The total length requested to be played.
            // This method leaves CountFragment.targetCount unchanged. Within this class, only
            // onDestroy writes it.
            playCount = 1;
            // isPlaying drops to false only here and in onDestroy. Between repeats it stays true,
            // because each playTrack call sets it again after starting.
            isPlaying = false;
        }
    }

}
