/*
 * Stand-in for the StartApp SDK, which no registry serves here (see README, "Stand-ins"). Only the
 * members that the app calls. Ads fill with a plain placeholder once StartAppSDK.init has been given
 * an app id, and fail while it has none.
 */
package com.startapp.sdk.ads.nativead;

public class NativeAdPreferences {
    int adsNumber = 1;

    public NativeAdPreferences setAdsNumber(int adsNumber) {
        this.adsNumber = adsNumber;
        return this;
    }

    /** Placeholder ads carry their image already, so there is nothing to download. */
    public NativeAdPreferences setAutoBitmapDownload(boolean autoBitmapDownload) {
        return this;
    }

    public NativeAdPreferences setPrimaryImageSize(int primaryImageSize) {
        // The size is ignored; every placeholder image is 48×48.
        return this;
    }
}
