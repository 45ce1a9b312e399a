// Stand-in for the CAS ad SDK, which no registry here serves. No ad service is rebuilt: every
// load fails with no fill, so no interstitial is ever ready. Like the real SDK, it calls back
// later on the main looper.
package com.cleversolutions.ads;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class MediationManager {

    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    private final List<AdLoadCallback> onAdLoadEvent = new CopyOnWriteArrayList<>();

    /** The callbacks told of every load. */
    public List<AdLoadCallback> getOnAdLoadEvent() {
        return onAdLoadEvent;
    }

    public void loadInterstitial() {
        mainHandler.post(() -> {
            for (AdLoadCallback callback : onAdLoadEvent) {
                callback.onAdFailedToLoad(AdType.Interstitial, "No Fill");
            }
        });
    }

    public boolean isInterstitialReady() {
        return false;
    }

    public void showInterstitial(Activity activity, AdCallback callback) {
        mainHandler.post(() -> callback.onShowFailed("No Fill"));
    }

    /** Ads on returning to the app would show through callback; there are none to show. */
    public void enableAppReturnAds(AdCallback callback) {
    }
}
