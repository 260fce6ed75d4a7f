package app.status;

/**
 * Stand-in for the consent service's initialisation status (no consent service is served here).
 */
public final class InitStatus {
}
