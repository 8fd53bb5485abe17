/*
 * Stand-in for the Facebook Audience Network SDK, whose ads come from a service that isn't run
 * here (see README, "Stand-ins"). Only the members that the app calls. A load fills with a plain
 * placeholder ad when it names a placement id and fails with "No fill" when the id is empty.
 */
package com.facebook.ads;

import android.content.Context;
import android.widget.TextView;

/** The "AdChoices" mark beside a native ad. */
public class AdChoicesView extends TextView {
    /**
     * Ignores nativeAd and expandable; the SDK's view uses the ad.
     */
    public AdChoicesView(Context context, NativeAdBase nativeAd, boolean expandable) {
        super(context);
        setText("AdChoices");
        setTextSize(10);
    }
}
