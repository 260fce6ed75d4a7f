package app.aarti.pager;

import android.view.animation.Animation;

/**
 * Listener of the endless circular motion on the Aarti (kind 0), Alvatra (kind 1) and Chalisa
 * (kind 2) screens. The motion repeats until it is cleared, so no callback has work to do.
 */
public final class AnimationCallback implements Animation.AnimationListener {
    public final int kind;

    public AnimationCallback(int kind) {
        this.kind = kind;
    }

    @Override
    public final void onAnimationStart(Animation animation) {
    }

    @Override
    public final void onAnimationEnd(Animation animation) {
    }

    @Override
    public final void onAnimationRepeat(Animation animation) {
    }
}
