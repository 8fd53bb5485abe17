/*
 * Runs a simulated phone verification screen: it creates a random four-digit code, counts down on
 * screen, then posts the code as a notification and types it into the input field. A matching code
 * leads to the list screen, with an optional interstitial ad shown first. Top and bottom ad slots
 * each try a fixed chain of ad providers, moving to the next one when a provider is disabled or
 * reports an error. The ad containers must be assigned before either chain starts, because the
 * loaders read those fields.
 */
package com.lorbelor.qubilivetvapp;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAdListener;
import com.facebook.ads.NativeAdListener;
import com.lorbelor.qubilivetvapp.ads.AdAvailability;
import com.lorbelor.qubilivetvapp.ads.AdConfig;
import com.lorbelor.qubilivetvapp.ads.AdHelper;
import com.lorbelor.qubilivetvapp.analytics.AnalyticsLogger;
import com.startapp.sdk.adsbase.StartAppAd;
import com.startapp.sdk.adsbase.adlisteners.AdDisplayListener;

import lib.common.notification.NotificationHelper;
import appkit.core.config.flags.AdFlags;

import java.util.Random;

public class PhoneVerifyActivity extends AppCompatActivity {

    /**
     * Hosts the top native ad; assigned in onCreate before any ad chain runs.
     */
    FrameLayout adsContainer;
    FrameLayout bannerContainer;
    TextView timerText;
    CountDownTimer countdown;
    NotificationHelper notifier;
    /**
     * Counts down in step with the 6000 ms timer: each onTick shows the value and then lowers it,
     * so the first tick shows 6 and leaves 5. Nothing shown resets it.
     */
    public int secondsLeft = 6;

    private void openList() {
        // finish() after starting the list takes this screen off the back stack, so Back from the
        // list does not return to verification.
        Intent i = new Intent(this.getApplicationContext(), ListActivity.class);
        startActivity(i);
        finish();
    }

