/*
 * Stand-in for the StartApp SDK, which no registry serves here (see README, "Stand-ins"). Only the
 * members that the app calls. Ads fill with a plain placeholder once StartAppSDK.init has been given
 * an app id, and fail while it has none.
 */
package com.startapp.sdk.adsbase;

import android.content.Context;

/**
 * Unlike the real SDK, init here only stores the app id.
 */
public class StartAppSDK {
    private static String appId;

    private StartAppSDK() {
    }

    public static void init(Context context, String appId, boolean returnAds) {
        StartAppSDK.appId = appId;
    }

    static boolean fills() {
        return appId != null && !appId.isEmpty();
    }
}
