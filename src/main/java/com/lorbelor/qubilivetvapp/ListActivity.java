/*
 * Shows a menu of three image buttons, each opening its own content screen, and fills a top native
 * ad slot and a bottom banner slot. A tap starts an interstitial chain of AdMob, then Facebook,
 * then StartApp. Each stage either waits for its ad's close callback before starting the screen,
 * or calls the method again with the flags for the next stage. The two boolean flags pick the
 * stage: (true, any) is the first, (false, true) the second and (false, false) the last. Every
 * fallback call moves to a later stage, so a chain ends after at most three stages, and onCreate
 * loads both ad slots through chains of the same shape.
 */
package com.lorbelor.qubilivetvapp;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAdListener;
import com.facebook.ads.NativeAdListener;
import com.google.android.gms.ads.AdListener;
import com.lorbelor.qubilivetvapp.ads.AdConfig;
import com.lorbelor.qubilivetvapp.ads.AdHelper;
import com.lorbelor.qubilivetvapp.ads.AdAvailability;
import com.lorbelor.qubilivetvapp.analytics.AnalyticsLogger;
import com.startapp.sdk.adsbase.StartAppAd;
import com.startapp.sdk.adsbase.adlisteners.AdDisplayListener;

public class ListActivity extends AppCompatActivity {
    /**
     * Top native ad slot. onCreate assigns it before loadTopNativeAd reads it, and the AdMob and
     * Facebook top stages both render into it.
     */
    FrameLayout adsContainer;
    /**
     * Tap targets for the three destinations; each click handler starts the interstitial chain for
     * its screen.
     */
    ImageView popularView, genresView, collectionView;


    /**
     * Builds the explicit Intent for PopularActivity, with the string under "data" and the int
     * under "value". It is reached from each end point of showAdAndOpenPopular: an ad closed or
     * dismissed, a StartApp ad not displayed, or StartApp disabled.
     */
    private void openPopular(String coutlai, int checkbutton) {
        Intent i = new Intent(ListActivity.this, PopularActivity.class);
        i.putExtra("data", coutlai);
        i.putExtra("value", checkbutton);
        startActivity(i);
    }

    /**
     * Same extras as openPopular but targets GenresActivity; the genres click handler passes 2 as
     * "value".
     */
    private void openGenres(String coutlai, int checkbutton) {
        Intent i = new Intent(ListActivity.this, GenresActivity.class);
        i.putExtra("data", coutlai);
        i.putExtra("value", checkbutton);
        startActivity(i);
    }

    /**
     * Same extras again, targeting CollectionActivity; the collection click handler passes 3 as
     * "value".
     */
    private void openCollection(String coutlai, int checkbutton) {
        Intent i = new Intent(ListActivity.this, CollectionActivity.class);
        i.putExtra("data", coutlai);
        i.putExtra("value", checkbutton);
        startActivity(i);
    }