    /**
     * AdMob → Facebook → StartApp cascade for the top native slot.
     */
    private void loadTopAd(boolean tryAdMob, boolean tryFacebook) {
        // The flags pick the step: (true, false) starts at AdMob, (false, true) at Facebook, and
        // (false, false) at StartApp, which is the last step. Each disabled provider or error
        // callback calls back in with the next step's flags.
        if (tryAdMob) {
            if (AdConfig.adMobEnabled) {
                // The AdMob step hides the placeholder image before its load result is known.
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
                    @Override public void onAdLoaded(Ad ad) {
                        // The Facebook step hides the placeholder only once an ad has loaded, so
                        // after an error it is still there for the StartApp step.
                        findViewById(R.id.imgAds).setVisibility(View.GONE);
                    }
                    @Override public void onAdClicked(Ad ad) {}
                    @Override public void onLoggingImpression(Ad ad) {}
                });
            } else { loadTopAd(false, false); }
        } else {
            // StartApp fallback
            if (AdConfig.startAppEnabled) {
                // The StartApp step draws into the placeholder view itself, not into adsContainer.
                // If StartApp is disabled the slot is left as it is.
                AdHelper.loadStartAppLargeAd(this, findViewById(R.id.imgAds));
            }
        }
    }

    /**
     * Facebook → AdMob → StartApp cascade for the bottom banner.
     */
    private void loadBottomAd(boolean tryFacebook, boolean tryAdMob) {
        // The bottom slot runs Facebook first, then AdMob, then StartApp, which is the reverse of
        // the top slot's first two steps.
        if (tryFacebook) {
            if (AdConfig.facebookEnabled) {
                AdHelper.loadFacebookNativeBannerAd(this, bannerContainer, new NativeAdListener() {
                    @Override public void onMediaDownloaded(Ad ad) {}
                    @Override public void onError(Ad ad, AdError e) { loadBottomAd(false, true); }
                    @Override public void onAdLoaded(Ad ad) {
                        findViewById(R.id.imgAds2).setVisibility(View.GONE);
                    }
                    @Override public void onAdClicked(Ad ad) {}
                    @Override public void onLoggingImpression(Ad ad) {}
                });
            } else { loadBottomAd(false, true); }
        } else if (tryAdMob) {
            if (AdConfig.adMobEnabled) {
                findViewById(R.id.imgAds2).setVisibility(View.GONE);
                // The AdMob banner view is added to the container at once; only onAdFailedToLoad
                // moves the chain on to StartApp.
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

    public void showAdThenOpenList(boolean tryAdMob, boolean tryFacebook) {
        // Navigation happens only in the ad callbacks or in the final else. With every provider
        // disabled, the call falls through all three steps and opens the list right away.
        if (tryAdMob) {
            if (AdConfig.adMobEnabled) {
                AdHelper.showAdMobInterstitial(this, new com.google.android.gms.ads.AdListener() {
                    @Override public void onAdClosed() { openList(); }
                    @Override public void onAdFailedToLoad(int code) { showAdThenOpenList(false, true); }
                });
            } else { showAdThenOpenList(false, true); }
        } else if (tryFacebook) {
            // The Facebook step is taken only when AdHelper already holds a loaded interstitial;
            // otherwise control passes straight to StartApp without waiting.
            if (AdConfig.facebookEnabled && AdHelper.interstitialAd != null && AdHelper.interstitialAd.isAdLoaded()) {
                AdHelper.showFacebookInterstitial(this, new InterstitialAdListener() {
                    @Override public void onError(Ad ad, AdError e) { showAdThenOpenList(false, false); }
                    @Override public void onInterstitialDismissed(Ad ad) { openList(); }
                    @Override public void onAdLoaded(Ad ad) {}
                    @Override public void onAdClicked(Ad ad) {}
                    @Override public void onLoggingImpression(Ad ad) {}
                    @Override public void onInterstitialDisplayed(Ad ad) {}
                });
            } else { showAdThenOpenList(false, false); }
        } else {
            if (AdConfig.startAppEnabled) {
                // Both adHidden and adNotDisplayed open the list, so the user moves on whether or
                // not StartApp shows anything.
                AdHelper.showStartAppAd(this, StartAppAd.AdMode.AUTOMATIC, new AdDisplayListener() {
                    @Override public void adHidden(com.startapp.sdk.adsbase.Ad ad) { openList(); }
                    @Override public void adDisplayed(com.startapp.sdk.adsbase.Ad ad) {}
                    @Override public void adClicked(com.startapp.sdk.adsbase.Ad ad) {}
                    @Override public void adNotDisplayed(com.startapp.sdk.adsbase.Ad ad) { openList(); }
                });
            } else { openList(); }
        }
    }

    @Override public void onBackPressed() {
        // The qualified PhoneVerifyActivity.super call reaches the default back handling from
        // inside the callback; a plain onBackPressed() call there would re-enter this override.
        AdHelper.showAdThenRun(this, true, false, new AdHelper.AdCallback() {
            @Override
            public void onAdFinished() { PhoneVerifyActivity.super.onBackPressed(); }
        });
    }

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_phone_verify);
        final EditText otpInput = findViewById(R.id.enterOtp);
        notifier = new NotificationHelper(this);
        // nextInt(10000) gives 0 to 9999, and %04d pads it to four digits, so 42 becomes "0042"
        // and the code always has four characters.
        final String otp = String.format("%04d", new Random().nextInt(10000));
        timerText = findViewById(R.id.timer);

        // Counts 6000 ms in 1000 ms ticks; the code is revealed only in onFinish.
        countdown = new CountDownTimer(6000, 1000) {
            public void onFinish() {
                // Forces the display to 0 whatever the last tick showed.
                timerText.setText("0");
                // The code is sent as a notification and also written into the input, so the user
                // can press verify without typing.
                notifier.showNotification("Otp Received", "Your Otp is " + otp);
                otpInput.setText(otp);
            }
            public void onTick(long millisUntilFinished) {
                timerText.setText(String.valueOf(secondsLeft));
                secondsLeft--;
            }
        }.start();

        AnalyticsLogger.logScreen(this, "Phone Verification");

        // Ad views are inflated into both containers before the fields are read and the chains
        // start.
        AdHelper.inflateLargeNativeAd(this, findViewById(R.id.NativeAdsContainer));
        AdHelper.inflateBannerNativeAd(this, findViewById(R.id.NativebannerAd));
        adsContainer   = findViewById(R.id.NativeAdsContainer);
        bannerContainer= findViewById(R.id.NativebannerAd);

        // Any exception from the availability check or from starting either chain is swallowed, so
        // the rest of onCreate still runs and the screen works without ads.
        try {
            if (AdAvailability.isAvailable()) {
                if (AdConfig.topAdEnabled)    loadTopAd(true, false);
                if (AdConfig.bottomAdEnabled) loadBottomAd(true, false);
            }
        } catch (Exception ignored) {}

        findViewById(R.id.angry_btn2).setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                // Compares the whole input text with the generated code; extra spaces or a partial
                // entry count as a mismatch.
                if (otpInput.getText().toString().equals(otp)) {
                    if (AdFlags.showInterstitial) {
                        showAdThenOpenList(true, false);
                    } else {
                        openList();
                    }
                    // The toast is shown right after navigation or the ad chain has started, not
                    // after it finishes.
                    Toast.makeText(PhoneVerifyActivity.this, "Verify Successfully", Toast.LENGTH_LONG).show();
                } else {
                    Toast.makeText(PhoneVerifyActivity.this, "Otp not valid", Toast.LENGTH_LONG).show();
                }
            }
        });
    }

    /** Stops a countdown that is still running, so no code is posted for a screen that is gone. */
    @Override
    protected void onDestroy() {
        countdown.cancel();
        super.onDestroy();
    }
}
