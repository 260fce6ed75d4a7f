/*
 * Runs once the Mobile Ads SDK reports that initialisation has finished, and decides the splash
 * screen's next step. If MyApplication says ads may not be shown, the splash screen moves straight
 * on. Otherwise the first interstitial load starts, and its callback later moves the splash screen
 * on.
 */
package app.ui;

import com.elvatra.alvatra.song.ringtones.aarti.stuti.MyApplication;
import com.elvatra.alvatra.song.ringtones.aarti.stuti.RJD_Activity_SplashScreen;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.ads.interstitial.InterstitialAd;

public final class AdInitListener implements OnInitializationCompleteListener {
    public final RJD_Activity_SplashScreen splashScreen;

    public AdInitListener(RJD_Activity_SplashScreen splashScreen) {
        this.splashScreen = splashScreen;
    }

    public final void onInitializationComplete(InitializationStatus initializationStatus) {
        RJD_Activity_SplashScreen rJD_Activity_SplashScreen = this.splashScreen;
        rJD_Activity_SplashScreen.getClass();
        try {
            if (!MyApplication.canShowAds(rJD_Activity_SplashScreen.getApplicationContext())) {
                rJD_Activity_SplashScreen.openNextScreen();
                return;
            }
            AdRequest build = new AdRequest.Builder().build();
            // Kind 0 marks the first attempt, so a failed load retries once with kind 1. The
            // string read from that resource id is passed as the ad unit id.
            InterstitialAd.load(rJD_Activity_SplashScreen, rJD_Activity_SplashScreen.getString(2131886319), build, new InterstitialLoadCallback(rJD_Activity_SplashScreen, 0));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
}
