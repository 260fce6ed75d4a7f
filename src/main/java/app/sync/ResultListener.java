package app.sync;

import app.consent.FormError;

/**
 * Callback that receives a single FormError value.
 */
public interface ResultListener {
    public void onResult(FormError formError);
}
