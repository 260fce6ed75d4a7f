/*
 * Routes clicks on the playback screen controls to one of five branches chosen by mode. Player
 * state is shared through static members of PlaybackFragment (the song and chime players, their
 * flags and buttons) and the lyric views of the two lyric fragments. Per-screen state such as
 * hasStarted, isRotating, the two handlers and the stop button lives on the fragment instance.
 * Each toggle branch reads its flag, acts, then flips the flag last, and most branches swallow
 * exceptions, so a failed step leaves the rest of that branch undone.
 */
package app.aarti.pager;

import android.app.Dialog;
import android.graphics.Color;
import android.view.View;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;

import app.ui.CircularMotionAnimation;

import com.elvatra.alvatra.song.ringtones.aarti.stuti.Aarti.RJD_Activity_Aarti_Main_Screen;

/**
 * Click listener for the PlaybackFragment controls. {@code mode} selects the control:
 *  0 - play / pause,
 *  1 - rotation animation on / off,
 *  2 - chime on / off,
 *  3 - song info dialog,
 *  other - stop playback and reset the lyric pages.
 */
public final class PlayerClickListener implements View.OnClickListener {

    /**
     * Selects the control branch in onClick; any value other than 0 to 3 takes the stop branch.
     */
    public final int mode;
    /**
     * Fragment whose instance fields this listener reads and changes; static PlaybackFragment
     * members are reached through the class instead.
     */
    public final PlaybackFragment fragment;

