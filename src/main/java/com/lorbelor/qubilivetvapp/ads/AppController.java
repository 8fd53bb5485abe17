/*
 * Stores the Application object in a static field in onCreate so that static helpers such as
 * AdAvailability can reach a context. initialize needs a loaded config to supply the StartApp id,
 * and warmUp needs the interstitials in AdHelper to exist before it is called.
 */
package com.lorbelor.qubilivetvapp.ads;

import android.app.Application;
import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.startapp.sdk.adsbase.StartAppSDK;

import appkit.core.config.flags.AdFlags;

/** The application: keeps its context for the static helpers and readies the ads. */
public class AppController extends Application {
    private static AppController instance;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
    }

    static Context context() {
        return instance;
    }

    /** Starts the StartApp SDK with the app id of the loaded config. */
    public static void initialize() {
        // Before a config has loaded the id is "", because AdFlags.ids starts as an empty object.
        StartAppSDK.init(instance, AdFlags.id("startapp_app"), false);
    }

    /** Loads the interstitials that StartActivity has just created, so that a first show finds one. */
    public static void warmUp() {
        AdHelper.interstitialAd.loadAd();
        AdHelper.googleInterstitial.loadAd(new AdRequest.Builder().build());
    }
}
