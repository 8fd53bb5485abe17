/*
 * Stand-in for the Google Mobile Ads SDK, which no registry serves here (see README, "Stand-ins").
 * Only the members that the app calls, under the names it calls them by. A request fills with a
 * plain placeholder ad when it names a unit id and fails with code 3 (no fill) when the id is empty.
 */
package com.google.android.gms.ads;

import android.content.Context;

import com.google.android.gms.ads.formats.NativeAdOptions;
import com.google.android.gms.ads.formats.UnifiedNativeAd;

/** Loads native ads; a filled request hands a placeholder UnifiedNativeAd to the listener. */
public class AdLoader {
    private final Builder builder;

    private AdLoader(Builder builder) {
        this.builder = builder;
    }

    /**
     * The request is ignored, and only a non-empty unit id decides the fill, where the real SDK
     * asks the ad server.
     */
    public void loadAd(AdRequest request) {
        Requests.post(() -> {
            AdListener listener = builder.adListener;
            if (!Requests.fills(builder.adUnitId)) {
                if (listener != null) listener.onAdFailedToLoad(AdRequest.ERROR_CODE_NO_FILL);
                return;
            }
            if (builder.loadedListener != null) builder.loadedListener.onUnifiedNativeAdLoaded(new UnifiedNativeAd(builder.context));
            if (listener != null) listener.onAdLoaded();
        });
    }

    public static class Builder {
        private final Context context;
        private final String adUnitId;
        private UnifiedNativeAd.OnUnifiedNativeAdLoadedListener loadedListener;
        private AdListener adListener;

        public Builder(Context context, String adUnitId) {
            this.context = context;
            this.adUnitId = adUnitId;
        }

        public Builder forUnifiedNativeAd(UnifiedNativeAd.OnUnifiedNativeAdLoadedListener listener) {
            this.loadedListener = listener;
            return this;
        }

        public Builder withAdListener(AdListener listener) {
            this.adListener = listener;
            return this;
        }

        /** Sets the native ad options; the placeholder ad has no video, so they change nothing. */
        public Builder withNativeAdOptions(NativeAdOptions options) {
            return this;
        }

        public AdLoader build() {
            return new AdLoader(this);
        }
    }
}
