package app.consent;

/**
 * Stand-in for the consent service's form view (no consent service is served here): its form and
 * whether its page has loaded.
 */
public final class ConsentFormView {
    public final ConsentForm form;
    public boolean wallLoaded;

    public ConsentFormView(ConsentForm form) {
        this.form = form;
    }
}
