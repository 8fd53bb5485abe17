/*
 * Stand-in for the Google Mobile Ads SDK, which no registry serves here (see README, "Stand-ins").
 * Only the members that the app calls, under the names it calls them by. A request fills with a
 * plain placeholder ad when it names a unit id and fails with code 3 (no fill) when the id is empty.
 */
package com.google.android.gms.ads;

public class AdRequest {
    public static final int ERROR_CODE_NO_FILL = 3;

    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
