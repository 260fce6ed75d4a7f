/*
 * Starts an interstitial ad and holds the static state that the load and full-screen callbacks
 * share: the pending close listener and the blocking progress dialog. When ads are not allowed,
 * the close listener runs at once instead and is then cleared, so it fires a single time.
 */
package app.ads;

import android.app.Activity;
import android.app.ProgressDialog;

import com.elvatra.alvatra.song.ringtones.aarti.stuti.MyApplication;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.interstitial.InterstitialAd;

public abstract class InterstitialAdManager {
    public static AdClosedListener closeListener = null;
    public static ProgressDialog progressDialog = null;

    public static void showInterstitial(Activity activity) {
        if (!MyApplication.canLoadAds(activity)) {
            if (closeListener != null) {
                closeListener.onAdClosed();
                closeListener = null;
                return;
            }
            return;
        }
        // The dialog cannot be cancelled, so it stays on screen until a loader or content callback
        // dismisses it.
        progressDialog = ProgressDialog.show(activity, "", "Showing Ads...", true);
        progressDialog.setCancelable(false);
        progressDialog.setCanceledOnTouchOutside(false);
        AdRequest adRequest = new AdRequest.Builder().build();
        String adUnitId = activity.getString(2131886319);
        InterstitialAd.load(activity, adUnitId, adRequest, new InterstitialLoader(activity, 0));
    }
}
