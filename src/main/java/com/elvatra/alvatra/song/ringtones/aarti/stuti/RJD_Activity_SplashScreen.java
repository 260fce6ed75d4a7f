package com.elvatra.alvatra.song.ringtones.aarti.stuti;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import app.ads.SplashInitializer;
import app.config.ConfigHolder;
import app.holder.ActivityHolder;

/**
 * Launcher screen: asks for a consent update, hands its result to SplashInitializer (ads start and
 * an interstitial is tried), then opens the dashboard.
 */
public class RJD_Activity_SplashScreen extends AppCompatActivity {
    public ConfigHolder consentHelper;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        consentHelper = new ConfigHolder(this);
        consentHelper.consentInfo.requestUpdate(this, new SplashInitializer(new ActivityHolder(this))::initAds);
    }

    public void openNextScreen() {
        startActivity(new Intent(this, RJD_Activity_Dashboard_Screen.class));
        finish();
    }
}
