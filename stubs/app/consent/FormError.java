package app.consent;

/**
 * Stand-in for the consent service's form error (no consent service is served here): the error
 * code and message of a failed consent step.
 */
public final class FormError {
    public final int code;
    public final String message;

    public FormError(int code, String message) {
        this.code = code;
        this.message = message;
    }
}
