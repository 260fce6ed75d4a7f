package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

/**
 * Stand-in for Google Mobile Ads (not served here): initialisation completes on the main thread,
 * and every ad load answers no-fill unless a test sets fills, the number of next loads that fill.
 */
public final class MobileAds {
    public static int fills;

    public static void initialize(Context context, OnInitializationCompleteListener listener) {
        post(() -> listener.onInitializationComplete(new InitializationStatus()));
    }

    public static void post(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }

    public static boolean takeFill() {
        if (fills <= 0) {
            return false;
        }
        fills--;
        return true;
    }
}
