/*
 * Handles the end of a shown interstitial in InterstitialAdManager's flow. Dismissal and a failure
 * to show take the same path. Each closes the progress dialog if it is still up, then runs the
 * pending close listener once and clears it, so the caller carries on after the ad. Showing the ad
 * only logs.
 */
package app.ads;

import android.util.Log;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

public final class InterstitialContentCallback extends FullScreenContentCallback {
    @Override
    public final void onAdDismissedFullScreenContent() {
        Log.d("interstitialAd==>", "The ad was dismissed.");
        if (InterstitialAdManager.progressDialog != null && InterstitialAdManager.progressDialog.isShowing()) {
            InterstitialAdManager.progressDialog.dismiss();
        }
        if (InterstitialAdManager.closeListener != null) {
            InterstitialAdManager.closeListener.onAdClosed();
            // Clearing the listener after the call keeps a later callback from running the same
            // listener a second time.
            InterstitialAdManager.closeListener = null;
        }
    }

    @Override
    public final void onAdFailedToShowFullScreenContent(AdError adError) {
        Log.d("interstitialAd==>", "The ad failed to show.");
        if (InterstitialAdManager.progressDialog != null && InterstitialAdManager.progressDialog.isShowing()) {
            InterstitialAdManager.progressDialog.dismiss();
        }
        if (InterstitialAdManager.closeListener != null) {
            InterstitialAdManager.closeListener.onAdClosed();
            InterstitialAdManager.closeListener = null;
        }
    }

    @Override
    public final void onAdShowedFullScreenContent() {
        Log.d("interstitialAd==>", "The ad was shown.");
    }
}
