/*
 * Plays one raw audio clip for a number of passes taken from CountFragment.countMode, tints and
 * swaps the lyric lines shown by HindiLyricsFragment and EnglishLyricsFragment according to a
 * playback timestamp, and sizes the player buttons by the screen's smallest width. Much of the
 * state is held in static fields, such as the two MediaPlayers, the play and chime buttons, the
 * pass counter and the progress times, so it is shared across every instance of the fragment.
 * onCreateView must run first: it creates both players, finds the buttons and attaches the click
 * and completion listeners that playClip, onCompletion and onDestroy rely on. playClip starts a
 * pass and posts a progress ticker, and onCompletion either starts the next pass or resets the
 * lyrics and counters. onDestroy releases both players and clears every handler queue.
 */
package app.aarti.pager;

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

import java.io.IOException;

/**
 * Suppresses lint's static-field-leak warning, which the static Button and MediaPlayer fields
 * below would raise because each of them refers to a view or a player created for one view of this
 * fragment.
 */
@SuppressLint("StaticFieldLeak")
public class PlaybackFragment extends Fragment implements MediaPlayer.OnCompletionListener {

    /**
     * Seven background drawable ids in a fixed order, so the valid indexes are 0 to 6.
     */
    public final int[] iconIds = {
            R.drawable.ic_background_1,
            R.drawable.ic_background_2,
            R.drawable.ic_background_3,
            R.drawable.ic_background_4,
            R.drawable.ic_background_5,
            R.drawable.ic_background_6,
            R.drawable.ic_background_7
    };

    /**
     * Holds a single entry, and playClip always reads index 0, so every pass plays this same clip.
     */
    public final int[] audioResourceIds = {
            R.raw.aaj_ki_aarti
    };

    /**
     * Created fresh in onCreateView, reset and given the clip again by playClip for each pass, and
     * released in onDestroy. Because it is static, a newly created fragment view replaces the
     * instance seen by every other holder of this field.
     */
    public static MediaPlayer mediaPlayer;
    /**
     * Built with MediaPlayer.create, which returns an already prepared player, and given its own
     * completion listener, so onCompletion in this class only fires for mediaPlayer.
     */
    public static MediaPlayer chimePlayer;
    /**
     * Its background switches to the pause drawable when playClip starts a pass and back to the
     * play drawable in onDestroy and on the last completion.
     */
    public static Button playButton;
    /**
     * Found in onCreateView under ids that differ from these names: btnRewind, btnFastForward and
     * btnRepeat respectively.
     */
    public Button idleButton, rotationButton, stopButton;
    /**
     * Found under the btnNext id and resized together with the other buttons by the apply...Layout
     * methods.
     */
    public static Button chimeButton;
    /**
     * This is the 1-based number of the pass now playing. onDestroy and the last onCompletion set it back
     * to 1.
     */
    public static int trackIndex = 1;
    /**
     * On each completion that is followed by another pass, onCompletion sets progressTime to
     * stepDuration times the number of finished passes. With stepDuration 248000 and trackIndex 2,
     * progressTime becomes 496000 and the third pass starts. All three values are set to zero
     * after the last pass.
     */
    public static long totalTime, progressTime, stepDuration;
    /**
     * Both animations are loaded in onCreateView from the animation and anti_animation resources.
     */
    public Animation fadeInAnimation, fadeOutAnimation;
    /**
     * isPlaying turns true in playClip once start succeeds, and false when onDestroy pauses the
     * player or when the last pass completes.
     */
    public static boolean isPlaying, isChimePlaying;
    /**
     * Ascending time points for updateLyrics. Each consecutive pair bounds one colour range, and
     * each even-numbered pair (0-2, 2-4, and so on up to 26-28) bounds one text range. The
     * comparisons are strict, so a timestamp exactly on a boundary matches neither neighbouring
     * range and leaves the views as they were.
     */
    public final int
            boundary0 = 20,
            boundary1 = 20000,
            boundary2 = 26000,
            boundary3 = 47000,
            boundary4 = 52000,
            boundary5 = 58000,
            boundary6 = 63000,
            boundary7 = 68000,
            boundary8 = 88000,
            boundary9 = 94000,
            boundary10 = 100000,
            boundary11 = 105000,
            boundary12 = 110000,
            boundary13 = 115000,
            boundary14 = 120000,
            boundary15 = 141000,
            boundary16 = 147000,
            boundary17 = 153000,
            boundary18 = 158000,
            boundary19 = 163000,
            boundary20 = 168000,
            boundary21 = 174000,
            boundary22 = 194000,
            boundary23 = 200000,
            boundary24 = 205000,
            boundary25 = 210000,
            boundary26 = 215000,
            boundary27 = 220000,
            boundary28 = 226000,
            boundary29 = 248000;
    /**
     * Each no-argument Handler binds to the looper of the thread that constructs the fragment.
     * Because field initialisers run at construction, that thread must have a looper.
     */
    public final Handler handlerFirst = new Handler();
    public final Handler handlerSecond = new Handler();
    /**
     * The tickers differ only by the mode number given with this fragment: 1 and 2 go with the
     * first and second handlers and are posted from onResume, and 0 goes with progressHandler and
     * is posted from playClip.
     */
    public final ProgressTicker firstRunnable = new ProgressTicker(this, 1);
    public final ProgressTicker secondRunnable = new ProgressTicker(this, 2);
    public final Handler progressHandler = new Handler();
    public final ProgressTicker progressTicker = new ProgressTicker(this, 0);
    public boolean isRotating = false, hasStarted = false;
    public int currentStage = 0;

