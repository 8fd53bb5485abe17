/*
 * Both outcomes default to a debug log under the tag RewardCallback, so a subclass overrides only
 * the outcomes it acts on.
 */
package appkit.core.config.callbacks;

import android.util.Log;

/** Result of AdRewardHelper.showAd: the rewarded ad was watched, or it was not. */
public abstract class RewardCallback {
    private static final String TAG = "RewardCallback";

    public void onRewarded() {
        Log.d(TAG, "Rewarded ad watched");
    }

    public void onSkipped() {
        Log.d(TAG, "Rewarded ad not watched");
    }
}
