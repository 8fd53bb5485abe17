/*
 * Reward callback for the remove-ads prompt in SettingActivity: a reward shows a toast, and a
 * skipped ad is handled the same way because onSkipped forwards to onRewarded.
 */
package com.lorbelor.dataactivity;

import android.widget.Toast;

import appkit.core.config.callbacks.RewardCallback;

class RemoveAdsCallback extends RewardCallback {
    final SettingActivity activity;

    RemoveAdsCallback(SettingActivity context) {
        this.activity = context;
    }

    @Override
    public void onRewarded() {
        super.onRewarded();

        Toast.makeText(activity, "Congratulations ads will remove in 24 hour", Toast.LENGTH_SHORT).show();

    }

    @Override public void onSkipped() {
        super.onSkipped();
        onRewarded();
    }
}
