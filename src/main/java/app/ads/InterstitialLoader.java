/*
 * Receives the result of an interstitial load started by InterstitialAdManager, where kind tells
 * the first attempt from the retry. If the first attempt (kind 0) fails, it starts one more load
 * with kind 1 and leaves the progress dialog up. If the retry fails, it closes the dialog and runs
 * and clears the shared close listener so the caller moves on. A successful load closes the
 * dialog, shows the ad on the stored activity and attaches a full-screen callback. That callback
 * depends on kind: InterstitialFullScreenCallback for the first attempt and
 * InterstitialContentCallback for the retry.
 */
package app.ads;

import android.app.Activity;
import android.util.Log;

import app.ui.InterstitialFullScreenCallback;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

public final class InterstitialLoader extends InterstitialAdLoadCallback {
    // 0: first load attempt, which retries once on failure; otherwise the retry.
    public final int kind;
    /**
     * The activity is used both to start the retry load and to show the loaded ad.
     */
    public final Activity activity;

    public InterstitialLoader(Activity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError loadAdError) {
        switch (this.kind) {
            default: {
                Log.i("interstitialAd==>", loadAdError.getMessage());
                if (InterstitialAdManager.progressDialog != null && InterstitialAdManager.progressDialog.isShowing()) {
                    InterstitialAdManager.progressDialog.dismiss();
                }
                if (InterstitialAdManager.closeListener != null) {
                    InterstitialAdManager.closeListener.onAdClosed();
                    InterstitialAdManager.closeListener = null;
                    return;
                }
                break;
            }
            case 0: {
                Log.i("interstitialAd==>", loadAdError.getMessage());
                AdRequest adRequest = new AdRequest.Builder().build();
                String adUnitId = activity.getString(2131886319);
                // Only one retry happens, because the new loader has kind 1 and its own failure
                // takes the default branch.
                InterstitialAd.load(activity, adUnitId, adRequest, new InterstitialLoader(activity, 1));
            }
        }
    }

    @Override
    public final void onAdLoaded(InterstitialAd interstitialAd) {
        switch (this.kind) {
            default: {
                Log.i("interstitialAd==>", "onAdLoaded");
                if (interstitialAd != null) {
                    if (InterstitialAdManager.progressDialog != null && InterstitialAdManager.progressDialog.isShowing()) {
                        InterstitialAdManager.progressDialog.dismiss();
                    }
                    interstitialAd.show(this.activity);
                }
                interstitialAd.setFullScreenContentCallback(new InterstitialContentCallback());
                return;
            }
            // Kind 0 falls out of the switch to the code after it. That code differs from the
            // default branch only in the full-screen callback it attaches.
            case 0:
        }
        Log.i("interstitialAd==>", "onAdLoaded");
        if (interstitialAd != null) {
            if (InterstitialAdManager.progressDialog != null) {
                if (InterstitialAdManager.progressDialog.isShowing()) {
                    InterstitialAdManager.progressDialog.dismiss();
                }
            }
            interstitialAd.show(this.activity);
        }
        interstitialAd.setFullScreenContentCallback(new InterstitialFullScreenCallback(this, 2));
    }
}
