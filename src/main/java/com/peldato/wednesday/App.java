/*
 * Holds process-wide state: a static reference to the running Application, a private preference
 * store for two flags, and the shared Ads object. onCreate opens the store, initializes Firebase
 * and builds Ads before it publishes the instance, so getInstance returns null until onCreate has
 * finished.
 */
package com.peldato.wednesday;

import android.app.Application;
import android.content.SharedPreferences;

import com.google.firebase.FirebaseApp;
import com.peldato.wednesday.cas.Ads;

public class App extends Application {

    private static App _instance;

    private SharedPreferences _sharedPreferences;

    public Ads ads;

    @Override
    public void onCreate() {
        super.onCreate();

        // simple SharedPreferences
        _sharedPreferences = getSharedPreferences("simple_prefs", MODE_PRIVATE);

        // Firebase, for Remote config; the manifest's init provider may not have run
        FirebaseApp.initializeApp(this);

        // CAS Ads
        ads = new Ads();

        // singleton pattern
        _instance = this;
    }


    /**
     * Both flags default to false when never written, so a fresh install reports neither completed
     * nor personalized.
     */
    public boolean getIsAdsPersonalized() {
        return _sharedPreferences.getBoolean("is_personalized",false);
    }

    public void setIsAdsPersonalized(boolean value) {
         // apply() writes to disk in the background, but the new value is readable from this store
         // at once.
         _sharedPreferences.edit().putBoolean("is_personalized",value).apply();
    }

    public boolean getIsGDPRCompleted() {
        return _sharedPreferences.getBoolean("is_completed",false);
    }

    public void setIsGDPRCompleted(boolean value) {
        _sharedPreferences.edit().putBoolean("is_completed",value).apply();
    }

    /**
     * Get App Instance
     *
     * @return App Instance
     */
    public static App getInstance() {
        return _instance;
    }
}
