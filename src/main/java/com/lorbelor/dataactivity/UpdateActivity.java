/*
 * Update screen that shows the installed version code, version name and app name, and fills a top
 * and a bottom ad slot. onCreate reads PackageInfo for this package and writes the values into
 * three TextViews. Then, when AdAvailability reports true, it starts loadTopAd and loadBannerAd,
 * each a fallback chain across the ad networks driven by two step flags. Going back waits on
 * AdHelper.showAdThenRun before finishing.
 */
package com.lorbelor.dataactivity;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.NativeAdListener;
import com.google.android.gms.ads.AdListener;
import com.lorbelor.qubilivetvapp.R;
import com.lorbelor.qubilivetvapp.ads.AdAvailability;
import com.lorbelor.qubilivetvapp.ads.AdConfig;
import com.lorbelor.qubilivetvapp.ads.AdHelper;
import com.lorbelor.qubilivetvapp.analytics.AnalyticsLogger;

public class UpdateActivity extends AppCompatActivity {

    TextView versionCodeView;
    TextView versionNameView;
    TextView appNameView;
    LinearLayout updateButton;
    FrameLayout nativeAdsContainer;
    FrameLayout nativeBannerContainer;

    @Override
    public void onBackPressed() {
        // finish is called only from onAdFinished, so the screen closes only after AdHelper
        // reports that its ad step is done.
        AdHelper.showAdThenRun(this, true, false, new AdHelper.AdCallback() {
            @Override
            public void onAdFinished() {
                UpdateActivity.this.finish();
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.update);

        ViewGroup nativebanner = findViewById(R.id.NativebannerAd);
        // Only the banner layout is inflated here; the top container gets whatever the AdMob or
        // Facebook native loaders add to it.
        AdHelper.inflateBannerNativeAd(this, nativebanner);

        AnalyticsLogger.logScreen(this, "Update");

        // If the package lookup fails these defaults stay, so the screen shows -1 as the code and
        // an empty name. A build with versionCode 12 and versionName 1.2 shows 12 and 1.2.
        PackageInfo pInfo = null;
        String version = "";
        int verCode = -1;
        try {
            pInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
            version = pInfo.versionName;
            verCode = pInfo.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }


        versionCodeView    = findViewById(R.id.versionCode);
        versionNameView    = findViewById(R.id.versionName);
        appNameView      = findViewById(R.id.appname);
        updateButton = findViewById(R.id.btnUpdate);


        // String.valueOf is needed because setText with a plain int would be read as a string
        // resource id.
        versionCodeView.setText(String.valueOf(verCode));
        versionNameView.setText(version);
        appNameView.setText("App Name : " + getString(R.string.app_name));

        updateButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });

        nativeAdsContainer = findViewById(R.id.NativeAdsContainer);
        nativeBannerContainer = findViewById(R.id.NativebannerAd);

        // Each slot needs both AdAvailability and its own enable flag, and any exception thrown
        // here is caught and ignored.
        try{
            if(AdAvailability.isAvailable()){
                if (AdConfig.nativeAdEnabled) {
                    loadTopAd(true,false);
                }
                if (AdConfig.nativeBannerEnabled) {
                    loadBannerAd(true,false);
                }
            }
        }catch (Exception e){

        }

    }





    //------------------------
    // Ad load section
    //------------------------

