/*
 * Stand-in for the StartApp SDK, which no registry serves here (see README, "Stand-ins"). Only the
 * members that the app calls. Ads fill with a plain placeholder once StartAppSDK.init has been given
 * an app id, and fail while it has none.
 */
package com.startapp.sdk.ads.nativead;

import android.graphics.Bitmap;
import android.graphics.Color;

/** One placeholder native ad: a title, a description, a rating and a solid image. */
public class NativeAdDetails {
    private final int index;

    NativeAdDetails(int index) {
        this.index = index;
    }

    public String getTitle() {
        return "Placeholder app " + (index + 1);
    }

    public String getDescription() {
        return "Placeholder native ad";
    }

    public float getRating() {
        return 4f;
    }

    public Bitmap getImageBitmap() {
        // A new 48×48 bitmap is made on each call, not one fetched from the ad server.
        Bitmap bitmap = Bitmap.createBitmap(48, 48, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.rgb(0xA5, 0xD6, 0xA7));
        return bitmap;
    }

    /** Package of the advertised app (the SDK's own spelling). */
    public String getPackacgeName() {
        return "com.example.placeholder" + (index + 1);
    }
}
