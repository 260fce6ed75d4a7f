package com.google.android.gms.ads;

/**
 * Stand-in for Google Mobile Ads' banner listener (not served here).
 */
public abstract class AdListener {
    public void onAdClicked() {
    }

    public void onAdFailedToLoad(LoadAdError loadAdError) {
    }

    public void onAdLoaded() {
    }
}
