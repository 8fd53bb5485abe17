/*
 * Serves as a menu screen whose main action opens the phone screen, optionally after an
 * interstitial ad, and whose other two buttons open settings and update screens. Promo buttons
 * stay hidden behind a progress view for four seconds after creation. Top and bottom ad slots each
 * try a chain of ad providers, moving to the next when one is disabled or reports an error. The
 * container fields are assigned at the end of onCreate, just before the ad chains that read them.
 */
package com.lorbelor.qubilivetvapp;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAdListener;
import com.facebook.ads.NativeAdListener;
import com.lorbelor.dataactivity.SettingActivity;
import com.lorbelor.dataactivity.UpdateActivity;
import com.lorbelor.qubilivetvapp.ads.AdAvailability;
import com.lorbelor.qubilivetvapp.ads.AdConfig;
import com.lorbelor.qubilivetvapp.ads.AdHelper;
import com.startapp.sdk.adsbase.StartAppAd;
import com.startapp.sdk.adsbase.adlisteners.AdDisplayListener;

import appkit.core.config.flags.AdFlags;

public class SmenuActivity extends AppCompatActivity {

    /**
     * Both are assigned in onCreate just before the ad chains run, after the native views have
     * been inflated into them.
     */
    FrameLayout adsContainer, bannerContainer;
    /**
     * promoButtons is hidden until the delayed task swaps it with progressLayout.
     */
    LinearLayout promoButtons, progressLayout;

    // ── Navigation helpers ────────────────────────────────────────────────────

    private void openPhone() {
        // These openers do not finish the menu, so Back from the opened screen returns here.
        startActivity(new Intent(getApplicationContext(), PhoneActivity.class));
    }

    private void openSettings() {
        startActivity(new Intent(getApplicationContext(), SettingActivity.class));
    }

    private void openUpdate() {
        startActivity(new Intent(getApplicationContext(), UpdateActivity.class));
    }

    // ── Ad helpers ────────────────────────────────────────────────────────────

    public void showAdThenOpenPhone(boolean tryAdMob, boolean tryFacebook) {
        // Starts at AdMob with (true, false). A disabled provider or a load error moves on to
        // Facebook, then to StartApp, and the phone screen opens from whichever ad callback ends
        // the chain. With all providers disabled, it opens directly.
        if (tryAdMob) {
            if (AdConfig.adMobEnabled) {
                AdHelper.showAdMobInterstitial(this, new com.google.android.gms.ads.AdListener() {
                    @Override public void onAdClosed() { openPhone(); }
                    @Override public void onAdFailedToLoad(int code) { showAdThenOpenPhone(false, true); }
                });
            } else { showAdThenOpenPhone(false, true); }
        } else if (tryFacebook) {
            // Facebook is used only if AdHelper already holds a loaded interstitial; otherwise
            // control falls straight through to StartApp.
            if (AdConfig.facebookEnabled && AdHelper.interstitialAd != null && AdHelper.interstitialAd.isAdLoaded()) {
                AdHelper.showFacebookInterstitial(this, new InterstitialAdListener() {
                    @Override public void onError(Ad ad, AdError e) { showAdThenOpenPhone(false, false); }
                    @Override public void onInterstitialDismissed(Ad ad) { openPhone(); }
                    @Override public void onAdLoaded(Ad ad) {}
                    @Override public void onAdClicked(Ad ad) {}
                    @Override public void onLoggingImpression(Ad ad) {}
                    @Override public void onInterstitialDisplayed(Ad ad) {}
                });
            } else { showAdThenOpenPhone(false, false); }
        } else {
            if (AdConfig.startAppEnabled) {
                AdHelper.showStartAppAd(this, StartAppAd.AdMode.AUTOMATIC, new AdDisplayListener() {
                    // Both adHidden and adNotDisplayed open the phone screen, so the user moves on
                    // whether or not StartApp shows anything.
                    @Override public void adHidden(com.startapp.sdk.adsbase.Ad ad) { openPhone(); }
                    @Override public void adDisplayed(com.startapp.sdk.adsbase.Ad ad) {}
                    @Override public void adClicked(com.startapp.sdk.adsbase.Ad ad) {}
                    @Override public void adNotDisplayed(com.startapp.sdk.adsbase.Ad ad) { openPhone(); }
                });
            } else { openPhone(); }
        }
    }

