package com.google.android.gms.internal.ads;

import android.webkit.WebView;

/**
 * Stand-in for a Google Mobile Ads internal (not served here): the native bridge of a WebView.
 */
public final class gv extends ev {
    public gv(WebView webView) {
        super(webView);
    }
}
