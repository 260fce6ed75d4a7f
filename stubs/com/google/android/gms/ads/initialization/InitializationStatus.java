package com.google.android.gms.ads.initialization;

/**
 * Stand-in for Google Mobile Ads' initialisation status (not served here).
 */
public final class InitializationStatus {
}
