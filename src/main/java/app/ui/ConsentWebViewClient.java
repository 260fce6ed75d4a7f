package app.ui;

import android.util.Log;
import android.view.View;
import android.webkit.RenderProcessGoneDetail;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import app.consent.ConsentError;
import app.consent.ConsentForm;
import app.consent.ConsentFormView;
import app.consent.FormCallback;

import com.elvatra.alvatra.song.ringtones.aarti.stuti.PrivacyPolicy;
import com.google.android.gms.internal.ads.ev;
import com.google.android.gms.internal.ads.gv;
import com.google.android.gms.internal.ads.rv;


public final class ConsentWebViewClient extends WebViewClient {
    public final int kind;
    public final Object target;

    public ConsentWebViewClient(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    public void onLoadResource(WebView webView, String str) {
        switch (this.kind) {
            case 2:
                ConsentFormView formView = (ConsentFormView) this.target;
                if (str != null && str.startsWith("consent://")) {
                    formView.form.handleUrl(str);
                    return;
                }
                return;
            default:
                super.onLoadResource(webView, str);
                return;
        }
    }

    public void onPageFinished(WebView webView, String str) {
        switch (this.kind) {
            case 0:
                PrivacyPolicy privacyPolicy = (PrivacyPolicy) this.target;
                if (privacyPolicy.progressBar.isShown()) {
                    privacyPolicy.progressBar.setVisibility(View.GONE);
                    return;
                }
                return;
            case 2:
                ConsentFormView formView = (ConsentFormView) this.target;
                // wallLoaded turns true on the first finished page and stays true, so later page
                // finishes only return.
                if (!formView.wallLoaded) {
                    Log.d("UserMessagingPlatform", "Wall html loaded.");
                    formView.wallLoaded = true;
                    return;
                }
                return;
            default:
                super.onPageFinished(webView, str);
                return;
        }
    }

    public void onReceivedError(WebView webView, int errorCode, String description, String failingUrl) {
        switch (this.kind) {
            case 2:
                ConsentForm form = ((ConsentFormView) this.target).form;
                form.getClass();
                ConsentError throwable = new ConsentError("WebResourceError(" + errorCode + ", " + failingUrl + "): " + description, 2);
                // getAndSet(null) takes the waiting callback and clears it in one step, so only
                // the first load error is reported; later errors find null and are dropped.
                FormCallback callback = form.loader.pendingCallback.getAndSet(null);
                if (callback != null) {
                    callback.onFailure(throwable.toFormError());
                    return;
                }
                return;
            default:
                super.onReceivedError(webView, errorCode, description, failingUrl);
                return;
        }
    }

    public boolean onRenderProcessGone(WebView webView, RenderProcessGoneDetail renderProcessGoneDetail) {
        switch (this.kind) {
            case 1:
                Log.w("NativeBridge", "WebView renderer gone: " + renderProcessGoneDetail.toString() + "for WebView: " + webView);
                ev bridge = (gv) this.target;
                // The bridge's b field is replaced with new rv(null) only when the crashed WebView
                // is the one returned by a(); the WebView is destroyed either way.
                if (bridge.a() == webView) {
                    Log.w("NativeBridge", "Deallocating the Native bridge as it is unusable. No further events will be generated for this session.");
                    bridge.b = new rv(null);
                }
                webView.destroy();
                // Returning true tells the framework that the renderer loss was handled, so the
                // app process is not killed; the destroyed WebView must not be used again.
                return true;
            default:
                return super.onRenderProcessGone(webView, renderProcessGoneDetail);
        }
    }

    public boolean shouldOverrideUrlLoading(WebView webView, WebResourceRequest webResourceRequest) {
        switch (this.kind) {
            case 2:
                String uri = webResourceRequest.getUrl().toString();
                ConsentFormView formView = (ConsentFormView) this.target;
                if (uri == null || !uri.startsWith("consent://")) {
                    return false;
                }
                formView.form.handleUrl(uri);
                return true;
            default:
                // For kind 0 the framework default forwards to the String overload below, which is
                // where the privacy page handles navigation.
                return super.shouldOverrideUrlLoading(webView, webResourceRequest);
        }
    }

    public boolean shouldOverrideUrlLoading(WebView webView, String str) {
        boolean z;
        Object obj = this.target;
        switch (this.kind) {
            case 0:
                PrivacyPolicy privacyPolicy = (PrivacyPolicy) obj;
                if (privacyPolicy.progressBar.isShown()) {
                    privacyPolicy.progressBar.setVisibility(View.GONE);
                }
                // Loads the link in this same WebView and returns true so no external browser
                // opens; the progress bar is hidden first if it is still visible.
                webView.loadUrl(str);
                return true;
            case 2:
                ConsentFormView formView = (ConsentFormView) obj;
                if (str != null && str.startsWith("consent://")) {
                    formView.form.handleUrl(str);
                    z = true;
                } else {
                    z = false;
                }
                return z;
            default:
                return super.shouldOverrideUrlLoading(webView, str);
        }
    }
}
