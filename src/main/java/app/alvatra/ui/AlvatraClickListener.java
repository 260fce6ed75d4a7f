/*
 * Handles the clicks of the main player screen through one listener class, where kind picks the
 * branch in onClick. Each branch reads and writes the screen's public fields directly: its
 * MediaPlayers, Handlers and Runnables, animations, buttons, and flags such as isRunning,
 * introPlaying, animStarted and flyingShown. The flags link the branches. Stop (kind 6) clears
 * animStarted, so the next play, previous or next click fades the stop button back in and sets the
 * flag again. Most branches catch every Exception: kind 0 prints the stack trace, the other
 * branches drop it silently, and kind 8 catches nothing.
 */
package app.alvatra.ui;

import app.ui.CircularMotionAnimation;

import app.aarti.pager.AnimationCallback;
import app.aarti.pager.DialogDismissListener;

import android.app.Dialog;
import android.media.MediaPlayer;
import android.os.Handler;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;

import com.elvatra.alvatra.song.ringtones.aarti.stuti.Alvatra.RJD_Activity_Alvatra_Main_Screen;

public final class AlvatraClickListener implements View.OnClickListener {
    // Selects which control of the screen this listener handles.
    public final int kind;
    /**
     * The screen whose public fields every branch reads and changes.
     */
    public final RJD_Activity_Alvatra_Main_Screen holder;

    public AlvatraClickListener(RJD_Activity_Alvatra_Main_Screen screen, int kind) {
        this.kind = kind;
        this.holder = screen;
    }

