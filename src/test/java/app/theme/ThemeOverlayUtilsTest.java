/*
 * Checks ThemeOverlayUtils.applyThemeOverlay against the Robolectric application context, using
 * attribute sets built in memory. One test covers three cases: a first wrap, a second call on an
 * already wrapped context, and a set naming no overlay.
 */
package app.theme;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.view.ContextThemeWrapper;

import com.elvatra.alvatra.song.ringtones.aarti.stuti.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The rule ThemeOverlayUtils states: wrap only for a nonzero overlay that the context lacks. */
@RunWith(RobolectricTestRunner.class)
public class ThemeOverlayUtilsTest {
    @Test
    public void wrapsOnlyForAnOverlayNotYetApplied() {
        Context app = RuntimeEnvironment.getApplication();
        AttributeSet overlay = Robolectric.buildAttributeSet()
                .addAttribute(R.attr.materialThemeOverlay, "@style/Theme.AppCompat.Dialog").build();
        Context wrapped = ThemeOverlayUtils.applyThemeOverlay(app, overlay, 0, 0);
        assertEquals(R.style.Theme_AppCompat_Dialog, ((ContextThemeWrapper) wrapped).getThemeResId());
        // Passing the wrapped context back returns that same instance, so applying the overlay
        // twice doesn't stack a second wrapper.
        assertSame(wrapped, ThemeOverlayUtils.applyThemeOverlay(wrapped, overlay, 0, 0));
        // An empty attribute set names no overlay, so the application context comes back as it
        // was, unwrapped.
        assertSame(app, ThemeOverlayUtils.applyThemeOverlay(app, Robolectric.buildAttributeSet().build(), 0, 0));
    }
}
