/*
 * Handles taps on the four count buttons of CountFragment and writes the chosen count into the
 * static CountFragment.countMode. The first three modes pick fixed values and re-arm the fourth
 * button, while the fourth cycles its value on every tap using the fragment's tapCount. Every path
 * also sets PlaybackFragment.trackIndex to 1 and progressTime to 0, and shows only the marker view
 * that matches the tapped button.
 */
package app.aarti.pager;

import android.view.View;

public final class CountButtonListener implements View.OnClickListener {

    /**
     * Selects the button: 0, 1 and 2 are the first three, and any other value takes the cycling
     * fourth-button path.
     */
    public final int mode;
    /**
     * Owner of the buttons, marker views and tapCount that this listener changes.
     */
    public final CountFragment fragment;

    public CountButtonListener(CountFragment fragment, int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        switch (mode) {
            case 0:
                fragment.secondButton.clearAnimation();

                fragment.thirdButton.clearAnimation();

                fragment.fourthButton.clearAnimation();

                // The fourth label is set to 11 because tapCount becomes 0 next, so the fourth
                // button's next tap yields count 11, matching the label.
                fragment.fourthButton.setText("11");

                fragment.tapCount = 0; // reset tapCount

                // The same pair of resets appears in every branch, so choosing any count returns
                // PlaybackFragment's trackIndex and progressTime to their start values.
                PlaybackFragment.trackIndex = 1;
                PlaybackFragment.progressTime = 0L;

                // Buttons one to three store 1, 3 and 7; the fourth stores 11, 21, 51 or 108.
                CountFragment.countMode = 1;

                // Show only the first marker view
                fragment.firstView.setVisibility(View.VISIBLE);

                fragment.secondView.setVisibility(View.INVISIBLE);

                fragment.thirdView.setVisibility(View.INVISIBLE);

                fragment.fourthView.setVisibility(View.INVISIBLE);
                return;
            case 1:
                fragment.firstButton.clearAnimation();
                fragment.thirdButton.clearAnimation();
                fragment.fourthButton.clearAnimation();
                fragment.fourthButton.setText("11");
                fragment.tapCount = 0;
                PlaybackFragment.trackIndex = 1;
                PlaybackFragment.progressTime = 0L;
                CountFragment.countMode = 3;
                fragment.firstView.setVisibility(View.INVISIBLE);
                fragment.secondView.setVisibility(View.VISIBLE);
                fragment.thirdView.setVisibility(View.INVISIBLE);
                fragment.fourthView.setVisibility(View.INVISIBLE);
                return;
            case 2:
                fragment.firstButton.clearAnimation();
                fragment.secondButton.clearAnimation();
                fragment.fourthButton.clearAnimation();
                fragment.fourthButton.setText("11");
                fragment.tapCount = 0;
                PlaybackFragment.trackIndex = 1;
                PlaybackFragment.progressTime = 0L;
                CountFragment.countMode = 7;
                fragment.firstView.setVisibility(View.INVISIBLE);
                fragment.secondView.setVisibility(View.INVISIBLE);
                fragment.thirdView.setVisibility(View.VISIBLE);
                fragment.fourthView.setVisibility(View.INVISIBLE);
                return;
            default: {
                fragment.firstView.setVisibility(View.INVISIBLE);
                fragment.secondView.setVisibility(View.INVISIBLE);
                fragment.thirdView.setVisibility(View.INVISIBLE);
                fragment.fourthView.setVisibility(View.VISIBLE);
                fragment.firstButton.clearAnimation();
                fragment.secondButton.clearAnimation();
                fragment.thirdButton.clearAnimation();
                PlaybackFragment.trackIndex = 1;
                PlaybackFragment.progressTime = 0L;

                // Each tap moves to the next count: 11, 21, 51, 108
                int taps = fragment.tapCount + 1;
                // Worked trace: tapCount 0 gives taps 1 and count 11, then 21 and 51; at taps 4
                // the count is 108 and tapCount returns to 0, so the fifth tap gives 11 again. A
                // tap on buttons one to three in between also zeroes tapCount.
                fragment.tapCount = taps;
                if (taps == 1) {
                    CountFragment.countMode = 11;
                    fragment.fourthButton.setText("11");
                } else if (taps == 2) {
                    CountFragment.countMode = 21;
                    fragment.fourthButton.setText("21");
                } else if (taps == 3) {
                    CountFragment.countMode = 51;
                    fragment.fourthButton.setText("51");
                } else if (taps == 4) {
                    CountFragment.countMode = 108;
                    fragment.fourthButton.setText("108");
                    fragment.tapCount = 0;
                }
                return;
            }
        }
    }
}