    @Override
    public final void onClick(View view) {
        // The view argument is never read; kind alone chooses the branch, and any kind above 11
        // takes the default branch.
        switch (this.kind) {
            case 0: {
                // Shows the credits dialog for the current track.
                RJD_Activity_Alvatra_Main_Screen screen = this.holder;
                // Any failure, such as a trackIndex beyond the end of trackNames, is caught and
                // printed before dialog.show, so no dialog appears.
                try {
                    Dialog dialog = new Dialog(screen, android.R.style.Theme_DeviceDefault_Light_Dialog);
                    dialog.requestWindowFeature(1);
                    dialog.setContentView(2131558526);
                    TextView singerText = (TextView) dialog.findViewById(2131362461);
                    TextView titleText = (TextView) dialog.findViewById(2131362466);
                    TextView labelText = (TextView) dialog.findViewById(2131362459);
                    TextView creditText = (TextView) dialog.findViewById(2131362464);
                    ((AppCompatButton) dialog.findViewById(2131361796)).setOnClickListener(new DialogDismissListener(dialog, 1));
                    int trackIndex = screen.trackIndex;
                    String[] trackNames = screen.trackNames;
                    // Every branch sets the title from trackNames[trackIndex]; only the three
                    // credit texts vary. Indices 0, 2, 4 and 5 and any other value share one
                    // credit set, 3 and 7 share another, and 1 and 6 each have their own.
                    if (trackIndex == 0) {
                        titleText.setText(trackNames[trackIndex]);
                        singerText.setText("Hariharan");
                        creditText.setText("Gulshan Kumar");
                        labelText.setText("T-Series Bhakti Sagar");
                    } else if (trackIndex == 1) {
                        titleText.setText(trackNames[trackIndex]);
                        singerText.setText("Prem Prakash Dubey");
                        creditText.setText("Prem Prakash Dubey");
                        labelText.setText("Shubham Audio Video Private Limited");
                    } else if (trackIndex == 2) {
                        titleText.setText(trackNames[trackIndex]);
                        singerText.setText("Hariharan");
                        creditText.setText("Gulshan Kumar");
                        labelText.setText("T-Series Bhakti Sagar");
                    } else if (trackIndex == 3) {
                        titleText.setText(trackNames[trackIndex]);
                        singerText.setText("Anuradha Paudwal");
                        creditText.setText("Anuradha Paudwal");
                        labelText.setText("T-Series Bhakti Sagar");
                    } else if (trackIndex == 4) {
                        titleText.setText(trackNames[trackIndex]);
                        singerText.setText("Hariharan");
                        creditText.setText("Gulshan Kumar");
                        labelText.setText("T-Series Bhakti Sagar");
                    } else if (trackIndex == 5) {
                        titleText.setText(trackNames[trackIndex]);
                        singerText.setText("Hariharan");
                        creditText.setText("Gulshan Kumar");
                        labelText.setText("T-Series Bhakti Sagar");
                    } else if (trackIndex == 6) {
                        titleText.setText(trackNames[trackIndex]);
                        singerText.setText("Child Actor");
                        creditText.setText("Child Actor");
                        labelText.setText("Bhakti Dham");
                    } else if (trackIndex == 7) {
                        titleText.setText(trackNames[trackIndex]);
                        singerText.setText("Anuradha Paudwal");
                        creditText.setText("Anuradha Paudwal");
                        labelText.setText("T-Series Bhakti Sagar");
                    } else {
                        titleText.setText(trackNames[trackIndex]);
                        singerText.setText("Hariharan");
                        creditText.setText("Gulshan Kumar");
                        labelText.setText("T-Series Bhakti Sagar");
                    }
                    dialog.show();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return;
            }
            case 1: {
                RJD_Activity_Alvatra_Main_Screen screen = this.holder;
                try {
                    // Toggles between a spinning state (isRunning true) and a still one. Each side
                    // cancels the other side's handler work and posts its own runnable after 100
                    // ms, so the toggle leaves only the new state's runnable queued from here.
                    boolean isRunning = screen.isRunning;
                    Runnable updateRunnable = screen.updateRunnable;
                    Runnable resumeRunnable = screen.resumeRunnable;
                    Handler updateHandler = screen.updateHandler;
                    Handler resumeHandler = screen.resumeHandler;
                    if (isRunning) {
                        screen.controlsLayout.clearAnimation();
                        resumeHandler.removeCallbacks(resumeRunnable);
                        // removeCallbacksAndMessages(null) clears every pending callback and
                        // message on this handler, not just resumeRunnable.
                        resumeHandler.removeCallbacksAndMessages(null);
                        screen.shuffleButton.setVisibility(View.INVISIBLE);
                        screen.repeatButton.setVisibility(View.INVISIBLE);
                        screen.rotationButton.setBackgroundResource(2131231051);
                        updateHandler.postDelayed(updateRunnable, 100L);
                        // isRunning flips last, so an exception in an earlier step leaves the flag
                        // as it was and the next click takes the same branch again.
                        screen.isRunning = false;
                    } else {
                        screen.rotationButton.setBackgroundResource(2131231052);
                        updateHandler.removeCallbacks(updateRunnable);
                        updateHandler.removeCallbacksAndMessages(null);
                        // A new animation is built on each start and kept in bannerHolder,
                        // replacing the previous one.
                        screen.bannerHolder = new CircularMotionAnimation(screen.controlsLayout);
                        screen.bannerHolder.setAnimationListener(new AnimationCallback(1));
                        screen.bannerHolder.setDuration(6000L);
                        screen.bannerHolder.setStartOffset(-10L);
                        screen.bannerHolder.setFillAfter(true);
                        screen.bannerHolder.setFillEnabled(true);
                        // A repeat count of -1 (Animation.INFINITE) keeps the circular motion
                        // going until the other branch calls clearAnimation.
                        screen.bannerHolder.setRepeatCount(-1);
                        screen.bannerHolder.setRepeatMode(-1);
                        // Linear interpolation keeps the speed constant through each 6000 ms
                        // cycle.
                        screen.bannerHolder.setInterpolator(new LinearInterpolator());
                        screen.shuffleButton.setVisibility(View.VISIBLE);
                        screen.repeatButton.setVisibility(View.VISIBLE);
                        screen.controlsLayout.setAnimation(screen.bannerHolder);
                        screen.controlsLayout.startAnimation(screen.bannerHolder);
                        resumeHandler.postDelayed(resumeRunnable, 100L);
                        screen.isRunning = true;
                    }
                } catch (Exception e) {}
                return;
            }
            case 2: {
                RJD_Activity_Alvatra_Main_Screen screen = this.holder;
                try {
                    // Toggles the intro sound and the cover image animation together; introPlaying
                    // records which of the two states is current.
                    if (screen.introPlaying) {
                        screen.coverImage.clearAnimation();
                        screen.coverImage.setVisibility(View.INVISIBLE);
                        // Pause is called only while the intro player is playing, so a second
                        // pause leaves the player alone.
                        if (screen.introPlayer.isPlaying()) {
                            MediaPlayer player = screen.introPlayer;
                            if (player != null) {
                                player.pause();
                            }
                        }
                        screen.introButton.setBackgroundResource(2131231053);
                        screen.introPlaying = false;
                    } else {
                        screen.coverImage.setVisibility(View.VISIBLE);
                        screen.coverImage.startAnimation(AnimationUtils.loadAnimation(screen, 2130772023));
                        screen.introPlayer.start();
                        screen.introButton.setBackgroundResource(2131231054);
                        // As in the other toggles, the flag changes last, after the player and the
                        // button image have been updated.
                        screen.introPlaying = true;
                    }
                } catch (Exception e) {}
                return;
            }
            // Previous track, wrapping from the first to the last. With 8 ids, index 0 goes to 7.
            // playTrack gets the new index before trackIndex is updated.
            case 3: {
                RJD_Activity_Alvatra_Main_Screen screen = this.holder;
                int[] trackRawIds = screen.trackRawIds;
                try {
                    int trackIndex = screen.trackIndex;
                    // Example: trackIndex 3 plays index 2 and then stores 2.
                    if (trackIndex > 0) {
                        screen.playTrack(trackIndex - 1);
                        screen.trackIndex--;
                    } else {
                        screen.playTrack(trackRawIds.length - 1);
                        screen.trackIndex = trackRawIds.length - 1;
                    }
                    // The stop button fades in only on the first track change after animStarted
                    // is cleared.
                    if (!screen.animStarted) {
                        screen.stopButton.setVisibility(View.VISIBLE);
                        screen.stopButton.startAnimation(screen.fadeInAnim);
                        screen.animStarted = true;
                    }
                    // resetCounters runs after every previous or next change, whether or not the
                    // stop button was revealed.
                    RJD_Activity_Alvatra_Main_Screen.resetCounters();
                } catch (Exception e) {}
                return;
            }
            case 4: {
                RJD_Activity_Alvatra_Main_Screen screen = this.holder;
                try {
                    // Play or pause the main player. On the first play after a stop, playTrack(0)
                    // follows start and the stop button fades in.
                    if (!screen.mainPlayer.isPlaying()) {
                        MediaPlayer player = screen.mainPlayer;
                        if (player != null) {
                            // The pause button image changes only when a player exists; the play
                            // and pause sides set opposite images.
                            player.start();
                            screen.pauseButton.setBackgroundResource(2131231007);
                        }
                        // This branch never sets trackIndex. The stop branch resets it to 0 when
                        // it clears animStarted, which keeps trackIndex in step with the
                        // playTrack(0) call here after a stop.
                        if (!screen.animStarted) {
                            screen.playTrack(0);
                            screen.stopButton.setVisibility(View.VISIBLE);
                            screen.stopButton.startAnimation(screen.fadeInAnim);
                            screen.animStarted = true;
                        }
                    } else {
                        MediaPlayer player = screen.mainPlayer;
                        if (player != null) {
                            player.pause();
                            screen.pauseButton.setBackgroundResource(2131231008);
                        }
                    }
                } catch (Exception e) {}
                return;
            }
            // Next track, wrapping from the last to the first. With 8 ids, index 7 goes to 0.
            case 5: {
                RJD_Activity_Alvatra_Main_Screen screen = this.holder;
                try {
                    int trackIndex = screen.trackIndex;
                    // Example: with 8 ids, trackIndex 2 is below 7, so index 3 plays and is then
                    // stored.
                    if (trackIndex < screen.trackRawIds.length - 1) {
                        screen.playTrack(trackIndex + 1);
                        screen.trackIndex++;
                    } else {
                        screen.playTrack(0);
                        screen.trackIndex = 0;
                    }
                    if (!screen.animStarted) {
                        screen.stopButton.setVisibility(View.VISIBLE);
                        screen.stopButton.startAnimation(screen.fadeInAnim);
                        screen.animStarted = true;
                    }
                    RJD_Activity_Alvatra_Main_Screen.resetCounters();
                } catch (Exception e) {}
                return;
            }
            case 6: {
                RJD_Activity_Alvatra_Main_Screen screen = this.holder;
                try {
                    // Clearing animStarted lets the next play or track change reveal the stop
                    // button again.
                    screen.animStarted = false;
                    // The main player is paused, not stopped or released, so the same player
                    // object is kept for a later start.
                    if (screen.mainPlayer.isPlaying()) {
                        MediaPlayer player = screen.mainPlayer;
                        if (player != null) {
                            player.pause();
                            screen.pauseButton.setBackgroundResource(2131231008);
                        }
                    }
                    screen.trackIndex = 0;
                    screen.stopButton.startAnimation(screen.fadeOutAnim);
                    screen.stopButton.setVisibility(View.INVISIBLE);
                    Handler seekHandler = screen.seekHandler;
                    // The seek runnable is cancelled, then every other message on that handler, so
                    // nothing queued there runs after the reset below.
                    seekHandler.removeCallbacks(screen.seekRunnable);
                    seekHandler.removeCallbacksAndMessages(null);
                    // playTrack is not called here. The next play click calls it with 0, because
                    // animStarted is now false.
                    screen.trackNameLabel.setText(screen.trackNames[0]);
                    screen.progressBar.setProgress(0);
                    screen.durationLabel.setText("00:00");
                    screen.positionLabel.setText("00:00");
                } catch (Exception e) {}
                return;
            }
            case 7: {
                // Cycles the auto-play delay: 1, 3, 5, 10, 20 seconds, then off.
                RJD_Activity_Alvatra_Main_Screen screen = this.holder;
                try {
                    screen.timeLabel.startAnimation(screen.zoomInAnim);
                    // Example: modeIndex 2 becomes 3, so idleDelay is 5000 ms and the label reads
                    // 5. From 5 the next click reaches 6, which stops auto-play, shows || and
                    // resets modeIndex to 0, so the click after that starts the cycle again at 1
                    // second.
                    int modeIndex = screen.modeIndex + 1;
                    screen.modeIndex = modeIndex;
                    if (modeIndex == 1) {
                        // stopAutoPlay runs before idleDelay changes and startAutoPlay runs after
                        // it, so the restart comes only once the new delay is stored.
                        screen.stopAutoPlay();
                        // idleDelay is static, so the chosen delay is shared by every instance of
                        // the screen.
                        RJD_Activity_Alvatra_Main_Screen.idleDelay = 1000L;
                        screen.timeLabel.setText("1");
                        screen.startAutoPlay();
                    } else if (modeIndex == 2) {
                        screen.stopAutoPlay();
                        RJD_Activity_Alvatra_Main_Screen.idleDelay = 3000L;
                        screen.timeLabel.setText("3");
                        screen.startAutoPlay();
                    } else if (modeIndex == 3) {
                        screen.stopAutoPlay();
                        RJD_Activity_Alvatra_Main_Screen.idleDelay = 5000L;
                        screen.timeLabel.setText("5");
                        screen.startAutoPlay();
                    } else if (modeIndex == 4) {
                        screen.stopAutoPlay();
                        RJD_Activity_Alvatra_Main_Screen.idleDelay = 10000L;
                        screen.timeLabel.setText("10");
                        screen.startAutoPlay();
                    } else if (modeIndex == 5) {
                        screen.stopAutoPlay();
                        RJD_Activity_Alvatra_Main_Screen.idleDelay = 20000L;
                        screen.timeLabel.setText("20");
                        screen.startAutoPlay();
                    } else if (modeIndex == 6) {
                        screen.stopAutoPlay();
                        screen.timeLabel.setText("||");
                        screen.modeIndex = 0;
                    }
                } catch (Exception e) {}
                return;
            }
            case 8: {
                RJD_Activity_Alvatra_Main_Screen screen = this.holder;
                // Builds the ringtone dialog and keeps it in ringtoneDialog, replacing any earlier
                // reference. Unlike most branches, this one catches no exception.
                Dialog dialog = new Dialog(screen);
                screen.ringtoneDialog = dialog;
                dialog.requestWindowFeature(1);
                screen.ringtoneDialog.setContentView(2131558452);
                screen.ringtoneDialog.setTitle("");
                // With both cancel routes off, neither the back key nor a touch outside the dialog
                // closes it.
                screen.ringtoneDialog.setCanceledOnTouchOutside(false);
                screen.ringtoneDialog.setCancelable(false);
                // show() runs before the click listeners are attached; findViewById still finds
                // the views because setContentView came first. The four layouts then get
                // DialogClickListeners built from this listener, with kinds 0 to 3.
                screen.ringtoneDialog.show();
                ((LinearLayout) screen.ringtoneDialog.findViewById(2131362302)).setOnClickListener(new DialogClickListener(this, 0));
                ((LinearLayout) screen.ringtoneDialog.findViewById(2131362301)).setOnClickListener(new DialogClickListener(this, 1));
                ((LinearLayout) screen.ringtoneDialog.findViewById(2131362300)).setOnClickListener(new DialogClickListener(this, 2));
                ((LinearLayout) screen.ringtoneDialog.findViewById(2131362298)).setOnClickListener(new DialogClickListener(this, 3));
                return;
            }
            case 9: {
                RJD_Activity_Alvatra_Main_Screen screen = this.holder;
                try {
                    // Cases 9 to 11 each pair an animation on a button with starting that button's
                    // sound player; an exception from either step is dropped.
                    screen.clickButton.startAnimation(screen.clickBounceAnim);
                    screen.clickPlayer.start();
                } catch (Exception e) {}
                return;
            }
            case 10: {
                RJD_Activity_Alvatra_Main_Screen screen = this.holder;
                try {
                    screen.alertButton.startAnimation(screen.alertBounceAnim);
                    screen.alertPlayer.start();
                } catch (Exception e) {}
                return;
            }
            case 11: {
                RJD_Activity_Alvatra_Main_Screen screen = this.holder;
                try {
                    screen.chimeButton.startAnimation(screen.chimeShakeAnim);
                    screen.chimePlayer.start();
                } catch (Exception e) {}
                return;
            }
            default: {
                RJD_Activity_Alvatra_Main_Screen screen = this.holder;
                try {
                    // Toggles the flying buttons, and flyingShown records whether they are
                    // currently shown.
                    if (screen.flyingShown) {
                        screen.flyingShown = false;
                        RJD_Activity_Alvatra_Main_Screen.resetButtons(screen);
                    } else {
                        screen.flyingToggleButton.startAnimation(screen.flyingShakeAnim);
                        screen.flyingShown = true;
                        RJD_Activity_Alvatra_Main_Screen.animateButtons(screen);
                        // styleIndex advances only when the buttons are shown, and it wraps at 6.
                        // From 5 it becomes 6 and is reset to 0, so a value that starts in 0 to 5
                        // stays in that range.
                        if (++screen.styleIndex == 6) {
                            screen.styleIndex = 0;
                        }
                    }
                } catch (Exception e) {}
                return;
            }
        }
    }
}
