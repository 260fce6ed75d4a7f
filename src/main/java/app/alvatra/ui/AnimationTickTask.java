/*
 * Runs one of several UI jobs on the main screen, picked by the action code given at construction.
 * Action 0 slides four control buttons in from the sides. Actions 1 and 2 step a shared icon
 * counter and re-post the screen's own runnables after 100 ms. Action 3 steps a background image
 * index and re-posts after idleDelay. Any other action refreshes the track title, time labels and
 * progress bar, then re-posts this same task every 100 ms.
 */
package app.alvatra.ui;

import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;

import com.elvatra.alvatra.song.ringtones.aarti.stuti.Alvatra.RJD_Activity_Alvatra_Main_Screen;
import com.elvatra.alvatra.song.ringtones.aarti.stuti.MyApplication;

/** Runs one of the main screen's UI tasks; the action picks which one. */
public final class AnimationTickTask implements Runnable {
    /**
     * 0 is the slide-in, 1 cycles the repeat button icon, 2 cycles the menu button icon, 3 cycles
     * the background image, and any other value is the playback refresh loop.
     */
    public final int action;
    public final RJD_Activity_Alvatra_Main_Screen screen;

    public AnimationTickTask(RJD_Activity_Alvatra_Main_Screen screen, int i) {
        this.action = i;
        this.screen = screen;
    }

