/*
 * Runs the app's menu screen: after a four-second wait it swaps a progress layout for the start,
 * share and more buttons, and it fills two containers with a native ad and a native banner ad. Ad
 * loading walks a fallback chain across the AdMob, Facebook and StartApp helpers in AdHelper. Each
 * failing or disabled network calls the same method again with its flags moved one step along,
 * until the last branch. The start button runs a similar chain for an interstitial and opens
 * SmenuActivity once the ad ends or no network applies. Ad loading starts only when AdAvailability
 * reports available.
 */
package com.lorbelor.dataactivity;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.facebook.ads.NativeAdListener;
import com.google.android.gms.ads.AdListener;
import com.lorbelor.qubilivetvapp.R;
import com.lorbelor.qubilivetvapp.SmenuActivity;
import com.lorbelor.qubilivetvapp.ads.AdAvailability;
import com.lorbelor.qubilivetvapp.ads.AdConfig;
import com.lorbelor.qubilivetvapp.ads.AdHelper;
import com.startapp.sdk.adsbase.StartAppAd;
import com.startapp.sdk.adsbase.adlisteners.AdDisplayListener;

import appkit.core.config.flags.AdFlags;

public class MenuActivity extends AppCompatActivity {

   /**
    * Made invisible in onCreate and shown only by the delayed runnable, so the buttons cannot be
    * tapped during the first four seconds.
    */
   LinearLayout promoButtons;
    /**
     * Visible from layout start until the delayed runnable sets it GONE.
     */
    LinearLayout progressLayout;

    /**
     * Assigned near the end of onCreate, before showNativeBannerAd runs; the AdMob banner branch
     * adds its view to this container, so calling that method earlier would pass a null container.
     */
    FrameLayout nativeBannerContainer;
    /**
     * Assigned in onCreate just before showNativeAd is first called; the AdMob and Facebook native
     * loaders draw into it.
     */
    FrameLayout nativeAdsContainer;

