/*
 * Stand-in for the Google Mobile Ads SDK, which no registry serves here (see README, "Stand-ins").
 * Only the members that the app calls, under the names it calls them by. A request fills with a
 * plain placeholder ad when it names a unit id and fails with code 3 (no fill) when the id is empty.
 */
package com.google.android.gms.ads;

/**
 * Ad events: g() closed, h(int) failed to load, i() left the app, j() opened, k() loaded,
 * l() impression, o() clicked. onAdFailedToLoad(int) is the same failure under its plain name:
 * h(int) hands on to it, so a listener that overrides either one hears of the failure.
 */
public class AdListener {
    public void g() {
    }

    public void h(int errorCode) {
        onAdFailedToLoad(errorCode);
    }

    public void onAdFailedToLoad(int errorCode) {
    }

    public void i() {
    }

    public void j() {
    }

    public void k() {
    }

    public void l() {
    }

    public void o() {
    }
}
