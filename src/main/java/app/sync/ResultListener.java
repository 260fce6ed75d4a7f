package app.sync;

import app.consent.ConsentStatus;

/**
 * Callback that receives a single ConsentStatus value.
 */
public interface ResultListener {
    public void onResult(ConsentStatus consentStatus);
}
