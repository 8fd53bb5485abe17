/*
 * Collects a mobile number and, once the field holds exactly 10 characters, opens the verification
 * screen, optionally behind an interstitial chain of AdMob, then Facebook, then StartApp. Each ad
 * stage either opens the next screen from its close callback or calls the method again with the
 * flags for the next stage. openPhoneVerify finishes this activity after starting the new one.
 * onCreate also loads a top native slot and a bottom banner slot through similar fallback chains,
 * and Back is routed through AdHelper.showAdThenRun.
 */
package com.lorbelor.qubilivetvapp;

import android.content.Intent;
import android.os.Bundle;
import android.telephony.PhoneNumberUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAdListener;
import com.facebook.ads.NativeAdListener;
import com.google.android.gms.ads.AdListener;
import com.lorbelor.qubilivetvapp.ads.AdAvailability;
import com.lorbelor.qubilivetvapp.ads.AdConfig;
import com.lorbelor.qubilivetvapp.ads.AdHelper;
import com.lorbelor.qubilivetvapp.analytics.AnalyticsLogger;
import com.startapp.sdk.adsbase.StartAppAd;
import com.startapp.sdk.adsbase.adlisteners.AdDisplayListener;

import appkit.core.config.flags.AdFlags;

public class PhoneActivity extends AppCompatActivity {

    /**
     * Top native slot, read by the AdMob and Facebook stages of loadTopNativeAd once onCreate has
     * assigned it.
     */
    FrameLayout adsContainer;
    /**
     * Bottom banner slot. The Facebook banner renders into it, and the AdMob banner view is added
     * to it as a child.
     */
    FrameLayout bannerAdContainer;

    @Override
    public void onBackPressed() {
        // Back navigation waits for the ad step: super.onBackPressed runs only from onAdFinished.
        // PhoneActivity.super is needed because the call sits inside an anonymous class.
        AdHelper.showAdThenRun(this, true, false, new AdHelper.AdCallback() {
            @Override
            public void onAdFinished() {
                PhoneActivity.super.onBackPressed();
            }
        });
    }

    /**
     * End step of every ad path. finish() removes this screen from the back stack, so pressing
     * Back on the verification screen does not return to number entry.
     */
    private void openPhoneVerify() {
        startActivity(new Intent(getApplicationContext(), PhoneVerifyActivity.class));
        finish();
    }

