// Stand-in for the CAS ad SDK, which no registry here serves. No ad service is rebuilt: a built
// manager reports its start-up done with no error, later on the main looper, as the real SDK
// does, and then serves no ad (see MediationManager).
package com.cleversolutions.ads.android;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.cleversolutions.ads.AdType;
import com.cleversolutions.ads.MediationManager;

public final class CAS {

    private static final Settings settings = new Settings();

    private CAS() {
    }

    public static Settings getSettings() {
        return settings;
    }

    public static ManagerBuilder buildManager() {
        return new ManagerBuilder();
    }

    public static void validateIntegration(Activity activity) {
        Log.i("CAS", "Stand-in SDK: no ad networks are integrated");
    }

    /** The choices that every manager follows; as no ad is served, only the consent is kept. */
    public static final class Settings {
        private int userConsent;

        public void setDebugMode(boolean debugMode) {
        }

        public void setAnalyticsCollectionEnabled(boolean enabled) {
        }

        public void setInterstitialInterval(int seconds) {
        }

        public void setLoadingMode(int mode) {
        }

        public void setAllowInterstitialAdsWhenVideoCostAreLower(boolean allow) {
        }

        /** 1 when the user accepts personalized ads, 2 when not. */
        public void setUserConsent(int consent) {
            this.userConsent = consent;
        }

        public int getUserConsent() {
            return userConsent;
        }
    }

    /** Told once when a manager has started. */
    public interface CompletionListener {
        void onCompleted(InitConfig initConfig);
    }

    /** What a started manager reports: the error, or null when it started. */
    public static final class InitConfig {
        private final String error;

        InitConfig(String error) {
            this.error = error;
        }

        public String getError() {
            return error;
        }
    }

    /** Builds a manager; as no ad is served, only the completion listener is kept. */
    public static final class ManagerBuilder {
        private CompletionListener completionListener;

        public ManagerBuilder withManagerId(String managerId) {
            return this;
        }

        public ManagerBuilder withCompletionListener(CompletionListener listener) {
            this.completionListener = listener;
            return this;
        }

        public ManagerBuilder withAdTypes(AdType... adTypes) {
            return this;
        }

        public ManagerBuilder withTestAdMode(boolean testAdMode) {
            return this;
        }

        public MediationManager initialize(Activity activity) {
            MediationManager manager = new MediationManager();
            if (completionListener != null) {
                CompletionListener listener = completionListener;
                new Handler(Looper.getMainLooper()).post(() -> listener.onCompleted(new InitConfig(null)));
            }
            return manager;
        }
    }
}
