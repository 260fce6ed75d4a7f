/*
 * Wires each control to a DashboardClickListener by its index in one id array. The banner's
 * listener is hooked up before any load starts, and a banner is requested only when
 * MyApplication.canLoadAds allows. The default back behaviour is replaced with an exit
 * confirmation dialog.
 */
package com.elvatra.alvatra.song.ringtones.aarti.stuti;

import android.app.AlertDialog;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import app.ads.BannerAdListener;
import app.ui.DashboardClickListener;
import app.ui.DismissClickListener;
import app.ui.ShareDialogClickListener;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

/**
 * Dashboard: six controls (Aarti, Chalisa, Alvatra list, share, rate, privacy page), a banner
 * that replaces its loading layout once loaded, and back asks to exit.
 */
public class RJD_Activity_Dashboard_Screen extends AppCompatActivity {
    /**
     * Replaced with a new builder on every back press.
     */
    public AlertDialog.Builder dialogBuilder;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dashboard);
        // Array order is the index each listener receives, 0 for Aarti through 5 for the privacy
        // page, so reordering the ids changes what each control does.
        int[] controls = {R.id.aarti_button, R.id.chalisa_button, R.id.alvatra_button, R.id.share_button, R.id.rate_button, R.id.privacy_button};
        for (int i = 0; i < controls.length; i++) {
            findViewById(controls[i]).setOnClickListener(new DashboardClickListener(this, i));
        }
        AdView adView = findViewById(R.id.ad_view);
        // The listener is set before loadAd, so the result of the load can't arrive before it is
        // in place.
        adView.setAdListener(new BannerAdListener(adView, findViewById(R.id.ad_loading_layout), findViewById(R.id.ad_layout)));
        // With no active network or no consent for ads, no request is made at all.
        if (MyApplication.canLoadAds(this)) {
            adView.loadAd(new AdRequest.Builder().build());
        }
    }

    /**
     * There is no super call, so back never closes the dashboard by itself; only the dialog's
     * buttons act.
     */
    @Override
    public void onBackPressed() {
        dialogBuilder = new AlertDialog.Builder(this, android.R.style.Theme_DeviceDefault_Light_Dialog);
        dialogBuilder.setMessage("Do you want to exit?");
        dialogBuilder.setPositiveButton("Exit", new ShareDialogClickListener(2, this));
        dialogBuilder.setNegativeButton("Cancel", new DismissClickListener(2));
        AlertDialog dialog = dialogBuilder.create();
        dialog.show();
        // AlertDialog creates its buttons during show(), so getButton is called after showing;
        // before it, the buttons aren't available.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(getResources().getColor(R.color.text_color));
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).setTextColor(getResources().getColor(R.color.text_color));
    }
}
