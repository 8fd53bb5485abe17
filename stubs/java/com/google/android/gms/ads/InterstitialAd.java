/*
 * Stand-in for the Google Mobile Ads SDK, which no registry serves here (see README, "Stand-ins").
 * Only the members that the app calls, under the names it calls them by. A request fills with a
 * plain placeholder ad when it names a unit id and fails with code 3 (no fill) when the id is empty.
 */
package com.google.android.gms.ads;

import android.content.Context;

/** Full-screen ad. Showing one reports it opened, then closed, and it must be loaded again. */
public class InterstitialAd {
    private String adUnitId;
    private AdListener adListener;
    private boolean loaded;

    public InterstitialAd(Context context) {
    }

    /** Sets the ad unit id. */
    public void f(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    /** Sets the listener. */
    public void d(AdListener adListener) {
        this.adListener = adListener;
    }

    /** Loads an ad. */
    public void c(AdRequest request) {
        Requests.post(() -> {
            loaded = Requests.fills(adUnitId);
            if (adListener == null) return;
            if (loaded) adListener.k();
            else adListener.h(AdRequest.ERROR_CODE_NO_FILL);
        });
    }

    /** Whether an ad is loaded. */
    public boolean b() {
        return loaded;
    }

    /** Shows the loaded ad. */
    public void i() {
        if (!loaded) return;
        loaded = false;
        Requests.post(() -> {
            if (adListener != null) {
                adListener.j();
                adListener.g();
            }
        });
    }
}
