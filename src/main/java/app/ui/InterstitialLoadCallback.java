/*
 * Load callback for the splash screen's interstitial, allowing two attempts. Kind 0 is the first
 * attempt and on failure starts a second load with kind 1; a failure of kind 1 opens the next
 * screen. On success the ad is shown right away over the splash screen and paired with a
 * full-screen callback of the same kind, so show failures follow the same one-retry rule.
 */
package app.ui;

import com.elvatra.alvatra.song.ringtones.aarti.stuti.RJD_Activity_SplashScreen;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

public final class InterstitialLoadCallback extends InterstitialAdLoadCallback {
    public final int kind;
    public final RJD_Activity_SplashScreen splashScreen;

    public InterstitialLoadCallback(RJD_Activity_SplashScreen splashScreen, int kind) {
        this.kind = kind;
        this.splashScreen = splashScreen;
    }

    public final void onAdFailedToLoad(LoadAdError loadAdError) {
        switch (this.kind) {
            case 0:
                RJD_Activity_SplashScreen rJD_Activity_SplashScreen = this.splashScreen;
                // getClass() throws NullPointerException here if the splash screen reference is
                // null, before the retry starts.
                rJD_Activity_SplashScreen.getClass();
                AdRequest build = new AdRequest.Builder().build();
                InterstitialAd.load(rJD_Activity_SplashScreen, rJD_Activity_SplashScreen.getString(2131886319), build, new InterstitialLoadCallback(rJD_Activity_SplashScreen, 1));
                return;
            default:
                RJD_Activity_SplashScreen rJD_Activity_SplashScreen2 = this.splashScreen;
                rJD_Activity_SplashScreen2.getClass();
                rJD_Activity_SplashScreen2.openNextScreen();
                return;
        }
    }

    public final void onAdLoaded(InterstitialAd interstitialAd) {
        switch (this.kind) {
            case 0:
                RJD_Activity_SplashScreen rJD_Activity_SplashScreen = this.splashScreen;
                rJD_Activity_SplashScreen.getClass();
                if (interstitialAd != null) {
                    interstitialAd.show(rJD_Activity_SplashScreen);
                }
                // The full-screen callback of kind 0 opens the next screen on dismissal and
                // reloads with kind 1 on a show failure.
                interstitialAd.setFullScreenContentCallback(new InterstitialFullScreenCallback(this, 0));
                return;
            default:
                RJD_Activity_SplashScreen rJD_Activity_SplashScreen2 = this.splashScreen;
                rJD_Activity_SplashScreen2.getClass();
                if (interstitialAd != null) {
                    interstitialAd.show(rJD_Activity_SplashScreen2);
                }
                interstitialAd.setFullScreenContentCallback(new InterstitialFullScreenCallback(this, 1));
                return;
        }
    }
}
