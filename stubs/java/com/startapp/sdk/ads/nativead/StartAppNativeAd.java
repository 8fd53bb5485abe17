/*
 * Stand-in for the StartApp SDK, which no registry serves here (see README, "Stand-ins"). Only the
 * members that the app calls. Ads fill with a plain placeholder once StartAppSDK.init has been given
 * an app id, and fail while it has none.
 */
package com.startapp.sdk.ads.nativead;

import android.content.Context;

import com.startapp.sdk.adsbase.Ad;
import com.startapp.sdk.adsbase.adlisteners.AdEventListener;

import java.util.ArrayList;

public class StartAppNativeAd extends Ad {
    private final ArrayList<NativeAdDetails> nativeAds = new ArrayList<>();

    public StartAppNativeAd(Context context) {
    }

    public void loadAd(NativeAdPreferences preferences, AdEventListener listener) {
        nativeAds.clear();
        boolean fills = fills();
        if (fills) {
            // Always exactly adsNumber placeholders; the real SDK may return fewer than asked.
            for (int i = 0; i < preferences.adsNumber; i++) nativeAds.add(new NativeAdDetails(i));
        }
        post(() -> {
            if (fills) listener.onReceiveAd(this);
            else listener.onFailedToReceiveAd(this);
        });
    }

    public ArrayList<NativeAdDetails> getNativeAds() {
        return nativeAds;
    }
}