    public PlayerClickListener(PlaybackFragment fragment, int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        switch (mode) {
            case 0:
                // Whether to play or pause is decided by mediaPlayer.isPlaying(), not by the
                // static isPlaying flag; the flag is only written here to follow the player.
                try {
                    // ===========================================
                    // Toggle Playback — Play/Pause
                    // ===========================================
                    if (!PlaybackFragment.mediaPlayer.isPlaying()) {
                        // --- Start Playback ---
                        if (PlaybackFragment.mediaPlayer != null) {
                            PlaybackFragment.mediaPlayer.start();
                            PlaybackFragment.isPlaying = true;
                            // Update the play button icon
                            PlaybackFragment.playButton.setBackgroundResource(2131231007);
                            // Show footer lyric labels
                            HindiLyricsFragment.footerText.setVisibility(View.VISIBLE);
                            EnglishLyricsFragment.footerText.setVisibility(View.VISIBLE);
                        }
                        // hasStarted limits the clip and the stop-button fade-in to once per
                        // session. Only the stop branch clears it, so resuming after a pause skips
                        // them.
                        if (!fragment.hasStarted) {
                            fragment.playClip();
                            // Show stop button with fade-in
                            fragment.stopButton.setVisibility(View.VISIBLE);
                            fragment.stopButton.startAnimation(fragment.fadeInAnimation);
                            fragment.hasStarted = true;
                        }
                    } else {
                        // --- Pause Playback ---
                        if (PlaybackFragment.mediaPlayer != null) {
                            // Pausing leaves the footer labels visible and hasStarted set; only
                            // the stop branch hides the footers and clears hasStarted.
                            PlaybackFragment.mediaPlayer.pause();
                            PlaybackFragment.isPlaying = false;
                            // Update the play button icon
                            PlaybackFragment.playButton.setBackgroundResource(2131231008);
                        }
                    }
                } catch (Exception ignored) {
                }
                return;
            case 1:
                try {
                    // isRotating flips at the end of each branch, so consecutive taps alternate
                    // between stopping and starting the rotation animation of bottomLayout.
                    if (fragment.isRotating) {
                        // Stop the rotation and show the idle view
                        RJD_Activity_Aarti_Main_Screen.bottomLayout.clearAnimation();
                        fragment.handlerFirst.removeCallbacks(fragment.firstRunnable);
                        // Passing null clears every pending callback and message on
                        // handlerFirst, not just firstRunnable.
                        fragment.handlerFirst.removeCallbacksAndMessages(null);
                        RJD_Activity_Aarti_Main_Screen.rightButton.setVisibility(View.INVISIBLE);
                        RJD_Activity_Aarti_Main_Screen.leftButton.setVisibility(View.INVISIBLE);
                        fragment.rotationButton.setBackgroundResource(2131231051);
                        fragment.idleButton.setVisibility(View.VISIBLE);
                        // secondRunnable runs 100 ms after the stop; a start tap within that
                        // window clears handlerSecond, so it never runs.
                        fragment.handlerSecond.postDelayed(fragment.secondRunnable, 100L);
                        fragment.isRotating = false;
                    } else {
                        // Hide the idle view and start the endless rotation
                        fragment.rotationButton.setBackgroundResource(2131231052);
                        fragment.idleButton.setVisibility(View.INVISIBLE);
                        fragment.handlerSecond.removeCallbacks(fragment.secondRunnable);
                        fragment.handlerSecond.removeCallbacksAndMessages(null);
                        Animation animation = new CircularMotionAnimation(RJD_Activity_Aarti_Main_Screen.bottomLayout);
                        animation.setAnimationListener(new AnimationCallback(0));
                        // One cycle lasts 6000 ms and repeats without end; the linear interpolator
                        // keeps the speed even across each cycle, and fill-after keeps the final
                        // transform applied once the animation ends.
                        animation.setDuration(6000L);
                        animation.setStartOffset(-10L);
                        animation.setFillAfter(true);
                        animation.setFillEnabled(true);
                        animation.setRepeatCount(Animation.INFINITE);
                        animation.setRepeatMode(-1);
                        animation.setInterpolator(new LinearInterpolator());
                        RJD_Activity_Aarti_Main_Screen.rightButton.setVisibility(View.VISIBLE);
                        RJD_Activity_Aarti_Main_Screen.leftButton.setVisibility(View.VISIBLE);
                        // setAnimation attaches the animation to bottomLayout and startAnimation
                        // starts it now; the stop branch ends it with clearAnimation on the same
                        // view.
                        RJD_Activity_Aarti_Main_Screen.bottomLayout.setAnimation(animation);
                        RJD_Activity_Aarti_Main_Screen.bottomLayout.startAnimation(animation);
                        // Mirrors the stop branch: firstRunnable runs 100 ms later on
                        // handlerFirst, and that handler is emptied when rotation is stopped.
                        fragment.handlerFirst.postDelayed(fragment.firstRunnable, 100L);
                        fragment.isRotating = true;
                    }
                } catch (Exception ignored) {
                }
                return;
            case 2:
                try {
                    // The chime toggle follows isChimePlaying rather than the chime player's
                    // state, and it only pauses the player if the player reports playing.
                    if (PlaybackFragment.isChimePlaying) {
                        // Stop the chime and hide its animation
                        RJD_Activity_Aarti_Main_Screen.chimeImage.clearAnimation();
                        RJD_Activity_Aarti_Main_Screen.chimeImage.setVisibility(View.INVISIBLE);
                        if (PlaybackFragment.chimePlayer.isPlaying()) {
                            if (PlaybackFragment.chimePlayer != null) {
                                PlaybackFragment.chimePlayer.pause();
                            }
                        }
                        PlaybackFragment.chimeButton.setBackgroundResource(2131231053);
                        PlaybackFragment.isChimePlaying = false;
                    } else {
                        // Start the chime and show its animation
                        RJD_Activity_Aarti_Main_Screen.chimeImage.setVisibility(View.VISIBLE);
                        // The animation is loaded from resources anew on each start, and
                        // requireActivity throws if the fragment is detached, which the catch
                        // below absorbs.
                        RJD_Activity_Aarti_Main_Screen.chimeImage.startAnimation(
                                AnimationUtils.loadAnimation(fragment.requireActivity(), 2130772023));
                        PlaybackFragment.chimePlayer.start();
                        PlaybackFragment.chimeButton.setBackgroundResource(2131231054);
                        PlaybackFragment.isChimePlaying = true;
                    }
                } catch (Exception ignored) {
                }
                return;
            case 3:
                try {
                    // Song info dialog
                    Dialog dialog = new Dialog(fragment.requireActivity(), android.R.style.Theme_DeviceDefault_Light_Dialog);
                    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                    dialog.setContentView(2131558526);
                    TextView singerText = (TextView) dialog.findViewById(2131362461);
                    TextView titleText = (TextView) dialog.findViewById(2131362466);
                    TextView labelText = (TextView) dialog.findViewById(2131362459);
                    TextView producerText = (TextView) dialog.findViewById(2131362464);
                    ((AppCompatButton) dialog.findViewById(2131361796))
                            .setOnClickListener(new DialogDismissListener(dialog, 0));
                    // The four fields get fixed strings written here, not values read from the
                    // media player.
                    titleText.setText("Aarti Kije Hanuman Lala Ki");
                    singerText.setText("Hariharan");
                    producerText.setText("Gulshan Kumar");
                    labelText.setText("T-Series Bhakti Sagar");
                    dialog.show();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return;
            default:
                try {
                    // Stop playback and hide the stop button
                    fragment.hasStarted = false;
                    if (PlaybackFragment.mediaPlayer.isPlaying()) {
                        if (PlaybackFragment.mediaPlayer != null) {
                            // Only pause() is called, so the player's position is not rewound
                            // here.
                            PlaybackFragment.mediaPlayer.pause();
                            PlaybackFragment.isPlaying = false;
                            PlaybackFragment.playButton.setBackgroundResource(2131231008);
                        }
                    }
                    fragment.stopButton.startAnimation(fragment.fadeOutAnimation);
                    fragment.stopButton.setVisibility(View.INVISIBLE);
                } catch (Exception ignored) {
                    // If pausing or hiding the stop button throws, the branch returns here and the
                    // lyric and progress reset below is skipped.
                    return;
                }
                try {
                    // Reset progress and the lyric pages
                    fragment.progressHandler.removeCallbacks(fragment.progressTicker);
                    // With the ticker removed first, no pending progress update can overwrite the
                    // lyric texts reset just after.
                    fragment.progressHandler.removeCallbacksAndMessages(null);
                    // The header and body of both lyric pages go back to their starting text
                    // resources and white colour, and the footers are hidden again until the next
                    // play.
                    HindiLyricsFragment.headerText.setText(2131886111);
                    HindiLyricsFragment.bodyText.setText(2131886122);
                    EnglishLyricsFragment.headerText.setText(2131886081);
                    EnglishLyricsFragment.bodyText.setText(2131886092);
                    HindiLyricsFragment.headerText.setTextColor(Color.parseColor("#ffffff"));
                    HindiLyricsFragment.bodyText.setTextColor(Color.parseColor("#ffffff"));
                    EnglishLyricsFragment.headerText.setTextColor(Color.parseColor("#ffffff"));
                    EnglishLyricsFragment.bodyText.setTextColor(Color.parseColor("#ffffff"));
                    HindiLyricsFragment.footerText.setVisibility(View.INVISIBLE);
                    EnglishLyricsFragment.footerText.setVisibility(View.INVISIBLE);
                    // Timing values return to 0 and trackIndex to 1, the same start values
                    // CountButtonListener writes when a count is chosen.
                    PlaybackFragment.stepDuration = 0L;
                    PlaybackFragment.progressTime = 0L;
                    PlaybackFragment.totalTime = 0L;
                    PlaybackFragment.trackIndex = 1;
                    PlaybackFragment.isPlaying = false;
                } catch (Exception ignored) {
                }
                return;
        }
    }
}
