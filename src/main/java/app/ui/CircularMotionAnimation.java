package app.ui;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.Transformation;

/**
 * Moves the view around a circle of radius 200 px centred on the view. Each frame applies the
 * difference from the previous point, not an absolute position.
 */
public final class CircularMotionAnimation extends Animation {
    public float centerX;
    public float centerY;
    public final float radius;
    public float translateX;
    public float translateY;
    public final View view;
    public float lastX = 0.0f;
    public float lastY = 0.0f;

    public CircularMotionAnimation(View view) {
        this.view = view;
        this.radius = 200.0f;
    }

    public final void applyTransformation(float f, Transformation transformation) {
        float f2 = this.translateX;
        // At f == 0 the last translation is reapplied and lastX/lastY are left unchanged.
        if (f == 0.0f) {
            transformation.getMatrix().setTranslate(f2, this.translateY);
            return;
        }
        // The angle starts at 90 degrees. At f = 0.25 it is 180 degrees, giving the point (centerX
        // - 200, centerY).
        float radians = (float) Math.toRadians((f * 360.0f + 90.0f) % 360.0f);
        // position on the circle, computed in double precision
        float x = (float) (Math.cos((double) radians) * this.radius + this.centerX);
        float y = (float) (Math.sin((double) radians) * this.radius + this.centerY);
        // The translation is the previous point minus the new point, the negative of this frame's
        // step.
        float f5 = this.lastX - x;
        float f6 = this.lastY - y;
        this.lastX = x;
        this.lastY = y;
        this.translateX = f5;
        this.translateY = f6;
        transformation.getMatrix().setTranslate(f5, f6);
    }

    public final void initialize(int i, int i2, int i3, int i4) {
        // The centre is the view's layout position plus half its width and height. The last point
        // starts there, so the first frame's step is about (0, -200).
        int i5 = i2 / 2;
        this.centerX = (float) ((i / 2) + this.view.getLeft());
        float top = (float) (this.view.getTop() + i5);
        this.centerY = top;
        this.lastX = this.centerX;
        this.lastY = top;
    }

    public final boolean willChangeBounds() {
        return true;
    }
}
