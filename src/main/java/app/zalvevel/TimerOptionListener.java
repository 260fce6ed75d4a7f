/*
 * Sets how often MainFragment's static frameTicker fires on frameHandler. Codes 0, 1 and 2 pick
 * fixed delays of 1, 3 and 5 seconds, and any other code steps through longer delays on repeated
 * taps. Each option shows its own indicator among four views, hides the rest and clears the
 * animations of the other option buttons.
 */
package app.zalvevel;

import android.view.View;

public final class TimerOptionListener implements View.OnClickListener {
    /**
     * Codes 0 to 2 map to the fixed delays, and any other value is the stepping counter option.
     */
    public final int action;
    public final MainFragment fragment;

    public TimerOptionListener(MainFragment mainFragment, int i) {
        this.action = i;
        this.fragment = mainFragment;
    }

    @Override
    public final void onClick(View view) {
        // All branches act on this one MainFragment. The frameDelay written here is read by every
        // later post of frameTicker, including the re-posts in MainScreenClickListener.
        MainFragment mainFragment = this.fragment;

        switch (action) {
            case 0:
                // frameDelay is static and shared, and it is set before the first post of
                // frameTicker.
                mainFragment.resetCounter();
                MainFragment.frameDelay = 1000L;
                MainFragment.frameHandler.postDelayed(MainFragment.frameTicker, MainFragment.frameDelay);
                mainFragment.secondButton.clearAnimation();
                mainFragment.thirdButton.clearAnimation();
                mainFragment.counterButton.clearAnimation();
                // Exactly one of the four indicator views ends up visible, matching the chosen
                // option.
                mainFragment.firstView.setVisibility(0);
                mainFragment.secondView.setVisibility(4);
                mainFragment.thirdView.setVisibility(4);
                mainFragment.fourthView.setVisibility(4);
                return;
            case 1:
                mainFragment.resetCounter();
                MainFragment.frameDelay = 3000L;
                MainFragment.frameHandler.postDelayed(MainFragment.frameTicker, MainFragment.frameDelay);
                mainFragment.firstButton.clearAnimation();
                mainFragment.thirdButton.clearAnimation();
                mainFragment.counterButton.clearAnimation();
                mainFragment.firstView.setVisibility(4);
                mainFragment.secondView.setVisibility(0);
                mainFragment.thirdView.setVisibility(4);
                mainFragment.fourthView.setVisibility(4);
                return;
            case 2:
                mainFragment.resetCounter();
                MainFragment.frameDelay = 5000L;
                MainFragment.frameHandler.postDelayed(MainFragment.frameTicker, MainFragment.frameDelay);
                mainFragment.firstButton.clearAnimation();
                mainFragment.secondButton.clearAnimation();
                mainFragment.counterButton.clearAnimation();
                mainFragment.firstView.setVisibility(4);
                mainFragment.secondView.setVisibility(4);
                mainFragment.thirdView.setVisibility(0);
                mainFragment.fourthView.setVisibility(4);
                return;
            default:
                mainFragment.firstView.setVisibility(4);
                mainFragment.secondView.setVisibility(4);
                mainFragment.thirdView.setVisibility(4);
                mainFragment.fourthView.setVisibility(0);
                mainFragment.firstButton.clearAnimation();
                mainFragment.secondButton.clearAnimation();
                mainFragment.thirdButton.clearAnimation();
                // Each tap moves the interval through 10, 15 and 20 seconds, the fourth stops it.
                int count = mainFragment.clickCount + 1;
                mainFragment.clickCount = count;
                if (count == 1) {
                    // In these three steps cancelTimer runs before the new post, and the new
                    // frameDelay is stored before that post so the ticker uses it.
                    MainFragment.cancelTimer();
                    mainFragment.counterButton.setText("10");
                    MainFragment.frameDelay = 10000L;
                    MainFragment.frameHandler.postDelayed(MainFragment.frameTicker, MainFragment.frameDelay);
                    return;
                } else if (count == 2) {
                    MainFragment.frameDelay = 15000L;
                    MainFragment.cancelTimer();
                    mainFragment.counterButton.setText("15");
                    MainFragment.frameHandler.postDelayed(MainFragment.frameTicker, MainFragment.frameDelay);
                    return;
                } else if (count == 3) {
                    MainFragment.frameDelay = 20000L;
                    MainFragment.cancelTimer();
                    mainFragment.counterButton.setText("20");
                    MainFragment.frameHandler.postDelayed(MainFragment.frameTicker, MainFragment.frameDelay);
                    return;
                } else if (count == 4) {
                    // The fourth tap cancels without posting and sets clickCount back to 0, so the
                    // next tap starts again at 10 seconds.
                    MainFragment.cancelTimer();
                    mainFragment.counterButton.setText("||");
                    mainFragment.clickCount = 0;
                    return;
                } else {
                    // A count above 4 changes nothing.
                    return;
                }
        }
    }
}
