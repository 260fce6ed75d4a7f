/*
 * Wraps an input connection so that content committed by an input method goes to a listener first.
 * The wrapped connection gets it only when the listener declines. The listener receives a tagged
 * value holding an InputContentInfoWrapper, or null when no info is given or the platform is below
 * API 25.
 */
package app.input;

import app.activity.CommitContentListener;
import app.values.TaggedValue;

import android.os.Build;
import android.os.Bundle;
import android.view.inputmethod.InputConnection;
import android.view.inputmethod.InputConnectionWrapper;
import android.view.inputmethod.InputContentInfo;

public final class ContentInputConnection extends InputConnectionWrapper {
    public final CommitContentListener commitCallback;

    public ContentInputConnection(InputConnection inputConnection, CommitContentListener commitCallback) {
        super(inputConnection, false);
        this.commitCallback = commitCallback;
    }

    @Override // android.view.inputmethod.InputConnectionWrapper, android.view.inputmethod.InputConnection
    public final boolean commitContent(InputContentInfo inputContentInfo, int flags, Bundle opts) {
        TaggedValue content;
        // Content info is only wrapped from API 25, where InputContentInfo exists
        if (inputContentInfo != null && Build.VERSION.SDK_INT >= 25) {
            content = new TaggedValue(8, new InputContentInfoWrapper(inputContentInfo));
        } else {
            content = null;
        }
        // The wrapped connection is called only when handleCommit returns false, and it gets the
        // raw info, not the tagged value.
        return this.commitCallback.handleCommit(content, flags, opts) || super.commitContent(inputContentInfo, flags, opts);
    }
}
