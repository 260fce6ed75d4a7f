package app.consent;

/**
 * Stand-in for the consent service's consent form (no consent service is served here). Consent is
 * not required, so no form shows and its page has no consent URL to handle.
 */
public final class ConsentForm {
    public final ConsentFormLoader loader;

    public ConsentForm(ConsentFormLoader loader) {
        this.loader = loader;
    }

    public void handleUrl(String url) {
    }
}
