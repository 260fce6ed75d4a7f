/*
 * Handles the playback screen's buttons with one listener type, the action code fixed at
 * construction picking the branch. Code 0 plays or pauses the track, 1 toggles the rotating footer
 * mode, 2 toggles the chime clip, 3 opens an info dialog, and any other code stops and resets
 * playback. State is shared through PlaybackFragment's static players, flags and counters, its
 * per-instance hasStarted and isRotating flags, and the static views of
 * RJD_Activity_Chalisa_Main_Screen, FooterTextFragment and HeaderTextFragment.
 */
package app.zalvevel;

import android.app.Dialog;
import android.graphics.Color;
import android.os.Handler;
import android.view.View;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;

import app.aarti.pager.AnimationCallback;
import app.aarti.pager.DialogDismissListener;
import app.ui.CircularMotionAnimation;

import com.elvatra.alvatra.song.ringtones.aarti.stuti.Chalisa.RJD_Activity_Chalisa_Main_Screen;

public final class PlayerControlListener implements View.OnClickListener {
    /**
     * The action is final, so one instance always runs the same branch.
     */
    public final int action;
    public final PlaybackFragment fragment;

    public PlayerControlListener(PlaybackFragment playbackFragment, int action) {
        this.action = action;
        this.fragment = playbackFragment;
    }

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0 -> {
                PlaybackFragment playbackFragment = fragment;
                try {
                    if (!PlaybackFragment.trackPlayer.isPlaying()) {
                        if (PlaybackFragment.trackPlayer != null) {
                            PlaybackFragment.trackPlayer.start();
                            PlaybackFragment.isPlaying = true;
                            // The play path sets one background resource on playButton, while the
                            // pause path and the stop branch set another. Visibility 0 is
                            // View.VISIBLE and 4 is View.INVISIBLE throughout this class.
                            PlaybackFragment.playButton.setBackgroundResource(2131231007);
                            FooterTextFragment.hintText.setVisibility(0);
                            HeaderTextFragment.hintText.setVisibility(0);
                        }
                        // hasStarted is false only before the first play of a session. That first
                        // play runs playTrack and reveals the stop button, and later resumes
                        // only call start(). The default branch clears hasStarted again.
                        if (!playbackFragment.hasStarted) {
                            // playTrack runs after start() has been called and isPlaying set, and
                            // the stop button then fades in. These steps run only while hasStarted
                            // is false.
                            playbackFragment.playTrack();
                            playbackFragment.stopButton.setVisibility(0);
                            playbackFragment.stopButton.startAnimation(playbackFragment.fadeInAnimation);
                            playbackFragment.hasStarted = true;
                            return;
                        }
                        return;
                    } else if (PlaybackFragment.trackPlayer != null) {
                        // Pausing keeps hasStarted true, so the next tap resumes with start()
                        // alone.
                        PlaybackFragment.trackPlayer.pause();
                        PlaybackFragment.isPlaying = false;
                        PlaybackFragment.playButton.setBackgroundResource(2131231008);
                        return;
                    } else {
                        return;
                    }
                } catch (Exception ignored) {
                    return;
                }
            }
            case 1 -> {
                PlaybackFragment playbackFragment = fragment;
                try {
                    // isRotating alternates two modes. The first tap stops the idleButton frame
                    // loop and starts the circular footer animation with the leftButton loop. The
                    // next tap reverses both.
                    if (!playbackFragment.isRotating) {
                        // Stopping the idleButton loop removes secondaryTicker and then every
                        // callback and message on secondaryHandler, so nothing else queued there
                        // survives.
                        playbackFragment.rotationButton.setBackgroundResource(2131231052);
                        playbackFragment.idleButton.setVisibility(4);
                        playbackFragment.secondaryHandler.removeCallbacks(playbackFragment.secondaryTicker);
                        playbackFragment.secondaryHandler.removeCallbacksAndMessages(null);
                        Animation animation = new CircularMotionAnimation(RJD_Activity_Chalisa_Main_Screen.footerLayout);
                        animation.setAnimationListener(new AnimationCallback(2));
                        // One circle takes 6000 ms. A repeat count of -1 is Animation.INFINITE, so
                        // it runs until the clearAnimation in the other half of this toggle. The
                        // linear interpolator keeps the speed even.
                        animation.setDuration(6000L);
                        animation.setStartOffset(-10);
                        animation.setFillAfter(true);
                        animation.setFillEnabled(true);
                        animation.setRepeatCount(-1);
                        animation.setRepeatMode(-1);
                        animation.setInterpolator(new LinearInterpolator());
                        RJD_Activity_Chalisa_Main_Screen.rightButton.setVisibility(0);
                        RJD_Activity_Chalisa_Main_Screen.leftButton.setVisibility(0);
                        RJD_Activity_Chalisa_Main_Screen.footerLayout.setAnimation(animation);
                        RJD_Activity_Chalisa_Main_Screen.footerLayout.startAnimation(animation);
                        // The leftButton frame loop starts through primaryTicker after 100 ms.
                        playbackFragment.primaryHandler.postDelayed(playbackFragment.primaryTicker, 100);
                        playbackFragment.isRotating = true;
                        return;
                    }
                    // Turning the mode off undoes the steps above. It stops the footer animation,
                    // clears primaryHandler entirely and hides the side buttons, then shows
                    // idleButton and restarts its loop.
                    RJD_Activity_Chalisa_Main_Screen.footerLayout.clearAnimation();
                    playbackFragment.primaryHandler.removeCallbacks(playbackFragment.primaryTicker);
                    playbackFragment.primaryHandler.removeCallbacksAndMessages(null);
                    RJD_Activity_Chalisa_Main_Screen.rightButton.setVisibility(4);
                    RJD_Activity_Chalisa_Main_Screen.leftButton.setVisibility(4);
                    playbackFragment.rotationButton.setBackgroundResource(2131231051);
                    playbackFragment.idleButton.setVisibility(0);
                    playbackFragment.secondaryHandler.postDelayed(playbackFragment.secondaryTicker, 100);
                    playbackFragment.isRotating = false;
                    return;
                } catch (Exception ignored) {
                    return;
                }

            }
            case 2 -> {
                try {
                    // isChimePlaying doubles as the clip-playing flag. When true the clip is
                    // paused, and when false it is started.
                    if (PlaybackFragment.isChimePlaying) {
                        RJD_Activity_Chalisa_Main_Screen.chimeImage.clearAnimation();
                        RJD_Activity_Chalisa_Main_Screen.chimeImage.setVisibility(4);
                        // The clip is paused, not stopped, so the next tap resumes it from the
                        // same point.
                        if (PlaybackFragment.chimePlayer.isPlaying() && PlaybackFragment.chimePlayer != null) {
                            PlaybackFragment.chimePlayer.pause();
                        }

                        PlaybackFragment.chimeButton.setBackgroundResource(2131231053);
                        PlaybackFragment.isChimePlaying = false;
                        return;
                    }
                    RJD_Activity_Chalisa_Main_Screen.chimeImage.setVisibility(0);
                    // requireActivity throws IllegalStateException when the fragment is not
                    // attached. That lands in the catch after the image is already visible, and
                    // the clip is not started.
                    RJD_Activity_Chalisa_Main_Screen.chimeImage.startAnimation(AnimationUtils.loadAnimation(fragment.requireActivity(), 2130772023));

                    PlaybackFragment.chimePlayer.start();
                    PlaybackFragment.chimeButton.setBackgroundResource(2131231054);
                    PlaybackFragment.isChimePlaying = true;
                    return;
                } catch (Exception ignored) {
                    return;
                }
            }

