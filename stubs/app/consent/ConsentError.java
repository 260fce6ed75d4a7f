package app.consent;

/**
 * Stand-in for the consent service's internal error (no consent service is served here): a
 * message and a code, turned into the form error handed to callbacks.
 */
public final class ConsentError extends Exception {
    public final int code;

    public ConsentError(String message, int code) {
        super(message);
        this.code = code;
    }

    public FormError toFormError() {
        return new FormError(code, getMessage());
    }
}
