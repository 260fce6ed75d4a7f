package com.google.android.gms.internal.ads;

/**
 * Stand-in for a Google Mobile Ads internal (not served here): a bridge that generates no events.
 */
public final class rv {
    public rv(Object session) {
    }
}
