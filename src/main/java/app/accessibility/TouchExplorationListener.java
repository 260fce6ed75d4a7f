package app.accessibility;

import android.view.accessibility.AccessibilityManager;

import androidx.core.view.ViewCompat;

import app.common.BaseArguments;
import app.textfield.ActivityHolder;
import app.textfield.DropdownMenuDelegate;

/**
 * Listeners compare and hash by delegate, so two instances wrapping equal delegates count as the
 * same listener.
 */
public final class TouchExplorationListener implements AccessibilityManager.TouchExplorationStateChangeListener {

    public final ActivityHolder delegate;

    public TouchExplorationListener(ActivityHolder accessibilityDelegateCompat) {
        this.delegate = accessibilityDelegateCompat;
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
        // The delegate's owner must be a DropdownMenuDelegate, or this cast throws.
        DropdownMenuDelegate menuDelegate = (DropdownMenuDelegate) this.delegate.owner;
        // Only a non-editable dropdown changes its icon. A null or editable view is left alone.
        if (menuDelegate.autoCompleteView != null && !BaseArguments.isEditable(menuDelegate.autoCompleteView)) {
            // 2 hides the icon from accessibility while touch exploration is on, 1 shows it
            int importance = 1;
            if (enabled) {
                importance = 2;
            }
            ViewCompat.setImportantForAccessibility(menuDelegate.iconView, importance);
        }
    }
}
