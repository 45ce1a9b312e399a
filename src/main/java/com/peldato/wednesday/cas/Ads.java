/*
 * Wraps CAS mediation for interstitial and banner ads. initialize sets CAS options and builds the
 * manager. Once CAS reports its setup it either starts loading or signals completion at once, and
 * the first load result, success or failure, fires the LoadingCompleteListener a single time.
 * showInterstitial shows a ready interstitial and calls the caller's listener when it closes or
 * fails to show, or at once when none is ready. If the manager does not exist yet, it starts
 * initialization and returns without calling the listener.
 */
package com.peldato.wednesday.cas;

import android.app.Activity;

import com.peldato.wednesday.App;
import com.cleversolutions.ads.AdCallback;
import com.cleversolutions.ads.AdLoadCallback;
import com.cleversolutions.ads.AdStatusHandler;
import com.cleversolutions.ads.AdType;
import com.cleversolutions.ads.MediationManager;
import com.cleversolutions.ads.android.CAS;

public class Ads {

    /**
     * One load event, loaded or failed, is enough to report completion.
     */
    private static final int NEED_ADS_COUNT = 1;

    private MediationManager _mediationManager;

    /**
     * This is cleared after it fires, so later load events do not call it again.
     */
    private LoadingCompleteListener _loadingListener;

    /**
     * Only the latest caller's listener is kept, and each showInterstitial call replaces it.
     */
    private InterstitialAdListener _interstitialListener;

    /**
     * This is reset to 0 whenever completion is reported.
     */
    private int _loadedAdsCounter;

    public void initialize(Activity activity, boolean isAdsPersonalized, LoadingCompleteListener loadingListener) {
        _loadingListener = loadingListener;

        CAS.getSettings().setDebugMode(true);
        CAS.getSettings().setAnalyticsCollectionEnabled(true);
        CAS.getSettings().setInterstitialInterval(30);
        CAS.getSettings().setLoadingMode(0);
        CAS.getSettings().setAllowInterstitialAdsWhenVideoCostAreLower(true);
        // Consent is passed as 1 when personalized ads are allowed and 2 otherwise.
        CAS.getSettings().setUserConsent(isAdsPersonalized ? 1 : 2);

        _mediationManager = CAS.buildManager()
                .withManagerId(activity.getPackageName())
                .withCompletionListener(initConfig -> {
                    // A setup error skips loading and reports completion straight away, so the
                    // caller is not left waiting.
                    if (initConfig.getError() == null) {
                        load();
                    } else {
                        callLoadingComplete();
                    }
                })
                .withAdTypes(AdType.Interstitial, AdType.Banner)
                .withTestAdMode(false)
                .initialize(activity);

        CAS.validateIntegration(activity);
    }

    public void showInterstitial(Activity activity, InterstitialAdListener interstitialListener) {
        _interstitialListener = interstitialListener;
        // On this path the listener is not called, so the caller's action does not run for this
        // tap. With a null loading listener, completion is not reported anywhere.
        if(_mediationManager == null){
            try {
                initialize(activity, App.getInstance().getIsAdsPersonalized(), null);
            } catch (Exception ignored) {

            }
            return;
        }

        if (_mediationManager.isInterstitialReady()) {
            _mediationManager.showInterstitial(activity, new AdCallback() {
                @Override
                public void onShown(AdStatusHandler adStatusHandler) {

                }

                @Override
                public void onShowFailed(String message) {
                    // An ad that fails to show must not hold back the caller's action.
                    _interstitialListener.onClosed();
                }

                @Override
                public void onClosed() {
                    _interstitialListener.onClosed();
                }

                @Override
                public void onComplete() {

                }

                @Override
                public void onClicked() {

                }
            });
        } else {
            // With no ad ready, the caller's action runs immediately.
            _interstitialListener.onClosed();
        }
    }

    /**
     * This no-op callback is passed for app-return ads, whose events are ignored.
     */
    private final AdCallback _emptyAdCallback = new AdCallback() {
        @Override
        public void onShown(AdStatusHandler adStatusHandler) {

        }

        @Override
        public void onShowFailed(String message) {

        }

        @Override
        public void onClosed() {

        }

        @Override
        public void onComplete() {

        }

        @Override
        public void onClicked() {

        }
    };

    private void load() {
        // Loaded and failed results both count toward completion, so a failed load still releases
        // the waiting caller.
        _mediationManager.getOnAdLoadEvent().add(new AdLoadCallback() {
            @Override
            public void onAdLoaded(AdType adType) {
                incrementCounter();
            }

            @Override
            public void onAdFailedToLoad(AdType adType, String s) {
                incrementCounter();
            }
        });
        _mediationManager.enableAppReturnAds(_emptyAdCallback);
        _mediationManager.loadInterstitial();
    }

    private void incrementCounter() {
        _loadedAdsCounter++;
        // With NEED_ADS_COUNT at 1, the first event moves the counter from 0 to 1, 1 >= 1 holds,
        // and completion fires.
        if (_loadedAdsCounter >= NEED_ADS_COUNT) callLoadingComplete();
    }

    public void callLoadingComplete() {
        _loadedAdsCounter = 0;
        if (_loadingListener == null) return;

        // The listener is nulled after this call, so it fires at most once per initialize.
        _loadingListener.onCompleted();
        _loadingListener = null;
    }

    public MediationManager getMediationManager() {
        return _mediationManager;
    }
}
