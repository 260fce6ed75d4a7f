package com.google.android.gms.internal.ads;

/**
 * Stand-in for a Google Mobile Ads internal callback type (not served here): something that is
 * handed one listener object to report to.
 */
public interface tk {
    void zza(Object listener);
}
