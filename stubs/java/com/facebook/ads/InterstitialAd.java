/*
 * Stand-in for the Facebook Audience Network SDK, whose ads come from a service that isn't run
 * here (see README, "Stand-ins"). Only the members that the app calls. A load fills with a plain
 * placeholder ad when it names a placement id and fails with "No fill" when the id is empty.
 */
package com.facebook.ads;

import android.content.Context;

/** Full-screen ad. Showing one reports it displayed, then dismissed, and it must be loaded again. */
public class InterstitialAd implements Ad {
    private final String placementId;
    private InterstitialAdListener listener;
    private boolean loaded;

    public InterstitialAd(Context context, String placementId) {
        this.placementId = placementId;
    }

    public void setAdListener(InterstitialAdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        Placements.post(() -> {
            loaded = Placements.fills(placementId);
            if (listener == null) return;
            if (loaded) listener.onAdLoaded(this);
            else listener.onError(this, AdError.NO_FILL);
        });
    }

    public boolean isAdLoaded() {
        return loaded;
    }

    public boolean show() {
        if (!loaded) return false;
        loaded = false;
        // Nothing is drawn here: displayed and dismissed both fire on the next main-loop turn,
        // whereas the real ad reports dismissed only once the user closes it.
        Placements.post(() -> {
            if (listener != null) {
                listener.onInterstitialDisplayed(this);
                listener.onInterstitialDismissed(this);
            }
        });
        return true;
    }
}
