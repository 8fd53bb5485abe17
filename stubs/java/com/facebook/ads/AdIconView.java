/*
 * Stand-in for the Facebook Audience Network SDK, whose ads come from a service that isn't run
 * here (see README, "Stand-ins"). Only the members that the app calls. A load fills with a plain
 * placeholder ad when it names a placement id and fails with "No fill" when the id is empty.
 */
package com.facebook.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

/** Shows a native ad's icon. */
public class AdIconView extends ImageView {
    public AdIconView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
