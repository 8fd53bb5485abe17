/*
 * Stand-in for the Facebook Audience Network SDK, whose ads come from a service that isn't run
 * here (see README, "Stand-ins"). Only the members that the app calls. A load fills with a plain
 * placeholder ad when it names a placement id and fails with "No fill" when the id is empty.
 */
package com.facebook.ads;

import android.content.Context;
import android.graphics.Color;
import android.view.View;

import java.util.List;

/** What native and native banner ads share: loading, the placeholder texts, the registered views. */
public abstract class NativeAdBase implements Ad {
    static final int PLACEHOLDER_COLOR = Color.rgb(0x90, 0xCA, 0xF9);

    private final String placementId;
    private NativeAdListener listener;
    private List<View> clickableViews;

    NativeAdBase(Context context, String placementId) {
        this.placementId = placementId;
    }

    public void setAdListener(NativeAdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        Placements.post(() -> {
            if (listener == null) return;
            // Only a non-empty id decides the fill, and onMediaDownloaded never fires, whereas the
            // real SDK calls it once the ad's media has been fetched.
            if (Placements.fills(placementId)) listener.onAdLoaded(this);
            else listener.onError(this, AdError.NO_FILL);
        });
    }

    public String getAdvertiserName() {
        return "Placeholder advertiser";
    }

    public String getAdSocialContext() {
        return "Placeholder ad";
    }

    public String getAdCallToAction() {
        return "Open";
    }

    public boolean hasCallToAction() {
        return true;
    }

    public String getSponsoredTranslation() {
        return "Sponsored";
    }

    /** Paints the icon with the placeholder and makes the clickable views answer clicks. */
    void register(AdIconView icon, List<View> clickableViews) {
        unregisterView();
        icon.setBackgroundColor(PLACEHOLDER_COLOR);
        this.clickableViews = clickableViews;
        for (View view : clickableViews) {
            view.setOnClickListener(v -> {
                if (listener != null) listener.onAdClicked(this);
            });
        }
    }

    public void unregisterView() {
        if (clickableViews == null) return;
        for (View view : clickableViews) {
            view.setOnClickListener(null);
        }
        clickableViews = null;
    }

    /** Releases the listener; the views already shown stay. */
    public void destroy() {
        listener = null;
    }
}
