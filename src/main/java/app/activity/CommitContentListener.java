package app.activity;

import android.os.Bundle;

import app.values.TaggedValue;

/**
 * Receives committed content first; true means it was handled.
 */
public interface CommitContentListener {
    boolean handleCommit(TaggedValue content, int flags, Bundle opts);
}
