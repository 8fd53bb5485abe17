/*
 * Stand-in for the StartApp SDK, which no registry serves here (see README, "Stand-ins"). Only the
 * members that the app calls. Ads fill with a plain placeholder once StartAppSDK.init has been given
 * an app id, and fail while it has none.
 */
package com.startapp.sdk.adsbase;

import android.content.Context;

import com.startapp.sdk.adsbase.adlisteners.AdDisplayListener;

/** Full-screen ad. Showing a loaded one reports it displayed, then hidden; else not displayed. */
public class StartAppAd extends Ad {
    public enum AdMode { FULLPAGE, VIDEO, OFFERWALL, AUTOMATIC }

    private boolean loaded;

    public StartAppAd(Context context) {
    }

    public void loadAd(AdMode adMode) {
        loaded = fills();
    }

    public boolean showAd(AdDisplayListener listener) {
        boolean shown = loaded;
        loaded = false;
        // Nothing is drawn; displayed and hidden fire together on the next main-loop turn.
        post(() -> {
            if (shown) {
                listener.adDisplayed(this);
                listener.adHidden(this);
            } else {
                listener.adNotDisplayed(this);
            }
        });
        return shown;
    }
}