    // Shows an interstitial (AdMob, then Facebook, then StartApp) before opening the screen.
    public void showAdAndOpenPopular(boolean isMobileRun, boolean isFacebookRun, String coutlai, int checkbutton) {
        // The AdMob stage runs only when isMobileRun is true. The click handlers in onCreate pass
        // false here, so taps enter at the Facebook stage.
        if (isMobileRun) {

            // With AdMob disabled, the call falls straight through to the Facebook stage with
            // flags (false, true) without showing anything.
            if (AdConfig.useAdMob) {
                AdHelper.showAdMobInterstitial(ListActivity.this, new AdListener() {
                    // The screen opens from onAdClosed() rather than when the request is made, so
                    // navigation waits on the AdMob callback.
                    @Override
                    public void onAdClosed() {
                        openPopular(coutlai, checkbutton);
                    }

                    @Override
                    public void onAdFailedToLoad(int errorCode) {
                        // A failed AdMob load moves on to the Facebook stage instead of opening
                        // the screen, so navigation still happens through the later stages.
                        showAdAndOpenPopular(false, true, coutlai, checkbutton);

                    }
                });
            } else {
                showAdAndOpenPopular(false, true, coutlai, checkbutton);
            }

        } else if (isFacebookRun) {
            if (AdConfig.useFacebook) {

                // Facebook is shown only if an interstitial is already loaded in AdHelper's shared
                // field. This stage requests none itself, so a null or unloaded ad goes straight
                // to StartApp with (false, false).
                if (AdHelper.interstitialAd != null && AdHelper.interstitialAd.isAdLoaded()) {
                    AdHelper.showFacebookInterstitial(ListActivity.this, new InterstitialAdListener() {
                        @Override
                        public void onInterstitialDisplayed(Ad ad) {

                        }

                        @Override
                        public void onInterstitialDismissed(Ad ad) {
                            openPopular(coutlai, checkbutton);
                        }

                        @Override
                        public void onError(Ad ad, AdError adError) {
                            // A Facebook display error drops to the StartApp stage rather than
                            // retrying Facebook.
                            showAdAndOpenPopular(false, false, coutlai, checkbutton);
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
                    showAdAndOpenPopular(false, false, coutlai, checkbutton);
                }

            } else {
                showAdAndOpenPopular(false, false, coutlai, checkbutton);
            }
        } else {
            // Final stage with no further fallback: both adHidden and adNotDisplayed open the
            // screen, and with StartApp disabled it opens at once. Example: with useFacebook and
            // useStartApp both false, a tap runs (false, true) → (false, false) → openPopular with
            // no ad shown.
            if (AdConfig.useStartApp) {
                AdHelper.showStartAppAd(
                        ListActivity.this,
                        StartAppAd.AdMode.AUTOMATIC,
                        new AdDisplayListener() {
                            @Override
                            public void adHidden(com.startapp.sdk.adsbase.Ad arg0) {
                                openPopular(coutlai, checkbutton);
                            }

                            @Override
                            public void adDisplayed(com.startapp.sdk.adsbase.Ad arg0) {

                            }

                            @Override
                            public void adClicked(com.startapp.sdk.adsbase.Ad arg0) {

                            }

                            @Override
                            public void adNotDisplayed(com.startapp.sdk.adsbase.Ad arg0) {
                                openPopular(coutlai, checkbutton);
                            }
                        });

            } else
                openPopular(coutlai, checkbutton);
        }
    }

    /**
     * Same three-stage chain as showAdAndOpenPopular, ending in openGenres. AdMob failure goes to
     * (false, true), and a Facebook failure or absent ad goes to (false, false).
     */
    public void showAdAndOpenGenres(boolean isMobileRun, boolean isFacebookRun, String coutlai, int checkbutton) {
        if (isMobileRun) {

            if (AdConfig.useAdMob) {
                AdHelper.showAdMobInterstitial(ListActivity.this, new AdListener() {
                    @Override
                    public void onAdClosed() {
                        openGenres(coutlai, checkbutton);
                    }

                    @Override
                    public void onAdFailedToLoad(int errorCode) {
                        showAdAndOpenGenres(false, true, coutlai, checkbutton);

                    }
                });
            } else {
                showAdAndOpenGenres(false, true, coutlai, checkbutton);
            }

        } else if (isFacebookRun) {
            if (AdConfig.useFacebook) {

                // Same loaded-ad guard on the shared interstitial as in the Popular chain; without
                // a loaded ad the chain skips to StartApp.
                if (AdHelper.interstitialAd != null && AdHelper.interstitialAd.isAdLoaded()) {
                    AdHelper.showFacebookInterstitial(ListActivity.this, new InterstitialAdListener() {
                        @Override
                        public void onInterstitialDisplayed(Ad ad) {

                        }

                        @Override
                        public void onInterstitialDismissed(Ad ad) {
                            openGenres(coutlai, checkbutton);
                        }

                        @Override
                        public void onError(Ad ad, AdError adError) {
                            showAdAndOpenGenres(false, false, coutlai, checkbutton);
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
                    showAdAndOpenGenres(false, false, coutlai, checkbutton);
                }

            } else {
                showAdAndOpenGenres(false, false, coutlai, checkbutton);
            }
        } else {
            // Last genres stage: both StartApp outcomes, and StartApp being disabled, end in
            // openGenres.
            if (AdConfig.useStartApp) {
                AdHelper.showStartAppAd(
                        ListActivity.this,
                        StartAppAd.AdMode.AUTOMATIC,
                        new AdDisplayListener() {
                            @Override
                            public void adHidden(com.startapp.sdk.adsbase.Ad arg0) {
                                openGenres(coutlai, checkbutton);
                            }

                            @Override
                            public void adDisplayed(com.startapp.sdk.adsbase.Ad arg0) {

                            }

                            @Override
                            public void adClicked(com.startapp.sdk.adsbase.Ad arg0) {

                            }

                            @Override
                            public void adNotDisplayed(com.startapp.sdk.adsbase.Ad arg0) {
                                openGenres(coutlai, checkbutton);
                            }
                        });

            } else
                openGenres(coutlai, checkbutton);
        }
    }

    /**
     * Third copy of the chain, ending in openCollection. A change to stage order or fallbacks has
     * to be repeated in all three methods to keep the buttons behaving alike.
     */
    public void showAdAndOpenCollection(boolean isMobileRun, boolean isFacebookRun, String coutlai, int checkbutton) {
        if (isMobileRun) {

            if (AdConfig.useAdMob) {
                AdHelper.showAdMobInterstitial(ListActivity.this, new AdListener() {
                    @Override
                    public void onAdClosed() {
                        openCollection(coutlai, checkbutton);
                    }

                    @Override
                    public void onAdFailedToLoad(int errorCode) {
                        showAdAndOpenCollection(false, true, coutlai, checkbutton);

                    }
                });
            } else {
                showAdAndOpenCollection(false, true, coutlai, checkbutton);
            }

        } else if (isFacebookRun) {
            if (AdConfig.useFacebook) {

                // Shown only when the shared Facebook interstitial exists and reports loaded;
                // otherwise this goes to StartApp.
                if (AdHelper.interstitialAd != null && AdHelper.interstitialAd.isAdLoaded()) {
                    AdHelper.showFacebookInterstitial(ListActivity.this, new InterstitialAdListener() {
                        @Override
                        public void onInterstitialDisplayed(Ad ad) {

                        }

                        @Override
                        public void onInterstitialDismissed(Ad ad) {
                            openCollection(coutlai, checkbutton);
                        }

                        @Override
                        public void onError(Ad ad, AdError adError) {
                            showAdAndOpenCollection(false, false, coutlai, checkbutton);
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
                    showAdAndOpenCollection(false, false, coutlai, checkbutton);
                }

            } else {
                showAdAndOpenCollection(false, false, coutlai, checkbutton);
            }
        } else {
            // Last collection stage: adHidden, adNotDisplayed and a disabled StartApp all lead to
            // openCollection.
            if (AdConfig.useStartApp) {
                AdHelper.showStartAppAd(
                        ListActivity.this,
                        StartAppAd.AdMode.AUTOMATIC,
                        new AdDisplayListener() {
                            @Override
                            public void adHidden(com.startapp.sdk.adsbase.Ad arg0) {
                                openCollection(coutlai, checkbutton);
                            }

                            @Override
                            public void adDisplayed(com.startapp.sdk.adsbase.Ad arg0) {

                            }

                            @Override
                            public void adClicked(com.startapp.sdk.adsbase.Ad arg0) {

                            }

                            @Override
                            public void adNotDisplayed(com.startapp.sdk.adsbase.Ad arg0) {
                                openCollection(coutlai, checkbutton);
                            }
                        });

            } else
                openCollection(coutlai, checkbutton);
        }
    }

    /**
     * Bottom banner slot. loadBottomAd's Facebook stage renders into it, and its AdMob stage adds
     * a banner view as a child.
     */
    FrameLayout bannerAdContainer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_list);
        AnalyticsLogger.logScreen(this, "List");
        AdHelper.inflateLargeNativeAd(this, findViewById(R.id.NativeAdsContainer));

        adsContainer = findViewById(R.id.NativeAdsContainer);
        popularView = findViewById(R.id.popular);
        genresView = findViewById(R.id.genres);
        collectionView = findViewById(R.id.collecation);

        // Each tap passes (false, true) to enter at the Facebook stage, with the literal "coutlai"
        // under "data" and a per-button number under "value": 1 here, 2 for genres and 3 for
        // collection.
        popularView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showAdAndOpenPopular(false, true, "coutlai", 1);

            }
        });
        genresView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showAdAndOpenGenres(false, true, "coutlai", 2);

            }
        });
        collectionView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showAdAndOpenCollection(false, true, "coutlai", 3);

            }
        });
        AdHelper.inflateBannerNativeAd(this, findViewById(R.id.NativebannerAd));

        adsContainer = findViewById(R.id.NativeAdsContainer);

        bannerAdContainer = findViewById(R.id.NativebannerAd);
        // Any exception thrown while checking availability or starting a load is discarded, so the
        // menu stays usable. Failures reported later through callbacks are outside this try.
        try {
            if (AdAvailability.isAvailable()) {
                // Both slots start at their first stage with (true, false), which is AdMob for the
                // top slot and Facebook for the bottom slot. Each slot is gated by its own config
                // flag.
                if (AdConfig.topAdEnabled) loadTopNativeAd(true, false);
                if (AdConfig.bottomAdEnabled) loadBottomAd(true, false);
            }
        } catch (Exception ignored) {
        }
    }

    // Loads the top native ad, falling back from AdMob to Facebook to StartApp.
    private void loadTopNativeAd(final boolean isMobileRun, final boolean isFacebookRun) {

        // The first flag selects AdMob, the second Facebook, and neither selects StartApp; each
        // failure callback moves exactly one stage later.
        if (isMobileRun) {
            if (AdConfig.useAdMob) {

                // The imgAds placeholder is hidden before the AdMob request, while the Facebook
                // stage hides it only on onAdLoaded. After an AdMob failure, nothing in this
                // method makes it visible again.
                findViewById(R.id.imgAds).setVisibility(View.GONE);
                AdHelper.loadAdMobNativeAd(this, adsContainer, new NativeAdListener() {
                    @Override
                    public void onAdLoaded(Ad ad) {
                    }

                    @Override
                    public void onError(Ad ad, AdError adError) {
                        // AdMob failure falls back to the Facebook native ad in the same
                        // container.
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
            // Last top stage: the imgAds view is handed to StartApp, and no failure is handled
            // here.
            if (AdConfig.useStartApp)
                AdHelper.loadStartAppLargeAd(ListActivity.this, findViewById(R.id.imgAds));
        }
    }

    // Loads the bottom banner, falling back from Facebook to AdMob to StartApp.
    private void loadBottomAd(final boolean isMobileRun, final boolean isFacebookRun) {

        // The flag order is the reverse of the top slot: a true first flag selects the Facebook
        // native banner, the second flag selects AdMob, and neither selects StartApp.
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

                // imgAds2 is hidden as soon as the AdMob banner is created and added, before any
                // load result arrives.
                findViewById(R.id.imgAds2).setVisibility(View.GONE);
                bannerAdContainer.addView(AdHelper.createAdMobBanner(this, new AdListener() {
                    @Override
                    public void onAdFailedToLoad(int i) {
                        // Only onAdFailedToLoad is overridden; a failure moves to StartApp with
                        // (false, false).
                        loadBottomAd(false, false);
                    }
                }));
            } else {
                loadBottomAd(false, false);
            }
        } else {
            // Last bottom stage loads a StartApp banner into imgAds2, with no further fallback.
            if (AdConfig.useStartApp)
                AdHelper.loadStartAppBanner(ListActivity.this, findViewById(R.id.imgAds2));
        }
    }
}
