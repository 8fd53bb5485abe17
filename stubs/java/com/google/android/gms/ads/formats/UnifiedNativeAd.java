/*
 * Stand-in for the Google Mobile Ads SDK, which no registry serves here (see README, "Stand-ins").
 * Only the members that the app calls, under the names it calls them by. A request fills with a
 * plain placeholder ad when it names a unit id and fails with code 3 (no fill) when the id is empty.
 */
package com.google.android.gms.ads.formats;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;

import com.google.android.gms.ads.MediaContent;
import com.google.android.gms.ads.VideoController;

/** A loaded native ad: a plain placeholder with a headline, body, button, icon, image and rating. */
public class UnifiedNativeAd {
    private final Image icon = new Image(new ColorDrawable(Color.rgb(0xFF, 0x8F, 0x00)));
    private final MediaContent media = new MediaContent(new ColorDrawable(Color.rgb(0xFF, 0xE0, 0x82)));
    private final VideoController videoController = new VideoController();

    public UnifiedNativeAd(Context context) {
    }

    public String getAdvertiser() {
        return "Placeholder advertiser";
    }

    public String getBody() {
        return "Placeholder native ad";
    }

    public String getCallToAction() {
        return "Open";
    }

    public String getHeadline() {
        return "Ad";
    }

    public Image getIcon() {
        return icon;
    }

    public MediaContent getMediaContent() {
        return media;
    }

    /** Price; none for the placeholder. */
    public String getPrice() {
        return null;
    }

    /**
     * Always 4.0 here; the real ad gives the advertiser's rating and may give null.
     */
    public Double getStarRating() {
        return 4.0;
    }

    /** Store; none for the placeholder. */
    public String getStore() {
        return null;
    }

    public VideoController getVideoController() {
        return videoController;
    }

    public static class Image {
        private final Drawable drawable;

        Image(Drawable drawable) {
            this.drawable = drawable;
        }

        public Drawable getDrawable() {
            return drawable;
        }
    }

    public interface OnUnifiedNativeAdLoadedListener {
        void onUnifiedNativeAdLoaded(UnifiedNativeAd ad);
    }
}
