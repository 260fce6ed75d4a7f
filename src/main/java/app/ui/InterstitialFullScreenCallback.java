/*
 * Reacts to an interstitial being dismissed, failing to show, or being shown. Kinds 0 and 1 belong
 * to the splash screen flow, where callback is an InterstitialLoadCallback and the flow ends in
 * openNextScreen. Other kinds serve in-app ads, where callback is an InterstitialLoader and
 * dismissal runs the one-shot action stored in InterstitialAdManager.closeListener.
 */
package app.ui;

import android.app.Activity;
import android.app.Dialog;
import android.util.Log;

import app.ads.AdClosedListener;
import app.ads.InterstitialAdManager;
import app.ads.InterstitialLoader;

import com.elvatra.alvatra.song.ringtones.aarti.stuti.RJD_Activity_SplashScreen;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

public final class InterstitialFullScreenCallback extends FullScreenContentCallback {
    public final int kind;
    /**
     * Typed as the base load callback, but cast to InterstitialLoadCallback for kinds 0 and 1 and
     * to InterstitialLoader otherwise, so the kind and the object must match.
     */
    public final InterstitialAdLoadCallback callback;

    public InterstitialFullScreenCallback(InterstitialAdLoadCallback callback, int kind) {
        this.kind = kind;
        this.callback = callback;
    }

    public final void onAdDismissedFullScreenContent() {
        switch (this.kind) {
            case 0:
                InterstitialLoadCallback loadCallback = (InterstitialLoadCallback) this.callback;
                loadCallback.splashScreen.getClass();
                loadCallback.splashScreen.openNextScreen();
                return;
            case 1:
                RJD_Activity_SplashScreen splashScreen = ((InterstitialLoadCallback) this.callback).splashScreen;
                splashScreen.getClass();
                splashScreen.openNextScreen();
                return;
            default:
                Log.d("interstitialAd==>", "The ad was dismissed.");
                // The progress dialog is static manager state, and it is dismissed only if it
                // exists and is still showing.
                Dialog dialog = InterstitialAdManager.progressDialog;
                if (dialog != null && dialog.isShowing()) {
                    InterstitialAdManager.progressDialog.dismiss();
                }
                AdClosedListener adClosedListener = InterstitialAdManager.closeListener;
                if (adClosedListener != null) {
                    adClosedListener.onAdClosed();
                    // Cleared after running so a later dismissal does not repeat the same action;
                    // the next click must set a new listener.
                    InterstitialAdManager.closeListener = null;
                    return;
                }
                return;
        }
    }

    public final void onAdFailedToShowFullScreenContent(AdError adError) {
        switch (this.kind) {
            case 0:
                RJD_Activity_SplashScreen failedScreen = ((InterstitialLoadCallback) this.callback).splashScreen;
                AdRequest request = new AdRequest.Builder().build();
                // A show failure on the first splash attempt loads once more with kind 1; if that
                // attempt also fails, the splash moves on instead of retrying again.
                InterstitialAd.load(failedScreen, failedScreen.getString(2131886319), request, new InterstitialLoadCallback(failedScreen, 1));
                return;
            case 1:
                InterstitialLoadCallback loadCallback = (InterstitialLoadCallback) this.callback;
                loadCallback.splashScreen.getClass();
                loadCallback.splashScreen.openNextScreen();
                return;
            default:
                Log.d("interstitialAd==>", "The ad failed to show.");
                InterstitialLoader interstitialLoader = (InterstitialLoader) this.callback;
                AdRequest build = new AdRequest.Builder().build();
                Activity activity = interstitialLoader.activity;
                // Loads a fresh ad on the same activity, using a new InterstitialLoader of kind 1,
                // after a failed show.
                InterstitialAd.load(activity, activity.getString(2131886319), build, new InterstitialLoader(activity, 1));
                return;
        }
    }

    public final void onAdShowedFullScreenContent() {
        switch (this.kind) {
            case 0:
            case 1:
                return;
            default:
                Log.d("interstitialAd==>", "The ad was shown.");
                return;
        }
    }

    private final void clearAd() {
    }

    private final void reloadAd() {
    }
}
