// Stand-in for the CAS ad SDK, which no registry here serves: it serves no ad.
package com.cleversolutions.ads;

/** Told of each ad load, whether it filled or failed. */
public interface AdLoadCallback {
    void onAdLoaded(AdType adType);

    void onAdFailedToLoad(AdType adType, String error);
}