    @Override
    public final void run() {
        switch (this.action) {
            case 0: {
                // Slide the control buttons in from the sides and show them
                RJD_Activity_Alvatra_Main_Screen activity = this.screen;
                // Each button starts offset by a dimension and ends at its laid-out position. The
                // offset is negative (from the left) for click and chime, and positive (from the
                // right) for alert and the flying toggle.
                activity.clickSlideAnim = new TranslateAnimation(-activity.getResources().getDimension(2131166651), 0.0f, 0.0f, 0.0f);
                // All four slides take 500 ms and ease in and out with the same interpolator.
                activity.clickSlideAnim.setDuration(500);
                activity.clickSlideAnim.setInterpolator(new AccelerateDecelerateInterpolator());
                activity.clickButton.startAnimation(activity.clickSlideAnim);
                // Fill-after keeps each button at the animation's end state, which is its laid-out
                // position.
                activity.clickSlideAnim.setFillEnabled(true);
                activity.clickSlideAnim.setFillAfter(true);
                activity.alertSlideAnim = new TranslateAnimation(activity.getResources().getDimension(2131166651), 0.0f, 0.0f, 0.0f);
                activity.alertSlideAnim.setDuration(500);
                activity.alertSlideAnim.setInterpolator(new AccelerateDecelerateInterpolator());
                activity.alertButton.startAnimation(activity.alertSlideAnim);
                activity.alertSlideAnim.setFillEnabled(true);
                activity.alertSlideAnim.setFillAfter(true);
                // The chime button uses its own dimension for the offset, so its slide distance
                // can differ from the click button's.
                Animation translateAnimation = new TranslateAnimation(-activity.getResources().getDimension(2131166758), 0.0f, 0.0f, 0.0f);
                translateAnimation.setDuration(500);
                translateAnimation.setInterpolator(new AccelerateDecelerateInterpolator());
                activity.chimeButton.startAnimation(translateAnimation);
                translateAnimation.setFillEnabled(true);
                translateAnimation.setFillAfter(true);
                Animation translateAnimation2 = new TranslateAnimation(activity.getResources().getDimension(2131166666), 0.0f, 0.0f, 0.0f);
                translateAnimation2.setDuration(500);
                translateAnimation2.setInterpolator(new AccelerateDecelerateInterpolator());
                activity.flyingToggleButton.startAnimation(translateAnimation2);
                translateAnimation2.setFillEnabled(true);
                translateAnimation2.setFillAfter(true);
                // Visibility is set only after all four animations have started, so each button
                // becomes visible while already sliding.
                activity.clickButton.setVisibility(View.VISIBLE);
                activity.alertButton.setVisibility(View.VISIBLE);
                activity.chimeButton.setVisibility(View.VISIBLE);
                activity.flyingToggleButton.setVisibility(View.VISIBLE);
                return;
            }
            case 1: {
                RJD_Activity_Alvatra_Main_Screen activity = this.screen;
                // Cases 1 and 2 read and write the same counter, so if both loops run, each tick
                // of either one advances the shared index.
                int count = activity.counter;
                // The counter wraps within 0..6: at 6 it becomes 7 and is reset to 0, so bgIcons
                // needs at least 7 entries. A counter already at 7 or more leaves the icon
                // unchanged, but the loop still reschedules.
                if (count < 7) {
                    activity.counter = count + 1;
                    if (activity.counter == 7) {
                        activity.counter = 0;
                    }
                    activity.repeatButton.setBackgroundResource(activity.bgIcons[activity.counter]);
                }
                // Posting resumeRunnable after 100 ms keeps the cycle going for as long as that
                // runnable leads back here.
                activity.resumeHandler.postDelayed(activity.resumeRunnable, 100);
                return;
            }
            case 2: {
                RJD_Activity_Alvatra_Main_Screen activity = this.screen;
                int count = activity.counter;
                if (count < 7) {
                    activity.counter = count + 1;
                    if (activity.counter == 7) {
                        activity.counter = 0;
                    }
                    activity.menuButton.setBackgroundResource(activity.bgIcons[activity.counter]);
                }
                activity.updateHandler.postDelayed(activity.updateRunnable, 100);
                return;
            }
            case 3: {
                RJD_Activity_Alvatra_Main_Screen activity = this.screen;
                int count = activity.selectedIndex;
                // Wraps within 0..14 (14 → 15 → 0), so trackIcons must hold at least 15 entries.
                if (count < 15) {
                    activity.selectedIndex = count + 1;
                    if (activity.selectedIndex == 15) {
                        activity.selectedIndex = 0;
                    }
                    activity.backgroundImage.setBackgroundResource(activity.trackIcons[activity.selectedIndex]);
                }
                // This cycle waits the static idleDelay between steps rather than the fixed 100 ms
                // used by the icon loops.
                activity.autoPlayHandler.postDelayed(activity.autoPlayRunnable, RJD_Activity_Alvatra_Main_Screen.idleDelay);
                return;
            }
            default: {
                // Refresh the track title, time labels and progress, then reschedule
                RJD_Activity_Alvatra_Main_Screen activity = this.screen;
                // trackIndex must be a valid index into trackNames.
                activity.trackNameLabel.setText(activity.trackNames[activity.trackIndex]);
                long duration = (long) activity.mainPlayer.getDuration();
                long currentPosition = (long) activity.mainPlayer.getCurrentPosition();
                // lastStamp adds the static running total to the current position. For example,
                // 30,000 ms into the track with totalPlayed 60,000 gives 90,000.
                RJD_Activity_Alvatra_Main_Screen.elapsedBase = currentPosition;
                RJD_Activity_Alvatra_Main_Screen.lastStamp = currentPosition + RJD_Activity_Alvatra_Main_Screen.totalPlayed;
                // Tracks 19 and 20 show a play count and the cumulative time instead of position
                // and duration.
                if (activity.trackIndex == 19 || activity.trackIndex == 20) {
                    activity.positionLabel.setText("Count: " + RJD_Activity_Alvatra_Main_Screen.playCount);
                    activity.durationLabel.setText(MyApplication.formatTime(RJD_Activity_Alvatra_Main_Screen.lastStamp));
                } else {
                    activity.durationLabel.setText(MyApplication.formatTime(duration));
                    activity.positionLabel.setText(MyApplication.formatTime(currentPosition));
                }
                // The percentage is built from whole seconds. For example, 45,500 ms of 180,000 ms
                // gives 45 / 180 × 100 = 25. Because this is floating-point division, a duration
                // under one second divides by 0.0 and does not throw.
                activity.progressBar.setProgress(Double.valueOf(((((double) ((long) ((int) (currentPosition / 1000)))) / ((double) ((long) ((int) (duration / 1000))))) * 100.0d)).intValue());
                // Re-posting this same instance makes the refresh repeat every 100 ms on
                // seekHandler.
                activity.seekHandler.postDelayed(this, 100);
                return;
            }
        }
    }
}
