/*
 * Stand-in for the Facebook Audience Network SDK, whose ads come from a service that isn't run
 * here (see README, "Stand-ins"). Only the members that the app calls. A load fills with a plain
 * placeholder ad when it names a placement id and fails with "No fill" when the id is empty.
 */
package com.facebook.ads;

import android.os.Handler;
import android.os.Looper;

/** Answers loads later on the main thread, as the SDK does; a load with a placement id fills. */
final class Placements {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private Placements() {
    }

    static boolean fills(String placementId) {
        return placementId != null && !placementId.isEmpty();
    }

    static void post(Runnable runnable) {
        MAIN.post(runnable);
    }
}
