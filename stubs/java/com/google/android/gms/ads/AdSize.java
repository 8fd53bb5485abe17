/*
 * Stand-in for the Google Mobile Ads SDK, which no registry serves here (see README, "Stand-ins").
 * Only the members that the app calls, under the names it calls them by. A request fills with a
 * plain placeholder ad when it names a unit id and fails with code 3 (no fill) when the id is empty.
 */
package com.google.android.gms.ads;

import android.content.Context;

public class AdSize {
    final int widthDp;
    final int heightDp;

    private AdSize(int widthDp, int heightDp) {
        this.widthDp = widthDp;
        this.heightDp = heightDp;
    }

    /** Anchored adaptive banner for the given width: 50 dp high, 90 dp on a width of 728 dp or more. */
    public static AdSize getCurrentOrientationAnchoredAdaptiveBannerAdSize(Context context, int widthDp) {
        // The context is ignored; the real SDK also uses the device screen to choose the height.
        return new AdSize(widthDp, widthDp >= 728 ? 90 : 50);
    }
}
