/*
 * Stand-in for the Google Mobile Ads SDK, which no registry serves here (see README, "Stand-ins").
 * Only the members that the app calls, under the names it calls them by. A request fills with a
 * plain placeholder ad when it names a unit id and fails with code 3 (no fill) when the id is empty.
 */
package com.google.android.gms.ads;

import android.os.Handler;
import android.os.Looper;

/** Answers requests later on the main thread, as the SDK does; a request with a unit id fills. */
final class Requests {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private Requests() {
    }

    static boolean fills(String unitId) {
        return unitId != null && !unitId.isEmpty();
    }

    static void post(Runnable runnable) {
        MAIN.post(runnable);
    }
}
