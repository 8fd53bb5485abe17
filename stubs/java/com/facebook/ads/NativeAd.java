/*
 * Stand-in for the Facebook Audience Network SDK, whose ads come from a service that isn't run
 * here (see README, "Stand-ins"). Only the members that the app calls. A load fills with a plain
 * placeholder ad when it names a placement id and fails with "No fill" when the id is empty.
 */
package com.facebook.ads;

import android.content.Context;
import android.view.View;

import java.util.List;

public class NativeAd extends NativeAdBase {
    public NativeAd(Context context, String placementId) {
        super(context, placementId);
    }

    public String getAdBodyText() {
        return "Placeholder native ad";
    }

    /**
     * The view argument is ignored, so onLoggingImpression never fires, unlike the real SDK once
     * the ad is seen.
     */
    public void registerViewForInteraction(View view, MediaView mediaView, AdIconView iconView, List<View> clickableViews) {
        mediaView.setBackgroundColor(PLACEHOLDER_COLOR);
        register(iconView, clickableViews);
    }
}
