/*
 * Wraps a context in a theme overlay read from a view's attributes or default style, unless the
 * overlay id is zero or the context is already a ContextThemeWrapper with that theme. The new
 * wrapper then also gets a theme from the view's own attributes applied on top, so per-view themes
 * survive the overlay.
 */
package app.theme;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.appcompat.view.ContextThemeWrapper;

public abstract class ThemeOverlayUtils {
    public static final int[] THEME_ATTRS = {android.R.attr.theme, 2130969752};
    public static final int[] OVERLAY_ATTRS = {2130969382};

    public static Context applyThemeOverlay(Context context, AttributeSet attributeSet, int defStyleAttr, int defStyleRes) {
        TypedArray obtainedAttributeArray = context.obtainStyledAttributes(attributeSet, OVERLAY_ATTRS, defStyleAttr, defStyleRes);
        int resourceId = obtainedAttributeArray.getResourceId(0, 0);
        obtainedAttributeArray.recycle();
        // Example: a ContextThemeWrapper whose getThemeResId equals the overlay id counts as
        // already applied and is returned as is.
        boolean alreadyApplied = context instanceof ContextThemeWrapper;
        if (alreadyApplied && ((ContextThemeWrapper) context).getThemeResId() == resourceId) {
            alreadyApplied = true;
        } else {
            alreadyApplied = false;
        }
        if (resourceId != 0 && !alreadyApplied) {
            ContextThemeWrapper themeOverlayContext = new ContextThemeWrapper(context, resourceId);
            TypedArray themeAttributes = context.obtainStyledAttributes(attributeSet, THEME_ATTRS);
            int resourceId2 = themeAttributes.getResourceId(0, 0);
            int resourceId3 = themeAttributes.getResourceId(1, 0);
            themeAttributes.recycle();
            // android:theme wins over the second theme attribute
            if (resourceId2 != 0) {
                resourceId3 = resourceId2;
            }
            // The style is applied with force true, so its values replace those the overlay
            // already set.
            if (resourceId3 != 0) {
                themeOverlayContext.getTheme().applyStyle(resourceId3, true);
            }
            return themeOverlayContext;
        }
        return context;
    }
}