            case 3 -> {
                try {
                    // The dialog is built fresh on each tap with no title bar. Four labels get
                    // fixed strings, and the close button gets a DialogDismissListener holding
                    // this dialog and code 2.
                    final Dialog dialog = new Dialog(fragment.requireActivity(), android.R.style.Theme_DeviceDefault_Light_Dialog);
                    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                    dialog.setContentView(2131558526);
                    TextView singerView = dialog.findViewById(2131362461);
                    TextView titleView = dialog.findViewById(2131362466);
                    TextView labelView = dialog.findViewById(2131362459);
                    TextView producerView = dialog.findViewById(2131362464);
                    AppCompatButton closeButton = dialog.findViewById(2131361796);
                    closeButton.setOnClickListener(new DialogDismissListener(dialog, 2));
                    titleView.setText("Shree Hanuman Chalisa");
                    singerView.setText("Hariharan");
                    producerView.setText("Gulshan Kumar");
                    labelView.setText("T-Series Bhakti Sagar");
                    dialog.show();
                    return;
                } catch (Exception e) {
                    // This is the only branch that prints a caught exception.
                    e.printStackTrace();
                    return;
                }

            }

            default -> {
                PlaybackFragment playbackFragment = fragment;
                try {
                    // Clearing hasStarted makes the next play go through playTrack again.
                    playbackFragment.hasStarted = false;
                    if (PlaybackFragment.trackPlayer.isPlaying() && PlaybackFragment.trackPlayer != null) {
                        PlaybackFragment.trackPlayer.pause();
                        PlaybackFragment.isPlaying = false;
                        PlaybackFragment.playButton.setBackgroundResource(2131231008);
                    }
                    playbackFragment.stopButton.startAnimation(playbackFragment.fadeOutAnimation);
                    playbackFragment.stopButton.setVisibility(4);
                } catch (Exception ignored) {
                    return;
                }
                // If the first try throws, the method returns before this point, so the counters
                // and texts below stay as they were.
                Handler progressHandler = playbackFragment.progressHandler;
                try {
                    // Removing progressTicker and then all callbacks on progressHandler ends the
                    // progress readout loop.
                    progressHandler.removeCallbacks(playbackFragment.progressTicker);
                    progressHandler.removeCallbacksAndMessages(null);
                    // Header and footer titles and subtitles go back to string resources in white,
                    // and both hint lines are hidden.
                    FooterTextFragment.titleText.setText(2131886238);
                    FooterTextFragment.subtitleText.setText(2131886249);
                    HeaderTextFragment.titleText.setText(2131886191);
                    HeaderTextFragment.subtitleText.setText(2131886202);
                    FooterTextFragment.titleText.setTextColor(Color.parseColor("#ffffff"));
                    FooterTextFragment.subtitleText.setTextColor(Color.parseColor("#ffffff"));
                    HeaderTextFragment.titleText.setTextColor(Color.parseColor("#ffffff"));
                    HeaderTextFragment.subtitleText.setTextColor(Color.parseColor("#ffffff"));
                    FooterTextFragment.hintText.setVisibility(4);
                    HeaderTextFragment.hintText.setVisibility(4);
                    // Zeroing the time counters and setting playCount to 1 means the next readout
                    // starts at "1 / target", with totalMs equal to the bare track position.
                    PlaybackFragment.segmentMs = 0;
                    PlaybackFragment.elapsedMs = 0;
                    PlaybackFragment.totalMs = 0;
                    PlaybackFragment.playCount = 1;
                    PlaybackFragment.isPlaying = false;
                } catch (Exception ignored) {
                }
            }
        }
    }
}
