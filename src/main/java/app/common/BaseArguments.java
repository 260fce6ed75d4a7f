package app.common;

import android.widget.EditText;

/**
 * Base of the accessibility action argument classes.
 */
public abstract class BaseArguments {
    /**
     * A text field is editable when it has a key listener.
     */
    public static boolean isEditable(EditText editText) {
        return editText.getKeyListener() != null;
    }
}
