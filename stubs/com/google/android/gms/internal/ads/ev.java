package com.google.android.gms.internal.ads;

import android.webkit.WebView;

/**
 * Stand-in for a Google Mobile Ads internal (not served here): a native bridge bound to a WebView;
 * b is the bridge events go to.
 */
public class ev {
    public Object b;
    private final WebView webView;

    public ev(WebView webView) {
        this.webView = webView;
    }

    public final WebView a() {
        return webView;
    }
}
