/*
 * Adapts a TouchExplorationCallback to AccessibilityManager's touch exploration listener. On each
 * state change it updates the accessibility importance of a dropdown's icon through the callback's
 * owner. Equality and hashing pass through to the wrapped callback, so two listeners around the
 * same callback compare equal.
 */
package app.accessibility;

import android.view.accessibility.AccessibilityManager;

import androidx.core.view.ViewCompat;

import app.common.BaseArguments;
import app.textfield.TouchExplorationCallback;
import app.textfield.DropdownMenuDelegate;

public final class TouchExplorationListener implements AccessibilityManager.TouchExplorationStateChangeListener {

    public final TouchExplorationCallback delegate;

    public TouchExplorationListener(TouchExplorationCallback callback) {
        this.delegate = callback;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof TouchExplorationListener)) {
            return false;
        }
        return this.delegate.equals(((TouchExplorationListener) obj).delegate);
    }

    @Override
    public final int hashCode() {
        return this.delegate.hashCode();
    }

    @Override
    public final void onTouchExplorationStateChanged(boolean enabled) {
        // Expects the callback's owner to be a DropdownMenuDelegate; the cast fails otherwise.
        DropdownMenuDelegate menuDelegate = (DropdownMenuDelegate) this.delegate.owner;
        // Only a present, non-editable view changes the icon; otherwise its importance is left as
        // it is.
        if (menuDelegate.autoCompleteView != null && !BaseArguments.isEditable(menuDelegate.autoCompleteView)) {
            // The icon is hidden from accessibility while touch exploration is on
            int importance = ViewCompat.IMPORTANT_FOR_ACCESSIBILITY_YES;
            if (enabled) {
                importance = ViewCompat.IMPORTANT_FOR_ACCESSIBILITY_NO;
            }
            ViewCompat.setImportantForAccessibility(menuDelegate.iconView, importance);
        }
    }
}
