/*
 * Wraps one StartAppAd created for the given activity and maps its display listener onto
 * RewardCallback. loadAd fetches a video only while AdConfig.startAppEnabled is set, but showAd
 * does not read the flag, so with StartApp off this helper has loaded nothing for showAd to
 * display.
 */
package appkit.core.config.ads;

import android.app.Activity;

import com.lorbelor.qubilivetvapp.ads.AdConfig;
import com.startapp.sdk.adsbase.Ad;
import com.startapp.sdk.adsbase.StartAppAd;
import com.startapp.sdk.adsbase.adlisteners.AdDisplayListener;

import appkit.core.config.callbacks.RewardCallback;

/** Rewarded video ad of one screen, through StartApp while the config has StartApp on. */
public class AdRewardHelper {
    private final StartAppAd rewardedVideo;

    public AdRewardHelper(Activity activity) {
        rewardedVideo = new StartAppAd(activity);
    }

    public void loadAd() {
        if (AdConfig.startAppEnabled) {
            rewardedVideo.loadAd(StartAppAd.AdMode.VIDEO);
        }
    }

    /** onRewarded once a loaded video has played and closed; onSkipped when none could play. */
    public void showAd(RewardCallback callback) {
        rewardedVideo.showAd(new AdDisplayListener() {
            @Override
            public void adHidden(Ad ad) {
                // Closing the ad counts as the reward; nothing here checks how much of the video
                // was watched.
                callback.onRewarded();
            }

            @Override
            public void adDisplayed(Ad ad) {
            }

            @Override
            public void adClicked(Ad ad) {
            }

            @Override
            public void adNotDisplayed(Ad ad) {
                // The only path that leads to onSkipped.
                callback.onSkipped();
            }
        });
    }
}