    // Stops playback, releases the player and clears all pending callbacks.
    @Override
    public final void onDestroy() {
        // The framework requires the super call. The release and clean-up steps below then run
        // while the static fields still point at this view's players and buttons.
        super.onDestroy();
        // The chime is stopped here and released below with the main player.
        if (chimePlayer.isPlaying()) {
            if (chimePlayer != null) {
                // stop moves the chime player to its stopped state, and the release call further
                // down frees it.
                chimePlayer.stop();
            }
        }
        // Pausing first lets the shared play button go back to the play icon and clears isPlaying,
        // so whatever reads those statics sees a stopped player.
        if (mediaPlayer.isPlaying()) {
            if (mediaPlayer != null) {
                mediaPlayer.pause();
                isPlaying = false;
                playButton.setBackgroundResource(R.drawable.ic_play);
            }
        }
        // After release these MediaPlayers must not be called again; onCreateView creates fresh instances for
        // the next view.
        mediaPlayer.release();
        // Both releases run even when neither player was playing, so each onCreateView must pair
        // with exactly one onDestroy.
        chimePlayer.release();
        // Clearing the progress handler's whole queue, and not only this ticker, stops anything
        // posted on it from running against the released players.
        progressHandler.removeCallbacks(progressTicker);
        progressHandler.removeCallbacksAndMessages(null);
        // The first and second tickers are cleared here as well as in onPause, so none of them can
        // still be queued after the fragment has gone.
        handlerFirst.removeCallbacks(firstRunnable);
        handlerFirst.removeCallbacksAndMessages(null);
        handlerSecond.removeCallbacks(secondRunnable);
        handlerSecond.removeCallbacksAndMessages(null);
        // Resetting the pass counter to 1 and CountFragment.countMode to 1 means the next session
        // starts at pass 1 with a single pass, until countMode is set again.
        trackIndex = 1;
        CountFragment.countMode = 1;
    }

    // Removes the pending first and second callbacks.
    @Override
    public final void onPause() {
        // Only the first and second tickers stop here. The progress ticker on progressHandler
        // stays queued, so it keeps its schedule while the fragment is paused.
        super.onPause();
        handlerFirst.removeCallbacks(firstRunnable);
        handlerFirst.removeCallbacksAndMessages(null);
        handlerSecond.removeCallbacks(secondRunnable);
        handlerSecond.removeCallbacksAndMessages(null);
    }

    // Schedules the first and second callbacks again.
    @Override
    public final void onResume() {
        super.onResume();
        // Both tickers run again after 100 ms. postDelayed does not replace a pending post, so
        // calling this twice without onPause in between queues each ticker twice.
        handlerFirst.postDelayed(firstRunnable, 100);
        handlerSecond.postDelayed(secondRunnable, 100);
    }

