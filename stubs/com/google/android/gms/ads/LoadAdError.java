package com.google.android.gms.ads;

/**
 * Stand-in for Google Mobile Ads' load error (not served here); code 3 is no fill.
 */
public final class LoadAdError extends AdError {
    public LoadAdError(int code, String message) {
        super(code, message);
    }
}
