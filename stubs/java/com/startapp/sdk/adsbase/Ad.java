/*
 * Stand-in for the StartApp SDK, which no registry serves here (see README, "Stand-ins"). Only the
 * members that the app calls. Ads fill with a plain placeholder once StartAppSDK.init has been given
 * an app id, and fail while it has none.
 */
package com.startapp.sdk.adsbase;

import android.os.Handler;
import android.os.Looper;

/** An ad request; listeners hear of it later on the main thread, as with the SDK. */
public abstract class Ad {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private String errorMessage;

    /** Whether a load fills; remembers why when it does not. */
    protected boolean fills() {
        errorMessage = StartAppSDK.fills() ? null : "StartApp SDK has no app id";
        return errorMessage == null;
    }

    protected static void post(Runnable runnable) {
        MAIN.post(runnable);
    }

    public String getErrorMessage() {
        return errorMessage;
    }
}
