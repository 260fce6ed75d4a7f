package com.elvatra.alvatra.song.ringtones.aarti.stuti;

import android.os.Bundle;
import android.webkit.WebView;
import android.widget.ProgressBar;

import androidx.appcompat.app.AppCompatActivity;

import app.ui.ActionClickListener;
import app.ui.BackPressedState;
import app.ui.ConsentWebViewClient;

/**
 * Privacy page shipped in assets; its progress bar hides when the page finishes, and back (or the
 * back control) returns to the dashboard.
 */
public class PrivacyPolicy extends AppCompatActivity {
    public ProgressBar progressBar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_privacy_policy);
        progressBar = findViewById(R.id.privacy_progress);
        WebView webView = findViewById(R.id.privacy_web_view);
        webView.setWebViewClient(new ConsentWebViewClient(0, this));
        webView.loadUrl("file:///android_asset/privacy_policy.html");
        findViewById(R.id.privacy_back).setOnClickListener(new ActionClickListener(0, this));
        getOnBackPressedDispatcher().addCallback(this, new BackPressedState(this, 1));
    }
}
