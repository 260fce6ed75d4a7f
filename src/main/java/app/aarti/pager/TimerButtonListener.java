/*
 * Handles taps on the four slideshow speed buttons of TimerFragment by changing the static
 * frameDelay and rescheduling frameTicker on the shared frameHandler. The first three modes clear
 * pending ticks through resetTimer, which also resets the fourth button's label to 10 and its
 * tapCount, then post one tick at 1, 3 or 5 seconds. The fourth mode steps through slower delays
 * and a pause using tapCount, clearing ticks with stopTimer so its own count survives.
 */
package app.aarti.pager;

import android.view.View;

public final class TimerButtonListener implements View.OnClickListener {

    /**
     * 0, 1 and 2 select the three fixed speeds; any other value takes the cycling fourth-button
     * path.
     */
    public final int mode;
    public final TimerFragment fragment;

    public TimerButtonListener(TimerFragment fragment, int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        switch (mode) {
            case 0: {

                // resetTimer must come before the post below: it empties frameHandler, so a single
                // tick is queued afterwards rather than one added per tap.
                fragment.resetTimer();  // reset the Timer

                // frameDelay is static, so the chosen speed also applies to the reposts
                // BackgroundCycler makes and to onResume.
                TimerFragment.frameDelay = 1000L;

                // Schedule the next frame change after the delay
                TimerFragment.frameHandler.postDelayed(TimerFragment.frameTicker, TimerFragment.frameDelay);

                // Stop any button animations
                fragment.secondButton.clearAnimation();
                fragment.thirdButton.clearAnimation();
                fragment.fourthButton.clearAnimation();

                // Visibility logic: only the selected mode's view is visible
                fragment.firstView.setVisibility(View.VISIBLE);

                fragment.secondView.setVisibility(View.INVISIBLE);

                fragment.thirdView.setVisibility(View.INVISIBLE);

                fragment.fourthView.setVisibility(View.INVISIBLE);
                return;
            }
            case 1: {
                fragment.resetTimer();
                TimerFragment.frameDelay = 3000L;
                TimerFragment.frameHandler.postDelayed(TimerFragment.frameTicker, TimerFragment.frameDelay);
                fragment.firstButton.clearAnimation();
                fragment.thirdButton.clearAnimation();
                fragment.fourthButton.clearAnimation();
                fragment.firstView.setVisibility(View.INVISIBLE);
                fragment.secondView.setVisibility(View.VISIBLE);
                fragment.thirdView.setVisibility(View.INVISIBLE);
                fragment.fourthView.setVisibility(View.INVISIBLE);
                return;
            }
            case 2: {
                fragment.resetTimer();
                TimerFragment.frameDelay = 5000L;
                TimerFragment.frameHandler.postDelayed(TimerFragment.frameTicker, TimerFragment.frameDelay);
                fragment.firstButton.clearAnimation();
                fragment.secondButton.clearAnimation();
                fragment.fourthButton.clearAnimation();
                fragment.firstView.setVisibility(View.INVISIBLE);
                fragment.secondView.setVisibility(View.INVISIBLE);
                fragment.thirdView.setVisibility(View.VISIBLE);
                fragment.fourthView.setVisibility(View.INVISIBLE);
                return;
            }
            default: {
                fragment.firstView.setVisibility(View.INVISIBLE);
                fragment.secondView.setVisibility(View.INVISIBLE);
                fragment.thirdView.setVisibility(View.INVISIBLE);
                fragment.fourthView.setVisibility(View.VISIBLE);
                fragment.firstButton.clearAnimation();
                fragment.secondButton.clearAnimation();
                fragment.thirdButton.clearAnimation();

                // Each tap moves to the next delay: 10s, 15s, 20s, then stop
                int taps = fragment.tapCount + 1;
                fragment.tapCount = taps;
                if (taps == 1) {
                    // stopTimer only clears frameHandler; unlike resetTimer, it leaves tapCount
                    // and the label alone, which this cycle needs.
                    TimerFragment.stopTimer();
                    fragment.fourthButton.setText("10");
                    TimerFragment.frameDelay = 10000L;
                    // Trace from tapCount 0: taps give 10 s, 15 s, 20 s, then pause; a tap on
                    // buttons one to three in between zeroes tapCount through resetTimer, so the
                    // next fourth tap starts again at 10 s.
                    TimerFragment.frameHandler.postDelayed(TimerFragment.frameTicker, TimerFragment.frameDelay);
                } else if (taps == 2) {
                    TimerFragment.frameDelay = 15000L;
                    TimerFragment.stopTimer();
                    fragment.fourthButton.setText("15");
                    TimerFragment.frameHandler.postDelayed(TimerFragment.frameTicker, TimerFragment.frameDelay);
                } else if (taps == 3) {
                    TimerFragment.frameDelay = 20000L;
                    TimerFragment.stopTimer();
                    fragment.fourthButton.setText("20");
                    TimerFragment.frameHandler.postDelayed(TimerFragment.frameTicker, TimerFragment.frameDelay);
                } else if (taps == 4) {
                    // No repost here: the slideshow stays paused until another button is tapped or
                    // onResume() reposts. The counter back at 0 makes the fifth tap pick 10 s again.
                    TimerFragment.stopTimer();
                    fragment.fourthButton.setText("||");
                    // frameDelay keeps 20000 here, so a later onResume restarts the slideshow at
                    // 20 s while the label shows ||.
                    fragment.tapCount = 0;
                }
                return;
            }
        }
    }
}
