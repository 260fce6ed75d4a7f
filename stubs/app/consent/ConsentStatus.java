package app.consent;

/**
 * Stand-in for the consent service's form error (no consent service is served here): the error
 * code and message of a failed consent step.
 */
public final class ConsentStatus {
    public final int code;
    public final String message;

    public ConsentStatus(int code, String message) {
        this.code = code;
        this.message = message;
    }
}
