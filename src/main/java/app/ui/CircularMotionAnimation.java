/*
 * Moves a view around a circle of radius 200 pixels centred on the view's own centre, one full
 * turn per animation cycle. initialize fixes the centre and the starting point, and each frame
 * then translates by the difference between the previous point and the current point on the
 * circle.
 */
package app.ui;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.Transformation;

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

    public final void applyTransformation(float interpolatedTime, Transformation transformation) {
        // At interpolatedTime == 0 the last translation is reapplied and lastX/lastY are left unchanged.
        if (interpolatedTime == 0.0f) {
            transformation.getMatrix().setTranslate(this.translateX, this.translateY);
            return;
        }
        // The angle starts at 90 degrees. At interpolatedTime = 0.25 it is 180 degrees, giving the point (centerX
        // - 200, centerY).
        float radians = (float) Math.toRadians((interpolatedTime * 360.0f + 90.0f) % 360.0f);
        // position on the circle, computed in double precision
        float x = (float) (Math.cos((double) radians) * this.radius + this.centerX);
        float y = (float) (Math.sin((double) radians) * this.radius + this.centerY);
        // The translation is the previous point minus the current one, not an offset from the
        // centre. On the first frame lastY is centerY and the angle is near 90 degrees, so y is
        // centerY + 200 and dy is -200.
        float dx = this.lastX - x;
        float dy = this.lastY - y;
        this.lastX = x;
        this.lastY = y;
        this.translateX = dx;
        this.translateY = dy;
        transformation.getMatrix().setTranslate(dx, dy);
    }

    public final void initialize(int width, int height, int parentWidth, int parentHeight) {
        // The centre is in parent coordinates and width / 2 is integer division, so a view 51
        // pixels wide at left 100 gives centerX 125.
        this.centerX = (float) ((width / 2) + this.view.getLeft());
        float top = (float) (this.view.getTop() + height / 2);
        this.centerY = top;
        this.lastX = this.centerX;
        this.lastY = top;
    }

    public final boolean willChangeBounds() {
        return true;
    }
}