    private void loadTopAd(boolean tryAdMob, boolean tryFacebook) {
        // The top slot tries AdMob, then Facebook, then StartApp. AdMob hides the placeholder
        // before loading, while Facebook hides it only after a successful load.
        if (tryAdMob) {
            if (AdConfig.adMobEnabled) {
                findViewById(R.id.imgAds).setVisibility(View.GONE);
                AdHelper.loadAdMobNativeAd(this, adsContainer, new NativeAdListener() {
                    @Override public void onMediaDownloaded(Ad ad) {}
                    @Override public void onError(Ad ad, AdError e) { loadTopAd(false, true); }
                    @Override public void onAdLoaded(Ad ad) {}
                    @Override public void onAdClicked(Ad ad) {}
                    @Override public void onLoggingImpression(Ad ad) {}
                });
            } else { loadTopAd(false, true); }
        } else if (tryFacebook) {
            if (AdConfig.facebookEnabled) {
                AdHelper.loadFacebookNativeAd(this, adsContainer, new NativeAdListener() {
                    @Override public void onMediaDownloaded(Ad ad) {}
                    @Override public void onError(Ad ad, AdError e) { loadTopAd(false, false); }
                    @Override public void onAdLoaded(Ad ad) { findViewById(R.id.imgAds).setVisibility(View.GONE); }
                    @Override public void onAdClicked(Ad ad) {}
                    @Override public void onLoggingImpression(Ad ad) {}
                });
            } else { loadTopAd(false, false); }
        } else {
            if (AdConfig.startAppEnabled) {
                // StartApp, the final step, draws into the placeholder view. If it is disabled,
                // the slot stays as it is.
                AdHelper.loadStartAppLargeAd(this, findViewById(R.id.imgAds));
            }
        }
    }

    private void loadBottomAd(boolean tryFacebook, boolean tryAdMob) {
        // The bottom slot tries Facebook, then AdMob, then StartApp, each failure calling back in
        // with the next step's flags.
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
                // The AdMob banner view is added immediately, and onAdFailedToLoad hands over to
                // StartApp.
                bannerContainer.addView(AdHelper.createAdMobBanner(this, new com.google.android.gms.ads.AdListener() {
                    @Override public void onAdFailedToLoad(int code) { loadBottomAd(false, false); }
                }));
            } else { loadBottomAd(false, false); }
        } else {
            if (AdConfig.startAppEnabled) {
                AdHelper.loadStartAppBanner(this, findViewById(R.id.imgAds2));
            }
        }
    }

    // ── Dialogs ───────────────────────────────────────────────────────────────

    public void showNoInternetDialog() {
        final Dialog dialog = new Dialog(SmenuActivity.this, R.style.PopupDialog);
        dialog.setContentView(R.layout.dialog_nointernet);
        dialog.getWindow().setBackgroundDrawable(
                new ColorDrawable(getResources().getColor(R.color.transparent_dialog)));
        // Not cancelable: only the OK button closes the dialog. The shared layout gets the
        // no-internet icon, and its congratulation text is hidden.
        dialog.setCancelable(false);
        dialog.show();
        Button btn = dialog.findViewById(R.id.btnOk);
        View iv = dialog.findViewById(R.id.ivimg);
        iv.setBackgroundResource(R.drawable.ic_nointernet);
        dialog.findViewById(R.id.tvcongrats).setVisibility(View.GONE);
        btn.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View view) { dialog.dismiss(); }
        });
    }

    // ── Lifecycle ─────────────────────────────────────────────────────────────

    @Override public void onBackPressed() {
        AdHelper.showAdThenRun(this, true, false, new AdHelper.AdCallback() {
            // Finishes the menu once the helper's ad step reports that it is done.
            @Override public void onAdFinished() { SmenuActivity.this.finish(); }
        });
    }

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.smenu);

        // Inflate the large native ad
        AdHelper.inflateLargeNativeAd(this, findViewById(R.id.NativeAdsContainer));

        promoButtons  = findViewById(R.id.ll_promo_buttons);
        // INVISIBLE rather than GONE keeps the buttons' space in the layout, so revealing them
        // later does not shift the screen.
        promoButtons.setVisibility(View.INVISIBLE);
        progressLayout= findViewById(R.id.ll_progress);
        // Created on the main thread in onCreate, so the task runs on the main thread 4000 ms
        // later. It swaps the progress view for the promo buttons, and nothing shown cancels it.
        new Handler().postDelayed(new Runnable() {
            @Override public void run() {
                progressLayout.setVisibility(View.GONE);
                promoButtons.setVisibility(View.VISIBLE);
            }
        }, 4000);

        findViewById(R.id.btn_start1).setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                // With the check failing, the dialog is shown and neither the ad nor the phone
                // screen is opened.
                if (!AdAvailability.isAvailable()) { showNoInternetDialog(); return; }
                if (AdFlags.showInterstitial) {
                    showAdThenOpenPhone(true, false);
                } else {
                    openPhone();
                }
            }
        });

        findViewById(R.id.btn_setting).setOnClickListener(new View.OnClickListener() {
            // Settings and update open directly, with no availability check and no ad.
            @Override public void onClick(View v) { openSettings(); }
        });

        findViewById(R.id.btn_update).setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) { openUpdate(); }
        });

        // The banner view is inflated before bannerContainer is read, and both fields are set
        // before the chains below use them.
        AdHelper.inflateBannerNativeAd(this, findViewById(R.id.NativebannerAd));
        adsContainer   = findViewById(R.id.NativeAdsContainer);
        bannerContainer= findViewById(R.id.NativebannerAd);

        // Any exception from the check or from starting an ad chain is swallowed, leaving the menu
        // usable without ads.
        try {
            if (AdAvailability.isAvailable()) {
                if (AdConfig.topAdEnabled)    loadTopAd(true, false);
                if (AdConfig.bottomAdEnabled) loadBottomAd(true, false);
            }
        } catch (Exception ignored) {}
    }
}
