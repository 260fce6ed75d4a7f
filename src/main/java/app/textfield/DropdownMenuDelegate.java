/*
 * Both references are final and set once in the constructor, so a delegate's pairing of field and
 * icon never changes after creation.
 */
package app.textfield;

import android.view.View;
import android.widget.AutoCompleteTextView;

/**
 * The dropdown text field and its end icon.
 */
public final class DropdownMenuDelegate {
    public final AutoCompleteTextView autoCompleteView;
    public final View iconView;

    public DropdownMenuDelegate(AutoCompleteTextView autoCompleteView, View iconView) {
        this.autoCompleteView = autoCompleteView;
        this.iconView = iconView;
    }
}