    private void loadTopAd(boolean facebookTried, boolean admobTried) {
        // First choice
        if (facebookTried) {
            // (true, false) tries the AdMob native ad, (false, true) the Facebook native ad, and
            // (false, false) the StartApp large ad into imgAds. A disabled network or a load error
            // calls this method again with the next pair. For example, if AdMob fails and Facebook
            // is disabled, the calls go (true,false), (false,true), (false,false).
            if (AdConfig.admobEnabled) {
                // imgAds is hidden when the AdMob request starts, whereas the Facebook step hides
                // it only in onAdLoaded.
                findViewById(R.id.imgAds).setVisibility(View.GONE);
                AdHelper.loadAdMobNativeAd(this, nativeAdsContainer, new NativeAdListener() {
                    @Override
                    public void onMediaDownloaded(Ad ad) {
                        // Native ad finished downloading all assets
                    }

                    @Override
                    public void onError(Ad ad, AdError adError) {
                        // Native ad failed to load
                        loadTopAd(false, true);
                    }

                    @Override
                    public void onAdLoaded(Ad ad) {
                        // Native ad is loaded and ready to be displayed



                    }

                    @Override
                    public void onAdClicked(Ad ad) {
                        // Native ad clicked
                    }

                    @Override
                    public void onLoggingImpression(Ad ad) {
                        // Native ad impression
                    }
                });
            } else {
                // Disabled, fall back to the second choice
                loadTopAd(false, true);
            }
        }
        // Second choice
        else if (admobTried) {
            if (AdConfig.facebookEnabled) {

                AdHelper.loadFacebookNativeAd(this, nativeAdsContainer, new NativeAdListener() {
                    @Override
                    public void onAdLoaded(Ad ad) {
                        // Ad loaded successfully

                        findViewById(R.id.imgAds).setVisibility(View.GONE);

                    }


                    @Override public void onError(Ad ad, AdError adError) { loadTopAd(false, false);}

                    // Empty implementations to satisfy interface
                    @Override public void onAdClicked(Ad ad) {}
                    @Override public void onLoggingImpression(Ad ad) {}
                    @Override public void onMediaDownloaded(Ad ad) {}
                });

            } else {
                // Disabled, fall back to StartApp
                loadTopAd(false, false);
            }
        }
        // Both networks skipped, try StartApp
        else {
            // End of the chain: if StartApp is disabled, no further request is made for the top
            // slot.
            if (AdConfig.startAppEnabled) {
                AdHelper.loadStartAppLargeAd(this, findViewById(R.id.imgAds));
            }
        }
    }

    private void loadBannerAd(boolean facebookTried, boolean admobTried) {

        if (facebookTried) {
            // The order here is Facebook native banner, AdMob banner, StartApp banner. The same
            // flag pairs select the step, and each error or disabled flag advances to the next
            // one.
            if (AdConfig.facebookEnabled) {

                AdHelper.loadFacebookNativeBannerAd(this, nativeBannerContainer, new NativeAdListener() {
                    @Override
                    public void onAdLoaded(Ad ad) {
                        // Ad loaded successfully
findViewById(R.id.imgAds2).setVisibility(View.GONE);



                    }


                    @Override public void onError(Ad ad, AdError adError) {
                        loadBannerAd(false, true);}

                    // Empty implementations to satisfy interface
                    @Override public void onAdClicked(Ad ad) {}
                    @Override public void onLoggingImpression(Ad ad) {}
                    @Override public void onMediaDownloaded(Ad ad) {}
                });





            } else {
                loadBannerAd(false, true);
            }
        } else if (admobTried) {
            if (AdConfig.admobEnabled) {

                // The AdMob banner is created and added to nativeBannerContainer right away, with
                // imgAds2 hidden before any load result.
                findViewById(R.id.imgAds2).setVisibility(View.GONE);


                // AdMob banner view inside the banner container
                View adView = AdHelper.createAdMobBanner(this, new AdListener() {

                    @Override
                    public void onAdFailedToLoad(int errorCode) {

                        // A failure moves to StartApp, and the AdView added below is not removed.
                        loadBannerAd(false, false);

                    }
                });

                nativeBannerContainer.addView(adView); // Add AdView into FrameLayout
            } else {
                // AdMob skipped, try StartApp

                loadBannerAd(false, false);
            }
        } else { // Both Facebook & AdMob skipped

            if (AdConfig.startAppEnabled) {
                // Final step: nothing more is tried if StartApp is disabled.
                AdHelper.loadStartAppBanner(this, findViewById(R.id.imgAds2));
            }
        }
    }

}
