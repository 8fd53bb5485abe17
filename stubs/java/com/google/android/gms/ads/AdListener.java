/*
 * Stand-in for the Google Mobile Ads SDK, which no registry serves here (see README, "Stand-ins").
 * Only the members that the app calls, under the names it calls them by. A request fills with a
 * plain placeholder ad when it names a unit id and fails with code 3 (no fill) when the id is empty.
 */
package com.google.android.gms.ads;

/** Ad events; each does nothing unless a listener overrides it. */
public class AdListener {
    public void onAdClosed() {
    }

    public void onAdFailedToLoad(int errorCode) {
    }

    public void onAdLeftApplication() {
    }

    public void onAdOpened() {
    }

    public void onAdLoaded() {
    }

    public void onAdImpression() {
    }

    public void onAdClicked() {
    }
}
