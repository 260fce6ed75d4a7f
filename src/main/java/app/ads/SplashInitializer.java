package app.ads;

import app.holder.ActivityHolder;

import app.ui.AdInitListener;

import com.elvatra.alvatra.song.ringtones.aarti.stuti.MyApplication;
import com.elvatra.alvatra.song.ringtones.aarti.stuti.RJD_Activity_SplashScreen;
import com.google.android.gms.ads.MobileAds;

import app.consent.FormError;

public final class SplashInitializer {
    public final ActivityHolder holder;

    public SplashInitializer(ActivityHolder activityHolder) {
        this.holder = activityHolder;
    }

    public final void initAds(FormError formError) {
        // The holder's activity must be the splash screen, or the cast throws ClassCastException.
        RJD_Activity_SplashScreen splashScreen = (RJD_Activity_SplashScreen) this.holder.activity;
        if (formError != null) {
            // When ads are disallowed, the splash moves on to the next screen instead of initializing
            // the SDK.
            if (MyApplication.canLoadAds(splashScreen.getApplicationContext())) {
                MobileAds.initialize(splashScreen, new AdInitListener(splashScreen));
            } else {
                splashScreen.openNextScreen();
            }
            return;
        }
        // This check runs only when formError is null. When canRequestAds is false, this block
        // does nothing.
        if (splashScreen.consentHelper.consentInfo.canRequestAds()) {
            if (MyApplication.canLoadAds(splashScreen.getApplicationContext())) {
                MobileAds.initialize(splashScreen, new AdInitListener(splashScreen));
                return;
            }
            splashScreen.openNextScreen();
        }
    }
}
