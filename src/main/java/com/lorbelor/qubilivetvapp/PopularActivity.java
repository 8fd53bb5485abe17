/*
 * Shows a screen with two entries that each open an external link, guarded by a connectivity-style
 * availability check that shows a blocking dialog when it fails. Top and bottom ad slots each try
 * a chain of ad providers, moving to the next when a provider is disabled or reports an error.
 * Back goes through a shared ad helper before the screen closes. The container fields must be set
 * before the ad chains start, because the loaders read them.
 */
package com.lorbelor.qubilivetvapp;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.NativeAdListener;
import com.lorbelor.qubilivetvapp.ads.AdAvailability;
import com.lorbelor.qubilivetvapp.ads.AdConfig;
import com.lorbelor.qubilivetvapp.ads.AdHelper;
import com.lorbelor.qubilivetvapp.analytics.AnalyticsLogger;

public class PopularActivity extends AppCompatActivity {

    /**
     * Both containers are assigned in onCreate before the ad chains run.
     */
    FrameLayout adsContainer;
    FrameLayout bannerContainer;

    /**
     * Hands the URL to whatever app handles ACTION_VIEW; with none, the tap does nothing. This
     * screen stays on the back stack.
     */
    private void openUrl(String url) {
        Intent i = new Intent(Intent.ACTION_VIEW);
        i.setData(Uri.parse(url));
        try {
            startActivity(i);
        } catch (ActivityNotFoundException e) {
        }
    }

    private void showNoInternetDialog() {
        // The dialog is not cancelable, so Back or an outside tap leaves it open and only the OK
        // button dismisses it. It reuses a shared layout: the icon is replaced and the
        // congratulation text is hidden.
        final Dialog dialog = new Dialog(this, R.style.PopupDialog);
        dialog.setContentView(R.layout.dialog_nointernet);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.transparent_dialog)));
        dialog.setCancelable(false);
        dialog.show();
        Button btn = dialog.findViewById(R.id.btnOk);
        View iv = dialog.findViewById(R.id.ivimg);
        iv.setBackgroundResource(R.drawable.ic_nointernet);
        TextView tvcongrats = dialog.findViewById(R.id.tvcongrats);
        tvcongrats.setVisibility(View.GONE);
        btn.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View view) { dialog.dismiss(); }
        });
    }

    private void loadTopAd(boolean tryFacebook, boolean tryAdMob) {
        // The top slot tries Facebook first, then AdMob, then StartApp. Each step calls back in
        // with the next step's flags when its provider is disabled or its listener reports an
        // error.
        if (tryFacebook) {
            if (AdConfig.facebookEnabled) {
                AdHelper.loadFacebookNativeAd(this, adsContainer, new NativeAdListener() {
                    @Override public void onMediaDownloaded(Ad ad) {}
                    @Override public void onError(Ad ad, AdError e) { loadTopAd(false, true); }
                    // Facebook hides the placeholder only on a successful load, so it stays in
                    // place for a later StartApp step.
                    @Override public void onAdLoaded(Ad ad) { findViewById(R.id.imgAds).setVisibility(View.GONE); }
                    @Override public void onAdClicked(Ad ad) {}
                    @Override public void onLoggingImpression(Ad ad) {}
                });
            } else { loadTopAd(false, true); }
        } else if (tryAdMob) {
            if (AdConfig.adMobEnabled) {
                // AdMob hides the placeholder before its result is known.
                findViewById(R.id.imgAds).setVisibility(View.GONE);
                AdHelper.loadAdMobNativeAd(this, adsContainer, new NativeAdListener() {
                    @Override public void onMediaDownloaded(Ad ad) {}
                    @Override public void onError(Ad ad, AdError e) { loadTopAd(false, false); }
                    @Override public void onAdLoaded(Ad ad) {}
                    @Override public void onAdClicked(Ad ad) {}
                    @Override public void onLoggingImpression(Ad ad) {}
                });
            } else { loadTopAd(false, false); }
        } else {
            if (AdConfig.startAppEnabled) {
                // StartApp, the last step, renders into the placeholder view. If it is disabled,
                // nothing further is tried.
                AdHelper.loadStartAppLargeAd(this, findViewById(R.id.imgAds));
            }
        }
    }

    private void loadBottomAd(boolean tryFacebook, boolean tryAdMob) {
        // The bottom slot follows the same Facebook, then AdMob, then StartApp order, using the
        // second placeholder.
        if (tryFacebook) {
            if (AdConfig.facebookEnabled) {
                AdHelper.loadFacebookNativeBannerAd(this, bannerContainer, new NativeAdListener() {
                    @Override public void onMediaDownloaded(Ad ad) {}
                    @Override public void onError(Ad ad, AdError e) { loadBottomAd(false, true); }
                    @Override public void onAdLoaded(Ad ad) { findViewById(R.id.imgAds2).setVisibility(View.GONE); }
                    @Override public void onAdClicked(Ad ad) {}
                    @Override public void onLoggingImpression(Ad ad) {}
                });
            } else { loadBottomAd(false, true); }
        } else if (tryAdMob) {
            if (AdConfig.adMobEnabled) {
                findViewById(R.id.imgAds2).setVisibility(View.GONE);
                // The AdMob banner is added at once, and a load failure passes on to StartApp.
                bannerContainer.addView(AdHelper.createAdMobBanner(this,
                        new com.google.android.gms.ads.AdListener() {
                            @Override public void onAdFailedToLoad(int code) { loadBottomAd(false, false); }
                        }));
            } else { loadBottomAd(false, false); }
        } else {
            if (AdConfig.startAppEnabled) {
                AdHelper.loadStartAppBanner(this, findViewById(R.id.imgAds2));
            }
        }
    }

    @Override public void onBackPressed() {
        AdHelper.showAdThenRun(this, true, false, new AdHelper.AdCallback() {
            // Closes this screen only once the helper reports that its ad step has finished.
            @Override public void onAdFinished() { PopularActivity.this.finish(); }
        });
    }

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_popular);

        AnalyticsLogger.logScreen(this, "List");

        // Both native views are inflated before the container fields are read and the chains
        // start.
        AdHelper.inflateBannerNativeAd(this, findViewById(R.id.NativebannerAd));
        AdHelper.inflateLargeNativeAd(this, findViewById(R.id.NativeAdsContainer));
        adsContainer   = findViewById(R.id.NativeAdsContainer);
        bannerContainer= findViewById(R.id.NativebannerAd);

        // Exceptions from the availability check or from starting an ad chain are swallowed, so
        // the click handlers below are still wired up.
        try {
            if (AdAvailability.isAvailable()) {
                if (AdConfig.topAdEnabled)    loadTopAd(true, false);
                if (AdConfig.bottomAdEnabled) loadBottomAd(true, false);
            }
        } catch (Exception ignored) {}

        findViewById(R.id.mostpopular).setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View view) {
                // When the check fails, the dialog is shown and the early return skips opening the
                // link.
                if (!AdAvailability.isAvailable()) { showNoInternetDialog(); return; }
                openUrl("http://shortlinks.example/most-popular");
            }
        });
        findViewById(R.id.recentyadded).setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View view) {
                if (!AdAvailability.isAvailable()) { showNoInternetDialog(); return; }
                openUrl("http://shortlinks.example/recently-added");
            }
        });
    }
}
