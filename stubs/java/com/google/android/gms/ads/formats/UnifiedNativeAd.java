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

    /** Advertiser. */
    public String a() {
        return "Placeholder advertiser";
    }

    /** Body. */
    public String b() {
        return "Placeholder native ad";
    }

    /** Call to action. */
    public String c() {
        return "Open";
    }

    /** Headline. */
    public String d() {
        return "Ad";
    }

    /** Icon. */
    public Image e() {
        return icon;
    }

    /** Media content. */
    public MediaContent g() {
        return media;
    }

    /** Price; none for the placeholder. */
    public String h() {
        return null;
    }

    /** Star rating. */
    public Double i() {
        return 4.0;
    }

    /** Store; none for the placeholder. */
    public String j() {
        return null;
    }

    /** Video controller. */
    public VideoController k() {
        return videoController;
    }

    public static class Image {
        private final Drawable drawable;

        Image(Drawable drawable) {
            this.drawable = drawable;
        }

        /** The image. */
        public Drawable a() {
            return drawable;
        }
    }

    public interface OnUnifiedNativeAdLoadedListener {
        /** A native ad has loaded. */
        void e(UnifiedNativeAd ad);
    }
}
