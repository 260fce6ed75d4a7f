/*
 * Reacts to banner ad events from the Google Mobile Ads SDK for one AdView and the two layouts
 * around it. A successful load registers the view in AdState.adViews and swaps the loading layout
 * for the ad layout. A failure or a click only writes a log line.
 */
package app.ads;

import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;

public final class BannerAdListener extends AdListener {
    public final LinearLayout adLayout;
    public final AdView adView;
    public final LinearLayout loadingLayout;

    public BannerAdListener(AdView adView, LinearLayout loadingLayout, LinearLayout adLayout) {
        this.adView = adView;
        this.loadingLayout = loadingLayout;
        this.adLayout = adLayout;
    }

    @Override
    public final void onAdClicked() {
        super.onAdClicked();
        Log.d("Admob_ads_check", "Banner---onAdFailedToLoad: clicks");
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError loadAdError) {
        // Nothing here hides the loading layout, so it stays visible after a failed load.
        super.onAdFailedToLoad(loadAdError);
        Log.d("Admob_ads_check", String.format("Banner---onAdFailedToLoad: %s", loadAdError));
    }

    @Override
    public final void onAdLoaded() {
        super.onAdLoaded();
        // Key 0 is a single slot, so each successful load replaces any view an earlier banner
        // stored there.
        AdState.adViews.put(0, this.adView);
        this.loadingLayout.setVisibility(View.GONE);
        this.adLayout.setVisibility(View.VISIBLE);
        Log.d("Admob_ads_check", "Banner---onAdLoad: ");
    }
}
