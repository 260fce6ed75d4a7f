package app.consent;

/**
 * Stand-in for the consent service's form callback (no consent service is served here).
 */
public interface FormCallback {
    void onFailure(FormError formError);
}