    /*
     * Method to check the current timestamp of the track and updates the lyrics accordingly
     */
    public final void updateLyrics(long timestamp) {
        // Every step sits inside one try whose catch ignores the exception. If the static views of
        // either lyrics fragment are not set yet, the update stops at the first failing call and
        // the remaining updates are skipped.
        try {
            // The long is narrowed to int, which holds every boundary value without loss.
            int time = (int) timestamp;
            // Colour ranges alternate from boundary0 to boundary21: the header is highlighted and
            // the body is white, then the other way round. From boundary21 to boundary29 every
            // range highlights the body. The Hindi and English views always get the same colours.
            if (time > boundary0 && time < boundary1) {
                HindiLyricsFragment.headerText.setTextColor(Color.parseColor("#00baff"));
                HindiLyricsFragment.bodyText.setTextColor(Color.parseColor("#ffffff"));
                EnglishLyricsFragment.headerText.setTextColor(Color.parseColor("#00baff"));
                EnglishLyricsFragment.bodyText.setTextColor(Color.parseColor("#ffffff"));
            }
            // Example: a timestamp of 23000 lies between boundary1 (20000) and boundary2 (26000),
            // so only this block matches and both bodies take the highlight colour.
            if (time > boundary1 && time < boundary2) {
                HindiLyricsFragment.bodyText.setTextColor(Color.parseColor("#00baff"));
                HindiLyricsFragment.headerText.setTextColor(Color.parseColor("#ffffff"));
                EnglishLyricsFragment.bodyText.setTextColor(Color.parseColor("#00baff"));
                EnglishLyricsFragment.headerText.setTextColor(Color.parseColor("#ffffff"));
            }
            if (time > boundary2 && time < boundary3) {
                HindiLyricsFragment.headerText.setTextColor(Color.parseColor("#00baff"));
                HindiLyricsFragment.bodyText.setTextColor(Color.parseColor("#ffffff"));
                EnglishLyricsFragment.headerText.setTextColor(Color.parseColor("#00baff"));
                EnglishLyricsFragment.bodyText.setTextColor(Color.parseColor("#ffffff"));
            }
            if (time > boundary3 && time < boundary4) {
                HindiLyricsFragment.bodyText.setTextColor(Color.parseColor("#00baff"));
                HindiLyricsFragment.headerText.setTextColor(Color.parseColor("#ffffff"));
                EnglishLyricsFragment.bodyText.setTextColor(Color.parseColor("#00baff"));
                EnglishLyricsFragment.headerText.setTextColor(Color.parseColor("#ffffff"));
            }
            if (time > boundary4 && time < boundary5) {
                HindiLyricsFragment.headerText.setTextColor(Color.parseColor("#00baff"));
                HindiLyricsFragment.bodyText.setTextColor(Color.parseColor("#ffffff"));
                EnglishLyricsFragment.headerText.setTextColor(Color.parseColor("#00baff"));
                EnglishLyricsFragment.bodyText.setTextColor(Color.parseColor("#ffffff"));
            }
            if (time > boundary5 && time < boundary6) {
                HindiLyricsFragment.bodyText.setTextColor(Color.parseColor("#00baff"));
                HindiLyricsFragment.headerText.setTextColor(Color.parseColor("#ffffff"));
                EnglishLyricsFragment.bodyText.setTextColor(Color.parseColor("#00baff"));
                EnglishLyricsFragment.headerText.setTextColor(Color.parseColor("#ffffff"));
            }
            if (time > boundary6 && time < boundary7) {
                HindiLyricsFragment.headerText.setTextColor(Color.parseColor("#00baff"));
                HindiLyricsFragment.bodyText.setTextColor(Color.parseColor("#ffffff"));
                EnglishLyricsFragment.headerText.setTextColor(Color.parseColor("#00baff"));
                EnglishLyricsFragment.bodyText.setTextColor(Color.parseColor("#ffffff"));
            }
            if (time > boundary7 && time < boundary8) {
                HindiLyricsFragment.bodyText.setTextColor(Color.parseColor("#00baff"));
                HindiLyricsFragment.headerText.setTextColor(Color.parseColor("#ffffff"));
                EnglishLyricsFragment.bodyText.setTextColor(Color.parseColor("#00baff"));
                EnglishLyricsFragment.headerText.setTextColor(Color.parseColor("#ffffff"));
            }
            if (time > boundary8 && time < boundary9) {
                HindiLyricsFragment.headerText.setTextColor(Color.parseColor("#00baff"));
                HindiLyricsFragment.bodyText.setTextColor(Color.parseColor("#ffffff"));
                EnglishLyricsFragment.headerText.setTextColor(Color.parseColor("#00baff"));
                EnglishLyricsFragment.bodyText.setTextColor(Color.parseColor("#ffffff"));
            }
            if (time > boundary9 && time < boundary10) {
                HindiLyricsFragment.bodyText.setTextColor(Color.parseColor("#00baff"));
                HindiLyricsFragment.headerText.setTextColor(Color.parseColor("#ffffff"));
                EnglishLyricsFragment.bodyText.setTextColor(Color.parseColor("#00baff"));
                EnglishLyricsFragment.headerText.setTextColor(Color.parseColor("#ffffff"));
            }
            if (time > boundary10 && time < boundary11) {
                HindiLyricsFragment.headerText.setTextColor(Color.parseColor("#00baff"));
                HindiLyricsFragment.bodyText.setTextColor(Color.parseColor("#ffffff"));
                EnglishLyricsFragment.headerText.setTextColor(Color.parseColor("#00baff"));
                EnglishLyricsFragment.bodyText.setTextColor(Color.parseColor("#ffffff"));
            }
            if (time > boundary11 && time < boundary12) {
                HindiLyricsFragment.bodyText.setTextColor(Color.parseColor("#00baff"));
                HindiLyricsFragment.headerText.setTextColor(Color.parseColor("#ffffff"));
                EnglishLyricsFragment.bodyText.setTextColor(Color.parseColor("#00baff"));
                EnglishLyricsFragment.headerText.setTextColor(Color.parseColor("#ffffff"));
            }
            if (time > boundary12 && time < boundary13) {
                HindiLyricsFragment.headerText.setTextColor(Color.parseColor("#00baff"));
                HindiLyricsFragment.bodyText.setTextColor(Color.parseColor("#ffffff"));
                EnglishLyricsFragment.headerText.setTextColor(Color.parseColor("#00baff"));
                EnglishLyricsFragment.bodyText.setTextColor(Color.parseColor("#ffffff"));
            }
            if (time > boundary13 && time < boundary14) {
                HindiLyricsFragment.bodyText.setTextColor(Color.parseColor("#00baff"));
                HindiLyricsFragment.headerText.setTextColor(Color.parseColor("#ffffff"));
                EnglishLyricsFragment.bodyText.setTextColor(Color.parseColor("#00baff"));
                EnglishLyricsFragment.headerText.setTextColor(Color.parseColor("#ffffff"));
            }
            if (time > boundary14 && time < boundary15) {
                HindiLyricsFragment.headerText.setTextColor(Color.parseColor("#00baff"));
                HindiLyricsFragment.bodyText.setTextColor(Color.parseColor("#ffffff"));
                EnglishLyricsFragment.headerText.setTextColor(Color.parseColor("#00baff"));
                EnglishLyricsFragment.bodyText.setTextColor(Color.parseColor("#ffffff"));
            }
            if (time > boundary15 && time < boundary16) {
                HindiLyricsFragment.bodyText.setTextColor(Color.parseColor("#00baff"));
                HindiLyricsFragment.headerText.setTextColor(Color.parseColor("#ffffff"));
                EnglishLyricsFragment.bodyText.setTextColor(Color.parseColor("#00baff"));
                EnglishLyricsFragment.headerText.setTextColor(Color.parseColor("#ffffff"));
            }
            if (time > boundary16 && time < boundary17) {
                HindiLyricsFragment.headerText.setTextColor(Color.parseColor("#00baff"));
                HindiLyricsFragment.bodyText.setTextColor(Color.parseColor("#ffffff"));
                EnglishLyricsFragment.headerText.setTextColor(Color.parseColor("#00baff"));
                EnglishLyricsFragment.bodyText.setTextColor(Color.parseColor("#ffffff"));
            }
            if (time > boundary17 && time < boundary18) {
                HindiLyricsFragment.bodyText.setTextColor(Color.parseColor("#00baff"));
                HindiLyricsFragment.headerText.setTextColor(Color.parseColor("#ffffff"));
                EnglishLyricsFragment.bodyText.setTextColor(Color.parseColor("#00baff"));
                EnglishLyricsFragment.headerText.setTextColor(Color.parseColor("#ffffff"));
            }
            if (time > boundary18 && time < boundary19) {
                HindiLyricsFragment.headerText.setTextColor(Color.parseColor("#00baff"));
                HindiLyricsFragment.bodyText.setTextColor(Color.parseColor("#ffffff"));
                EnglishLyricsFragment.headerText.setTextColor(Color.parseColor("#00baff"));
                EnglishLyricsFragment.bodyText.setTextColor(Color.parseColor("#ffffff"));
            }
            if (time > boundary19 && time < boundary20) {
                HindiLyricsFragment.bodyText.setTextColor(Color.parseColor("#00baff"));
                HindiLyricsFragment.headerText.setTextColor(Color.parseColor("#ffffff"));
                EnglishLyricsFragment.bodyText.setTextColor(Color.parseColor("#00baff"));
                EnglishLyricsFragment.headerText.setTextColor(Color.parseColor("#ffffff"));
            }
            if (time > boundary20 && time < boundary21) {
                HindiLyricsFragment.headerText.setTextColor(Color.parseColor("#00baff"));
                HindiLyricsFragment.bodyText.setTextColor(Color.parseColor("#ffffff"));
                EnglishLyricsFragment.headerText.setTextColor(Color.parseColor("#00baff"));
                EnglishLyricsFragment.bodyText.setTextColor(Color.parseColor("#ffffff"));
            }
            if (time > boundary21 && time < boundary22) {
                HindiLyricsFragment.bodyText.setTextColor(Color.parseColor("#00baff"));
                HindiLyricsFragment.headerText.setTextColor(Color.parseColor("#ffffff"));
                EnglishLyricsFragment.bodyText.setTextColor(Color.parseColor("#00baff"));
                EnglishLyricsFragment.headerText.setTextColor(Color.parseColor("#ffffff"));
            }
            // From here to boundary29 each block sets the same body highlight, so the colours stay
            // the same across these ranges.
            if (time > boundary22 && time < boundary23) {
                HindiLyricsFragment.bodyText.setTextColor(Color.parseColor("#00baff"));
                HindiLyricsFragment.headerText.setTextColor(Color.parseColor("#ffffff"));
                EnglishLyricsFragment.bodyText.setTextColor(Color.parseColor("#00baff"));
                EnglishLyricsFragment.headerText.setTextColor(Color.parseColor("#ffffff"));
            }
            if (time > boundary23 && time < boundary24) {
                HindiLyricsFragment.bodyText.setTextColor(Color.parseColor("#00baff"));
                HindiLyricsFragment.headerText.setTextColor(Color.parseColor("#ffffff"));
                EnglishLyricsFragment.bodyText.setTextColor(Color.parseColor("#00baff"));
                EnglishLyricsFragment.headerText.setTextColor(Color.parseColor("#ffffff"));
            }
            if (time > boundary24 && time < boundary25) {
                HindiLyricsFragment.bodyText.setTextColor(Color.parseColor("#00baff"));
                HindiLyricsFragment.headerText.setTextColor(Color.parseColor("#ffffff"));
                EnglishLyricsFragment.bodyText.setTextColor(Color.parseColor("#00baff"));
                EnglishLyricsFragment.headerText.setTextColor(Color.parseColor("#ffffff"));
            }
            if (time > boundary25 && time < boundary26) {
                HindiLyricsFragment.bodyText.setTextColor(Color.parseColor("#00baff"));
                HindiLyricsFragment.headerText.setTextColor(Color.parseColor("#ffffff"));
                EnglishLyricsFragment.bodyText.setTextColor(Color.parseColor("#00baff"));
                EnglishLyricsFragment.headerText.setTextColor(Color.parseColor("#ffffff"));
            }
            if (time > boundary26 && time < boundary27) {
                HindiLyricsFragment.bodyText.setTextColor(Color.parseColor("#00baff"));
                HindiLyricsFragment.headerText.setTextColor(Color.parseColor("#ffffff"));
                EnglishLyricsFragment.bodyText.setTextColor(Color.parseColor("#00baff"));
                EnglishLyricsFragment.headerText.setTextColor(Color.parseColor("#ffffff"));
            }
            if (time > boundary27 && time < boundary28) {
                HindiLyricsFragment.bodyText.setTextColor(Color.parseColor("#00baff"));
                HindiLyricsFragment.headerText.setTextColor(Color.parseColor("#ffffff"));
                EnglishLyricsFragment.bodyText.setTextColor(Color.parseColor("#00baff"));
                EnglishLyricsFragment.headerText.setTextColor(Color.parseColor("#ffffff"));
            }
            if (time > boundary28 && time < boundary29) {
                HindiLyricsFragment.bodyText.setTextColor(Color.parseColor("#00baff"));
                HindiLyricsFragment.headerText.setTextColor(Color.parseColor("#ffffff"));
                EnglishLyricsFragment.bodyText.setTextColor(Color.parseColor("#00baff"));
                EnglishLyricsFragment.headerText.setTextColor(Color.parseColor("#ffffff"));
            }
            // Text is chosen on two-range spans. For example, 23000 lies between boundary0 and
            // boundary2, so the first header and body strings appear while the colour block above
            // has already highlighted the body.
            if (time > boundary0 && time < boundary2) {
                HindiLyricsFragment.headerText.setText(R.string.aaj_ki_aarti);
                HindiLyricsFragment.bodyText.setText(R.string.ji_bhay_haran);
                EnglishLyricsFragment.headerText.setText(R.string.english_aaj_ki_aarti);
                EnglishLyricsFragment.bodyText.setText(R.string.english_ji_bhay_haran);
            }
            // For example, 27000 matches this span (26000 to 52000) and the colour range boundary2
            // to boundary3, so the new lines appear with the header highlighted.
            if (time > boundary2 && time < boundary4) {
                HindiLyricsFragment.headerText.setText(R.string.yamun_sang_kadi);
                HindiLyricsFragment.bodyText.setText(R.string.jai_shiv_omkara);
                EnglishLyricsFragment.headerText.setText(R.string.english_yamun_sang_kadi);
                EnglishLyricsFragment.bodyText.setText(R.string.english_jai_shiv_omkara);
            }
            if (time > boundary4 && time < boundary6) {
                HindiLyricsFragment.headerText.setText(R.string.eka_muhke);
                HindiLyricsFragment.bodyText.setText(R.string.dwui_animai);
                EnglishLyricsFragment.headerText.setText(R.string.english_eka_muhke);
                EnglishLyricsFragment.bodyText.setText(R.string.english_dwui_animai);
            }
            if (time > boundary6 && time < boundary8) {
                HindiLyricsFragment.headerText.setText(R.string.trimurti_achriaya);
                HindiLyricsFragment.bodyText.setText(R.string.bharam_uphar);
                EnglishLyricsFragment.headerText.setText(R.string.english_trimurti_achriaya);
                EnglishLyricsFragment.bodyText.setText(R.string.english_bharam_uphar);
            }
            if (time > boundary8 && time < boundary10) {
                HindiLyricsFragment.headerText.setText(R.string.choutis_aatrie);
                HindiLyricsFragment.bodyText.setText(R.string.choutis_aatrie_refrain);
                EnglishLyricsFragment.headerText.setText(R.string.english_choutis_aatrie);
                EnglishLyricsFragment.bodyText.setText(R.string.english_choutis_aatrie_refrain);
            }
            if (time > boundary10 && time < boundary12) {
                HindiLyricsFragment.headerText.setText(R.string.ochheja_jagat);
                HindiLyricsFragment.bodyText.setText(R.string.brama_vishnu);
                EnglishLyricsFragment.headerText.setText(R.string.english_ochheja_jagat);
                EnglishLyricsFragment.bodyText.setText(R.string.english_brama_vishnu);
            }
            if (time > boundary12 && time < boundary14) {
                HindiLyricsFragment.headerText.setText(R.string.twameva_pita);
                HindiLyricsFragment.bodyText.setText(R.string.twameva_uwaryam);
                EnglishLyricsFragment.headerText.setText(R.string.english_twameva_pita);
                EnglishLyricsFragment.bodyText.setText(R.string.english_twameva_uwaryam);
            }
            if (time > boundary14 && time < boundary16) {
                HindiLyricsFragment.headerText.setText(R.string.hari_op_hare);
                HindiLyricsFragment.bodyText.setText(R.string.shree_hari_op);
                EnglishLyricsFragment.headerText.setText(R.string.english_hari_op_hare);
                EnglishLyricsFragment.bodyText.setText(R.string.english_shree_hari_op);
            }
            if (time > boundary16 && time < boundary18) {
                HindiLyricsFragment.headerText.setText(R.string.teen_deog);
                HindiLyricsFragment.bodyText.setText(R.string.teen_deog_refrain);
                EnglishLyricsFragment.headerText.setText(R.string.english_teen_deog);
                EnglishLyricsFragment.bodyText.setText(R.string.english_teen_deog_refrain);
            }
            if (time > boundary18 && time < boundary20) {
                HindiLyricsFragment.headerText.setText(R.string.tribhuvan_yex);
                HindiLyricsFragment.bodyText.setText(R.string.jag_pravesrita);
                EnglishLyricsFragment.headerText.setText(R.string.english_tribhuvan_yex);
                EnglishLyricsFragment.bodyText.setText(R.string.english_jag_pravesrita);
            }
            // The four spans from boundary20 to boundary28 all set the same strings. Past
            // boundary28 no text block matches, so that text simply remains on screen.
            if (time > boundary20 && time < boundary22) {
                HindiLyricsFragment.headerText.setText(R.string.trigun_shiv);
                HindiLyricsFragment.bodyText.setText(R.string.trigun_shiv_refrain);
                EnglishLyricsFragment.headerText.setText(R.string.english_trigun_shiv);
                EnglishLyricsFragment.bodyText.setText(R.string.english_trigun_shiv_refrain);
            }
            if (time > boundary22 && time < boundary24) {
                HindiLyricsFragment.headerText.setText(R.string.trigun_shiv);
                HindiLyricsFragment.bodyText.setText(R.string.trigun_shiv_refrain);
                EnglishLyricsFragment.headerText.setText(R.string.english_trigun_shiv);
                EnglishLyricsFragment.bodyText.setText(R.string.english_trigun_shiv_refrain);
            }
            if (time > boundary24 && time < boundary26) {
                HindiLyricsFragment.headerText.setText(R.string.trigun_shiv);
                HindiLyricsFragment.bodyText.setText(R.string.trigun_shiv_refrain);
                EnglishLyricsFragment.headerText.setText(R.string.english_trigun_shiv);
                EnglishLyricsFragment.bodyText.setText(R.string.english_trigun_shiv_refrain);
            }
            if (time > boundary26 && time < boundary28) {
                HindiLyricsFragment.headerText.setText(R.string.trigun_shiv);
                HindiLyricsFragment.bodyText.setText(R.string.trigun_shiv_refrain);
                EnglishLyricsFragment.headerText.setText(R.string.english_trigun_shiv);
                EnglishLyricsFragment.bodyText.setText(R.string.english_trigun_shiv_refrain);
            }
        } catch (Exception e) {
        }
    }

