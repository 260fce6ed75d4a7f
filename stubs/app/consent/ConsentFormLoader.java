package app.consent;

import java.util.concurrent.atomic.AtomicReference;

/**
 * Stand-in for the consent service's form loader (no consent service is served here): holds the
 * callback waiting for the form, taken at most once.
 */
public final class ConsentFormLoader {
    public final AtomicReference<FormCallback> pendingCallback = new AtomicReference<>();
}