    /* Loads the native ad, falling back to the next ad network when one fails or is disabled. */
    private void showNativeAd(boolean showAdMob, boolean showFacebook) {
        // The flags pick the current network: (true, any) is AdMob, (false, true) is Facebook and
        // (false, false) is StartApp. Each fallback moves one step right. For example, with AdMob
        // disabled and Facebook failing, the calls go (true,false) to (false,true) to
        // (false,false), at most three levels deep.
        if (showAdMob) {
            if (AdConfig.adMobEnabled) {
                // The imgAds placeholder is hidden before the AdMob load starts, unlike the
                // Facebook branch, which waits for onAdLoaded.
                findViewById(R.id.imgAds).setVisibility(View.GONE);
                AdHelper.loadAdMobNativeAd(MenuActivity.this, nativeAdsContainer, new NativeAdListener() {
                    @Override
                    public void onMediaDownloaded(Ad ad) {

                    }

                    @Override
                    public void onError(Ad ad, AdError adError) {
                        // A failed AdMob load retries on Facebook.
                        showNativeAd(false, true);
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
                showNativeAd(false, true);
            }
        } else if (showFacebook) {
            if (AdConfig.facebookEnabled) {
                AdHelper.loadFacebookNativeAd(MenuActivity.this, nativeAdsContainer, new NativeAdListener() {
                    @Override
                    public void onMediaDownloaded(Ad ad) {

                    }

                    @Override
                    public void onError(Ad ad, AdError adError) {
                        // A Facebook failure drops to the StartApp branch.
                        showNativeAd(false, false);
                    }

                    @Override
                    public void onAdLoaded(Ad ad) {
                        // The placeholder is removed only once the Facebook ad has loaded.
                        findViewById(R.id.imgAds).setVisibility(View.GONE);
                    }

                    @Override
                    public void onAdClicked(Ad ad) {

                    }

                    @Override
                    public void onLoggingImpression(Ad ad) {

                    }
                });
            } else {
                showNativeAd(false, false);
            }
        } else {
            if (AdConfig.startAppEnabled) {
                // This last branch has no further fallback: with StartApp disabled nothing is
                // loaded and imgAds is left as it is.
                AdHelper.loadStartAppLargeAd(MenuActivity.this, findViewById(R.id.imgAds));
            }
        }

    }

    /* Loads the native banner, falling back to the next ad network when one fails or is disabled. */
    private void showNativeBannerAd(boolean showFB, boolean showAdMob) {
        // The banner order differs from the native ad: Facebook first, then AdMob, then StartApp
        // loading into imgAds2.
        if (showFB) {
            if (AdConfig.facebookEnabled) {
                AdHelper.loadFacebookNativeBannerAd(MenuActivity.this, nativeBannerContainer, new NativeAdListener() {
                    @Override
                    public void onMediaDownloaded(Ad ad) {

                    }

                    @Override
                    public void onError(Ad ad, AdError adError) {
                        showNativeBannerAd(false, true);
                    }

                    @Override
                    public void onAdLoaded(Ad ad) {
                        findViewById(R.id.imgAds2).setVisibility(View.GONE);
                    }

                    @Override
                    public void onAdClicked(Ad ad) {

                    }

                    @Override
                    public void onLoggingImpression(Ad ad) {

                    }
                });
            } else {
                showNativeBannerAd(false, true);
            }
        } else if (showAdMob) {
            if (AdConfig.adMobEnabled) {
                findViewById(R.id.imgAds2).setVisibility(View.GONE);

                // The AdMob banner view is created and attached to the container right away; a
                // later load failure sends the chain on to StartApp.
                View admobBanner = AdHelper.createAdMobBanner(MenuActivity.this, new AdListener() {
                    @Override
                    public void onAdFailedToLoad(int loadAdError) {
                        showNativeBannerAd(false, false);
                    }

                });
                nativeBannerContainer.addView(admobBanner);
            } else {
                showNativeBannerAd(false, false);
            }
        } else {
            if (AdConfig.startAppEnabled) {
                AdHelper.loadStartAppBanner(MenuActivity.this, findViewById(R.id.imgAds2));
            }
        }
    }

    /*this method will open the SmenuActivity screen*/
    private void openMainScreen() {
        // Reached after an interstitial is closed, dismissed, hidden or not displayed, or directly
        // when no interstitial network applies.
        Intent i = new Intent(getApplicationContext(), SmenuActivity.class);
        startActivity(i);
    }

    /* This method will call for show the large interstitials ads. */
    public void showInterstitialAd(boolean showAdMob, boolean showFacebook) {

        // Uses the same three-step flag scheme as showNativeAd, but the final else opens the main
        // screen, so start still navigates when every network is disabled. Trace: with AdMob
        // disabled, the Facebook ad not loaded and StartApp disabled, the calls go (true,false) to
        // (false,true) to (false,false) to openMainScreen.
        if (showAdMob) {
            if (AdConfig.adMobEnabled) {
                AdHelper.showAdMobInterstitial(MenuActivity.this, new AdListener() {
                    @Override
                    public void onAdClosed() {
                        // Navigation waits until the user closes the ad.
                        openMainScreen();
                    }

                    @Override
                    public void onAdFailedToLoad(int loadAdError) {
                        showInterstitialAd(false, true);
                    }
                });
            } else {
                showInterstitialAd(false, true);
            }
        } else if (showFacebook) {
            if (AdConfig.facebookEnabled) {
                InterstitialAd interstitialAd = AdHelper.interstitialAd;
                // The Facebook interstitial is shown only if AdHelper already holds a loaded one;
                // nothing waits for a load here, and a missing or unloaded ad falls straight to
                // StartApp.
                if (interstitialAd != null && interstitialAd.isAdLoaded()) {
                    AdHelper.showFacebookInterstitial(MenuActivity.this, new InterstitialAdListener() {
                        @Override
                        public void onInterstitialDisplayed(Ad ad) {

                        }

                        @Override
                        public void onInterstitialDismissed(Ad ad) {
                            openMainScreen();
                        }

                        @Override
                        public void onError(Ad ad, AdError adError) {
                            showInterstitialAd(false, false);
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
                    showInterstitialAd(false, false);
                }
            } else {
                showInterstitialAd(false, false);
            }
        } else if (AdConfig.startAppEnabled) {
            // Both adHidden and adNotDisplayed open the main screen, so the StartApp step moves on
            // whether or not an ad appears.
            AdHelper.showStartAppAd(MenuActivity.this, StartAppAd.AdMode.AUTOMATIC, new AdDisplayListener() {
                @Override
                public void adHidden(com.startapp.sdk.adsbase.Ad ad) {
                    openMainScreen();
                }

                @Override
                public void adDisplayed(com.startapp.sdk.adsbase.Ad ad) {

                }

                @Override
                public void adClicked(com.startapp.sdk.adsbase.Ad ad) {

                }

                @Override
                public void adNotDisplayed(com.startapp.sdk.adsbase.Ad ad) {
                    openMainScreen();
                }
            });
        } else {
            openMainScreen();
        }
    }

    public void showNoInternetDialog() {
        // Non-cancelable, so back presses and outside taps do not dismiss it; only the OK button
        // closes it, and the user stays on the menu.
        final Dialog dialog = new Dialog(MenuActivity.this, R.style.PopupDialog);
        dialog.setContentView(R.layout.dialog_nointernet);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.transparent_dialog)));
        dialog.setCancelable(false);
        dialog.show();

        Button btnOk = dialog.findViewById(R.id.btnOk);
        // The layout is adjusted in code after show(): the image gets the no-internet drawable and
        // tvcongrats is hidden.
        dialog.findViewById(R.id.ivimg).setBackgroundResource(R.drawable.ic_nointernet);
        dialog.findViewById(R.id.tvcongrats).setVisibility(View.GONE);

        btnOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
    }

    @Override
    public void onBackPressed() {
        // The back press is deferred: super.onBackPressed runs only from onAdFinished, so the
        // activity stays open while the ad is up. MenuActivity.super reaches the superclass method
        // from inside the anonymous callback.
        AdHelper.showAdThenRun(this, true, false, new AdHelper.AdCallback() {
            @Override
            public void onAdFinished() {
                MenuActivity.super.onBackPressed();
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.menu);

        // Runs before the availability check, so the container is prepared even when no native ad
        // is loaded later.
        AdHelper.inflateLargeNativeAd(this, findViewById(R.id.NativeAdsContainer));

        promoButtons = findViewById(R.id.ll_promo_buttons);
        promoButtons.setVisibility(View.INVISIBLE);
        progressLayout = findViewById(R.id.ll_progress);

        // Shows the buttons in place of the progress layout after a short delay.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // The Handler was created on the main thread in onCreate, so these view changes
                // run there after the fixed 4000 ms wait.
                progressLayout.setVisibility(View.GONE);
                promoButtons.setVisibility(View.VISIBLE);
            }
        }, 4000);

        findViewById(R.id.btn_start).setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // When AdAvailability reports unavailable, the user gets the dialog and stays on
                // the menu. Otherwise the AdFlags switch chooses between the interstitial chain,
                // starting at AdMob, and opening the main screen at once.
                if (!AdAvailability.isAvailable()) {
                    showNoInternetDialog();
                } else {
                    if (AdFlags.interstitialEnabled) {
                        showInterstitialAd(true, false);
                    } else {
                        openMainScreen();
                    }
                }
            }
        });
        findViewById(R.id.btn_share).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // A plain-text send intent is shown through a chooser; any exception while
                    // building or launching it is ignored, leaving the menu unchanged.
                    Intent share = new Intent(Intent.ACTION_SEND);
                    share.setType("text/plain");
                    share.putExtra(Intent.EXTRA_SUBJECT,
                            getResources().getString(com.karumi.dexter.R.string.app_name));
                    // The link is built from getPackageName(), so it follows the installed
                    // application id.
                    String strAppLink = "\nLet me recommend you this application\n\n" +
                            "https://play.google.com/store/apps/details?id=" + getPackageName() + "\n\n";
                    share.putExtra(Intent.EXTRA_TEXT, strAppLink);
                    startActivity(Intent.createChooser(share, "choose one"));
                } catch (final Exception ignored) {
                }
            }
        });
        findViewById(R.id.btn_more).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //More Apps Button Click Listener
                try {
                    String devPubname = getResources().getString(R.string.dev_pub_name);
                    // The developer page address is built from the dev_pub_name string resource.
                    // Errors, such as no app to handle the view intent, are only printed.
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/developer?id="+devPubname));
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        AdHelper.inflateBannerNativeAd(this, findViewById(R.id.NativebannerAd));
        // The fields are set here, after the inflate calls and before the loaders below that read
        // them.
        nativeAdsContainer = findViewById(R.id.NativeAdsContainer);
        nativeBannerContainer = findViewById(R.id.NativebannerAd);
        try {
            // Ads load only when AdAvailability reports available, and each kind also has its own
            // AdConfig switch. Any exception thrown while starting the loads is caught, so
            // onCreate still completes.
            if (AdAvailability.isAvailable()) {
                if (AdConfig.nativeAdsEnabled) {
                    showNativeAd(true, false);
                }
                if (AdConfig.nativeBannerEnabled) {
                    showNativeBannerAd(true, false);
                }
            }
        } catch (Exception ex) {

        }
    }

}
