/*
 * Handles taps on the four buttons of a CountFragment, and the index given at construction picks
 * the branch. Indices 0 to 2 clear the animations of the other option buttons and the counter
 * button. They reset the fragment's click count and the playback statics in PlaybackFragment, set
 * the static target count, and show only one of the first three views. Any other index shows the
 * fourth view and steps the counter button through its values on each tap. The listener writes the
 * fragment's public fields directly, so the fragment's views must be assigned before any tap
 * arrives.
 */
package app.zalvevel;

import android.view.View;

public final class ButtonClickListener implements View.OnClickListener {
    /**
     * Values 0, 1 and 2 set the fixed targets 1, 3 and 7, and any other value takes the default
     * branch.
     */
    public final int index;
    public final CountFragment owner;

    public ButtonClickListener(CountFragment fragment, int i) {
        this.index = i;
        this.owner = fragment;
    }

    @Override
    public final void onClick(View ignored) {
        switch (this.index) {
            case 0:
                CountFragment owner = this.owner;
                // The tapped button's own animation is not cleared, only those of the other two
                // option buttons and the counter.
                owner.secondButton.clearAnimation();
                owner.thirdButton.clearAnimation();
                owner.counterButton.clearAnimation();
                owner.counterButton.setText("11");
                // Zeroing clickCount means the next tap on the counter button starts its cycle
                // again at 11.
                owner.clickCount = 0;
                PlaybackFragment.playCount = 1;
                PlaybackFragment.elapsedMs = 0L;
                CountFragment.targetCount = 1;
                owner.firstView.setVisibility(View.VISIBLE);
                owner.secondView.setVisibility(View.INVISIBLE);
                owner.thirdView.setVisibility(View.INVISIBLE);
                owner.fourthView.setVisibility(View.INVISIBLE);
                break;
            case 1:
                owner = this.owner;
                owner.firstButton.clearAnimation();
                owner.thirdButton.clearAnimation();
                owner.counterButton.clearAnimation();
                owner.counterButton.setText("11");
                owner.clickCount = 0;
                PlaybackFragment.playCount = 1;
                PlaybackFragment.elapsedMs = 0L;
                CountFragment.targetCount = 3;
                owner.firstView.setVisibility(View.INVISIBLE);
                owner.secondView.setVisibility(View.VISIBLE);
                owner.thirdView.setVisibility(View.INVISIBLE);
                owner.fourthView.setVisibility(View.INVISIBLE);
                break;
            case 2:
                owner = this.owner;
                owner.firstButton.clearAnimation();
                owner.secondButton.clearAnimation();
                owner.counterButton.clearAnimation();
                owner.counterButton.setText("11");
                owner.clickCount = 0;
                PlaybackFragment.playCount = 1;
                PlaybackFragment.elapsedMs = 0L;
                CountFragment.targetCount = 7;
                owner.firstView.setVisibility(View.INVISIBLE);
                owner.secondView.setVisibility(View.INVISIBLE);
                owner.thirdView.setVisibility(View.VISIBLE);
                owner.fourthView.setVisibility(View.INVISIBLE);
                break;
            default:
                owner = this.owner;
                owner.firstView.setVisibility(View.INVISIBLE);
                owner.secondView.setVisibility(View.INVISIBLE);
                owner.thirdView.setVisibility(View.INVISIBLE);
                owner.fourthView.setVisibility(View.VISIBLE);
                // Unlike the other branches, this one leaves the counter button's animation alone.
                owner.firstButton.clearAnimation();
                owner.secondButton.clearAnimation();
                owner.thirdButton.clearAnimation();
                PlaybackFragment.playCount = 1;
                PlaybackFragment.elapsedMs = 0L;
                // Each tap cycles the target count 11 -> 21 -> 51 -> 108
                int nextCount = owner.clickCount + 1;
                owner.clickCount = nextCount;
                // Starting from 0, taps give counts 1, 2, 3 and 4. On the fourth the count drops
                // back to 0, so the fifth tap gives 11 again. A count outside 1 to 4 matches no
                // branch and leaves the target unchanged.
                if (nextCount == 1) {
                    CountFragment.targetCount = 11;
                    owner.counterButton.setText("11");
                } else if (owner.clickCount == 2) {
                    CountFragment.targetCount = 21;
                    owner.counterButton.setText("21");
                } else if (owner.clickCount == 3) {
                    CountFragment.targetCount = 51;
                    owner.counterButton.setText("51");
                } else if (owner.clickCount == 4) {
                    CountFragment.targetCount = 108;
                    owner.counterButton.setText("108");
                    owner.clickCount = 0;
                }
                break;
        }
    }
}