    /*
     * A method which plays the arti clip from the resource file
     */
    public final void playClip() {
        // The descriptor is opened outside the try, so an exception thrown while opening the raw
        // resource is not caught by the handlers below.
        AssetFileDescriptor descriptor = getResources().openRawResourceFd(audioResourceIds[0]);
        try {
            // reset returns the player to its idle state, so setDataSource is accepted again after
            // an earlier pass has completed. Without it, a replay from onCompletion would throw
            // IllegalStateException.
            mediaPlayer.reset();
            // A raw resource is a region inside the package file, so the start offset and declared
            // length limit playback to this clip.
            mediaPlayer.setDataSource(descriptor.getFileDescriptor(), descriptor.getStartOffset(), descriptor.getDeclaredLength());
            // setDataSource has taken its own reference to the descriptor, so it can be closed
            // before prepare.
            descriptor.close();
            // prepare is synchronous and blocks the calling thread until the clip is ready. start
            // must come only after it.
            mediaPlayer.prepare();
            mediaPlayer.start();
            isPlaying = true;
            playButton.setBackgroundResource(R.drawable.ic_pause);
            // The progress ticker is posted 100 ms after playback starts, and each pass started
            // through onCompletion posts it again.
            progressHandler.postDelayed(progressTicker, 100);
        } catch (IllegalArgumentException e) {
            // Each failure is only printed. isPlaying and the play button keep the values they had
            // before the call.
            e.printStackTrace();
        } catch (IllegalStateException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    // Button sizes for a smallest screen width of 320-359dp.
    public final void applySmallLayout() {
        // Each of the five buttons gets a new LinearLayout.LayoutParams built from a width and
        // height resource. This replaces the inflated params, so any margins or weight from the
        // layout are dropped. The catch ignores every exception, so a null button stops the
        // remaining buttons from being resized.
        try {
            int playWidth = getResources().getDimensionPixelSize(R.dimen.play_button_width_small);
            int playHeight = getResources().getDimensionPixelSize(R.dimen.play_button_height_small);
            playButton.setLayoutParams(new LinearLayout.LayoutParams(playWidth, playHeight));
            // The stop, idle, rotation and chime buttons read the repeat, rewind, forward and next
            // dimension resources, in line with the view ids they were found under.
            int stopWidth = getResources().getDimensionPixelSize(R.dimen.repeat_button_width_small);
            int stopHeight = getResources().getDimensionPixelSize(R.dimen.repeat_button_height_small);
            stopButton.setLayoutParams(new LinearLayout.LayoutParams(stopWidth, stopHeight));
            int idleWidth = getResources().getDimensionPixelSize(R.dimen.rewind_button_width_small);
            int idleHeight = getResources().getDimensionPixelSize(R.dimen.rewind_button_height_small);
            idleButton.setLayoutParams(new LinearLayout.LayoutParams(idleWidth, idleHeight));
            int rotationWidth = getResources().getDimensionPixelSize(R.dimen.forward_button_width_small);
            int rotationHeight = getResources().getDimensionPixelSize(R.dimen.forward_button_height_small);
            rotationButton.setLayoutParams(new LinearLayout.LayoutParams(rotationWidth, rotationHeight));
            int chimeWidth = getResources().getDimensionPixelSize(R.dimen.next_button_width_small);
            int chimeHeight = getResources().getDimensionPixelSize(R.dimen.next_button_height_small);
            chimeButton.setLayoutParams(new LinearLayout.LayoutParams(chimeWidth, chimeHeight));
        } catch (Exception e) {
        }
    }

    // Button sizes for a smallest screen width of 480-599dp.
    public final void applyMediumLayout() {
        // Same steps as applySmallLayout, using the medium dimension resources.
        try {
            int playWidth = getResources().getDimensionPixelSize(R.dimen.play_button_width_medium);
            int playHeight = getResources().getDimensionPixelSize(R.dimen.play_button_height_medium);
            playButton.setLayoutParams(new LinearLayout.LayoutParams(playWidth, playHeight));
            int stopWidth = getResources().getDimensionPixelSize(R.dimen.repeat_button_width_medium);
            int stopHeight = getResources().getDimensionPixelSize(R.dimen.repeat_button_height_medium);
            stopButton.setLayoutParams(new LinearLayout.LayoutParams(stopWidth, stopHeight));
            int idleWidth = getResources().getDimensionPixelSize(R.dimen.rewind_button_width_medium);
            int idleHeight = getResources().getDimensionPixelSize(R.dimen.rewind_button_height_medium);
            idleButton.setLayoutParams(new LinearLayout.LayoutParams(idleWidth, idleHeight));
            int rotationWidth = getResources().getDimensionPixelSize(R.dimen.forward_button_width_medium);
            int rotationHeight = getResources().getDimensionPixelSize(R.dimen.forward_button_height_medium);
            rotationButton.setLayoutParams(new LinearLayout.LayoutParams(rotationWidth, rotationHeight));
            int chimeWidth = getResources().getDimensionPixelSize(R.dimen.next_button_width_medium);
            int chimeHeight = getResources().getDimensionPixelSize(R.dimen.next_button_height_medium);
            chimeButton.setLayoutParams(new LinearLayout.LayoutParams(chimeWidth, chimeHeight));
        } catch (Exception e) {
        }
    }

    // Button sizes for a smallest screen width of 600-719dp.
    public final void applyLargeLayout() {
        // Same steps as applySmallLayout, using the large dimension resources.
        try {
            int playWidth = getResources().getDimensionPixelSize(R.dimen.play_button_width_large);
            int playHeight = getResources().getDimensionPixelSize(R.dimen.play_button_height_large);
            playButton.setLayoutParams(new LinearLayout.LayoutParams(playWidth, playHeight));
            int stopWidth = getResources().getDimensionPixelSize(R.dimen.repeat_button_width_large);
            int stopHeight = getResources().getDimensionPixelSize(R.dimen.repeat_button_height_large);
            stopButton.setLayoutParams(new LinearLayout.LayoutParams(stopWidth, stopHeight));
            int idleWidth = getResources().getDimensionPixelSize(R.dimen.rewind_button_width_large);
            int idleHeight = getResources().getDimensionPixelSize(R.dimen.rewind_button_height_large);
            idleButton.setLayoutParams(new LinearLayout.LayoutParams(idleWidth, idleHeight));
            int rotationWidth = getResources().getDimensionPixelSize(R.dimen.forward_button_width_large);
            int rotationHeight = getResources().getDimensionPixelSize(R.dimen.forward_button_height_large);
            rotationButton.setLayoutParams(new LinearLayout.LayoutParams(rotationWidth, rotationHeight));
            int chimeWidth = getResources().getDimensionPixelSize(R.dimen.next_button_width_large);
            int chimeHeight = getResources().getDimensionPixelSize(R.dimen.next_button_height_large);
            chimeButton.setLayoutParams(new LinearLayout.LayoutParams(chimeWidth, chimeHeight));
        } catch (Exception e) {
        }
    }

    // Button sizes for a smallest screen width of 720dp and more.
    public final void applyXLargeLayout() {
        // Same steps as applySmallLayout, using the xlarge dimension resources.
        try {
            int playWidth = getResources().getDimensionPixelSize(R.dimen.play_button_width_xlarge);
            int playHeight = getResources().getDimensionPixelSize(R.dimen.play_button_height_xlarge);
            playButton.setLayoutParams(new LinearLayout.LayoutParams(playWidth, playHeight));
            int stopWidth = getResources().getDimensionPixelSize(R.dimen.repeat_button_width_xlarge);
            int stopHeight = getResources().getDimensionPixelSize(R.dimen.repeat_button_height_xlarge);
            stopButton.setLayoutParams(new LinearLayout.LayoutParams(stopWidth, stopHeight));
            int idleWidth = getResources().getDimensionPixelSize(R.dimen.rewind_button_width_xlarge);
            int idleHeight = getResources().getDimensionPixelSize(R.dimen.rewind_button_height_xlarge);
            idleButton.setLayoutParams(new LinearLayout.LayoutParams(idleWidth, idleHeight));
            int rotationWidth = getResources().getDimensionPixelSize(R.dimen.forward_button_width_xlarge);
            int rotationHeight = getResources().getDimensionPixelSize(R.dimen.forward_button_height_xlarge);
            rotationButton.setLayoutParams(new LinearLayout.LayoutParams(rotationWidth, rotationHeight));
            int chimeWidth = getResources().getDimensionPixelSize(R.dimen.next_button_width_xlarge);
            int chimeHeight = getResources().getDimensionPixelSize(R.dimen.next_button_height_xlarge);
            chimeButton.setLayoutParams(new LinearLayout.LayoutParams(chimeWidth, chimeHeight));
        } catch (Exception e) {
        }
    }

    // Method which runs when current clip finished playing
    @Override
    public final void onCompletion(MediaPlayer mp) {
        // With countMode 3, pass 1 sets progressTime to one stepDuration and trackIndex to 2, and
        // replays. Pass 2 sets progressTime to two stepDurations and trackIndex to 3, and replays.
        // After pass 3 the test 3 < 3 fails and the else branch resets everything. A countMode of
        // 1 or less always ends after one pass.
        if (trackIndex < CountFragment.countMode) {
            progressTime = stepDuration * trackIndex;
            trackIndex = trackIndex + 1;
            playClip();
        } else {
            // The last pass ends by restoring the first header and body lines in both languages,
            // painting all four views white and hiding both footers, so the lyrics show their
            // starting state.
            playButton.setBackgroundResource(R.drawable.ic_play);
            HindiLyricsFragment.headerText.setText(R.string.aaj_ki_aarti);
            HindiLyricsFragment.bodyText.setText(R.string.ji_bhay_haran);
            EnglishLyricsFragment.headerText.setText(R.string.english_aaj_ki_aarti);
            EnglishLyricsFragment.bodyText.setText(R.string.english_ji_bhay_haran);
            HindiLyricsFragment.headerText.setTextColor(Color.parseColor("#ffffff"));
            HindiLyricsFragment.bodyText.setTextColor(Color.parseColor("#ffffff"));
            EnglishLyricsFragment.headerText.setTextColor(Color.parseColor("#ffffff"));
            EnglishLyricsFragment.bodyText.setTextColor(Color.parseColor("#ffffff"));
            HindiLyricsFragment.footerText.setVisibility(View.INVISIBLE);
            EnglishLyricsFragment.footerText.setVisibility(View.INVISIBLE);
            // Zeroing the times and resetting trackIndex to 1 lets the next playClip start a fresh
            // sequence of passes.
            stepDuration = 0;
            progressTime = 0;
            totalTime = 0;
            trackIndex = 1;
            isPlaying = false;
        }
    }

    // Inflates the player layout, sizes its buttons and wires up playback.
    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Configuration configuration = getResources().getConfiguration();
        // attachToRoot is false because the fragment returns the view and the framework attaches
        // it to the container.
        View layoutView = inflater.inflate(R.layout.playback_fragment2, container, false);
        try {
            playButton = layoutView.findViewById(R.id.btnAarti);
            idleButton = layoutView.findViewById(R.id.btnRewind);
            rotationButton = layoutView.findViewById(R.id.btnFastForward);
            chimeButton = layoutView.findViewById(R.id.btnNext);
            // This button is only given a click listener (mode 3) and is not resized by the
            // apply...Layout methods.
            Button infoButton = layoutView.findViewById(R.id.btnPrevious);
            stopButton = layoutView.findViewById(R.id.btnRepeat);
            try {
                // Pick button sizes by the screen's smallest width; 360-479dp keeps the layout's own sizes
                if (configuration.smallestScreenWidthDp >= 320 && configuration.smallestScreenWidthDp < 360) {
                    // A smallest width under 320dp also falls through every branch and keeps the
                    // inflated sizes.
                    applySmallLayout();
                } else if (configuration.smallestScreenWidthDp >= 480 && configuration.smallestScreenWidthDp < 600) {
                    applyMediumLayout();
                } else if (configuration.smallestScreenWidthDp >= 600 && configuration.smallestScreenWidthDp < 720) {
                    applyLargeLayout();
                } else if (configuration.smallestScreenWidthDp >= 720) {
                    applyXLargeLayout();
                }
            } catch (Exception ignored) {
            }
            // requireActivity throws IllegalStateException when the fragment is not attached. The
            // outer catch then returns the view with the players and listeners below left unset.
            fadeInAnimation = AnimationUtils.loadAnimation(requireActivity(), R.anim.animation);
            fadeOutAnimation = AnimationUtils.loadAnimation(requireActivity(), R.anim.anti_animation);
            // Playback related properties
            chimePlayer = MediaPlayer.create(requireActivity(), R.raw.aaj_ki_aarti_chime);
            // The new player stays idle until playClip gives it the clip and prepares it.
            mediaPlayer = new MediaPlayer();
            // Setting this fragment as the listener is what drives onCompletion and the repeated
            // passes.
            mediaPlayer.setOnCompletionListener(this);
            // Each click listener gets this fragment and a distinct mode number: play 0, rotation
            // 1, chime 2, info 3, stop 4.
            playButton.setOnClickListener(new PlayerClickListener(this, 0));
            rotationButton.setOnClickListener(new PlayerClickListener(this, 1));
            chimeButton.setOnClickListener(new PlayerClickListener(this, 2));
            // This listener is given mode 0 and no reference to the fragment.
            chimePlayer.setOnCompletionListener(new PlaybackCompletionListener(0));
            infoButton.setOnClickListener(new PlayerClickListener(this, 3));
            stopButton.setOnClickListener(new PlayerClickListener(this, 4));
            return layoutView;
        } catch (Exception exception) {
            // After any failure the view is still returned. Static fields assigned before the
            // failure keep their new values, and later ones keep whatever they held before.
            return layoutView;
        }
    }
}
