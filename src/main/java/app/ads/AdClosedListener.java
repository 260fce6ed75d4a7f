/*
 * Declares a no-argument callback that the interstitial classes run once the ad flow ends.
 */
package app.ads;

public interface AdClosedListener {
    public void onAdClosed();
}