    // Shows an interstitial (AdMob, then Facebook, then StartApp) before opening verification.
    public void showAdAndOpenPhoneVerify(boolean isMobileRun, boolean isFacebookRun) {
        // The login button enters this chain at AdMob with (true, false). Failures step to (false,
        // true) and then (false, false), never back.
        if (isMobileRun) {

            if (AdConfig.useAdMob) {
                AdHelper.showAdMobInterstitial(PhoneActivity.this, new AdListener() {
                    @Override
                    public void onAdClosed() {
                        openPhoneVerify();
                    }

                    @Override
                    public void onAdFailedToLoad(int errorCode) {
                        showAdAndOpenPhoneVerify(false, true);

                    }
                });
            } else {
                showAdAndOpenPhoneVerify(false, true);
            }

        } else if (isFacebookRun) {
            if (AdConfig.useFacebook) {

                // Facebook shows only an interstitial already loaded into AdHelper's shared field;
                // otherwise the chain goes straight to StartApp.
                if (AdHelper.interstitialAd != null && AdHelper.interstitialAd.isAdLoaded()) {
                    AdHelper.showFacebookInterstitial(PhoneActivity.this, new InterstitialAdListener() {
                        @Override
                        public void onInterstitialDisplayed(Ad ad) {

                        }

                        @Override
                        public void onInterstitialDismissed(Ad ad) {
                            openPhoneVerify();
                        }

                        @Override
                        public void onError(Ad ad, AdError adError) {
                            showAdAndOpenPhoneVerify(false, false);
                        }

                        @Override
                        public void onAdLoaded(Ad ad) {

                        }

                        @Override
                        public void onAdClicked(Ad ad) {

                        }

                        @Override
                        public void onLoggingImpression(Ad ad) {

                        }
                    });
                } else {
                    showAdAndOpenPhoneVerify(false, false);
                }

            } else {
                showAdAndOpenPhoneVerify(false, false);
            }
        } else {
            // Last stage: adHidden and adNotDisplayed both open verification, and a disabled
            // StartApp opens it directly.
            if (AdConfig.useStartApp) {

                AdHelper.showStartAppAd(PhoneActivity.this, StartAppAd.AdMode.AUTOMATIC,
                        new AdDisplayListener() {
                            @Override
                            public void adClicked(com.startapp.sdk.adsbase.Ad ad) {

                            }

                            @Override
                            public void adHidden(com.startapp.sdk.adsbase.Ad arg0) {
                                openPhoneVerify();
                            }

                            @Override
                            public void adDisplayed(com.startapp.sdk.adsbase.Ad arg0) {

                            }

                            @Override
                            public void adNotDisplayed(com.startapp.sdk.adsbase.Ad arg0) {
                                openPhoneVerify();
                            }
                        });


            } else openPhoneVerify();

        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_phone);
        AdHelper.inflateLargeNativeAd(this, findViewById(R.id.NativeAdsContainer));
        AdHelper.inflateBannerNativeAd(this, findViewById(R.id.NativebannerAd));
        final EditText mobileNumber = findViewById(R.id.entermobile);
        String formattedNumber = PhoneNumberUtils.formatNumber(mobileNumber.getText().toString());



        findViewById(R.id.btn_login).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // EditText.length() counts the characters of the text at tap time. Exactly 10
                // passes, while 9 or 11 show the toast and the user stays on this screen.
                if (mobileNumber.length() == 10) {
                    // AdFlags.showAdBeforeVerify decides whether the ad chain runs first or
                    // verification opens immediately.
                    if (AdFlags.showAdBeforeVerify) {
                        showAdAndOpenPhoneVerify(true, false);
                    } else {
                        openPhoneVerify();
                    }

                }
                else {
                    Toast.makeText(PhoneActivity.this, "Please Enter 10 Digit Mobile Number", Toast.LENGTH_LONG).show();
                }
            }
        });
        adsContainer = findViewById(R.id.NativeAdsContainer);
        bannerAdContainer = findViewById(R.id.NativebannerAd);
        AnalyticsLogger.logScreen(this, "Phone Number");
        // Any exception thrown while checking availability or starting the loads is logged under
        // the class's simple name instead of stopping onCreate.
        try {
            if (AdAvailability.isAvailable()) {

                // The top slot starts at AdMob and the bottom slot at Facebook, each only when its
                // config flag is on.
                if (AdConfig.topAdEnabled) loadTopNativeAd(true, false);
                if (AdConfig.bottomAdEnabled) loadBottomAd(true, false);
            }
        } catch (Exception e) {
            Log.e(PhoneActivity.class.getSimpleName(), e.getMessage());
        }

    }

    // Loads the top native ad, falling back from AdMob to Facebook to StartApp.
    private void loadTopNativeAd(final boolean isMobileRun, final boolean isFacebookRun) {

        // The first flag selects AdMob, the second Facebook, and neither selects StartApp; each
        // failure callback moves exactly one stage later.
        if (isMobileRun) {
            if (AdConfig.useAdMob) {

                // imgAds is hidden before the AdMob request, while the Facebook stage hides it
                // only after a load succeeds.
                findViewById(R.id.imgAds).setVisibility(View.GONE);
                AdHelper.loadAdMobNativeAd(this, adsContainer, new NativeAdListener() {
                    @Override
                    public void onAdLoaded(Ad ad) {
                    }

                    @Override
                    public void onError(Ad ad, AdError adError) {
                        loadTopNativeAd(false, true);
                    }

                    @Override
                    public void onAdClicked(Ad ad) {

                    }

                    @Override
                    public void onLoggingImpression(Ad ad) {

                    }

                    @Override
                    public void onMediaDownloaded(Ad ad) {

                    }
                });
            } else {
                loadTopNativeAd(false, true);
            }

        } else if (isFacebookRun) {
            if (AdConfig.useFacebook) {

                AdHelper.loadFacebookNativeAd(this, adsContainer, new NativeAdListener() {
                    @Override
                    public void onAdLoaded(Ad ad) {
                        findViewById(R.id.imgAds).setVisibility(View.GONE);
                    }

                    @Override
                    public void onError(Ad ad, AdError adError) {
                        loadTopNativeAd(false, false);
                    }

                    @Override
                    public void onAdClicked(Ad ad) {

                    }

                    @Override
                    public void onLoggingImpression(Ad ad) {

                    }

                    @Override
                    public void onMediaDownloaded(Ad ad) {

                    }
                });

            } else {
                loadTopNativeAd(false, false);
            }
        } else {
            // Last top stage hands imgAds to StartApp with no further fallback.
            if (AdConfig.useStartApp)
                AdHelper.loadStartAppLargeAd(PhoneActivity.this, findViewById(R.id.imgAds));
        }
    }


    // Loads the bottom banner, falling back from Facebook to AdMob to StartApp.
    private void loadBottomAd(final boolean isMobileRun, final boolean isFacebookRun) {

        // Here a true first flag selects the Facebook banner and the second flag AdMob, the
        // reverse of loadTopNativeAd.
        if (isMobileRun) {
            if (AdConfig.useFacebook) {

                AdHelper.loadFacebookNativeBannerAd(this, bannerAdContainer, new NativeAdListener() {
                    @Override
                    public void onAdLoaded(Ad ad) {
                        findViewById(R.id.imgAds2).setVisibility(View.GONE);
                    }

                    @Override
                    public void onError(Ad ad, AdError adError) {
                        loadBottomAd(false, true);

                    }

                    @Override
                    public void onAdClicked(Ad ad) {

                    }

                    @Override
                    public void onLoggingImpression(Ad ad) {

                    }

                    @Override
                    public void onMediaDownloaded(Ad ad) {

                    }
                });
            } else {
                loadBottomAd(false, true);
            }

        } else if (isFacebookRun) {
            if (AdConfig.useAdMob) {

                // imgAds2 is hidden as soon as the AdMob banner is created and added, before its
                // load result; a failure moves to StartApp.
                findViewById(R.id.imgAds2).setVisibility(View.GONE);
                bannerAdContainer.addView(AdHelper.createAdMobBanner(this, new AdListener() {
                    @Override
                    public void onAdFailedToLoad(int i) {
                        loadBottomAd(false, false);
                    }
                }));
            } else {
                loadBottomAd(false, false);
            }
        } else {
            // Last bottom stage fills imgAds2 with a StartApp banner.
            if (AdConfig.useStartApp)
                AdHelper.loadStartAppBanner(PhoneActivity.this, findViewById(R.id.imgAds2));
        }
    }
}
