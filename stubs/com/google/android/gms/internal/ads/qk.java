package com.google.android.gms.internal.ads;

/**
 * Stand-in for a Google Mobile Ads internal listener type (not served here): it is told a boolean
 * state through one of two methods.
 */
public interface qk {
    void M(boolean state);

    void l(boolean state);
}
