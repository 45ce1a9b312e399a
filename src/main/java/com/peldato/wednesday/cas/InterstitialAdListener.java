/*
 * Callback that Ads.showInterstitial invokes when the ad closes, fails to show, or is not ready.
 */
package com.peldato.wednesday.cas;

public interface InterstitialAdListener {

    void onClosed();
}
