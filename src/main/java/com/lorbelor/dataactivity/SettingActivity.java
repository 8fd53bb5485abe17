/*
 * Settings screen that logs a screen view, fills a top and a bottom ad slot, and wires buttons for
 * removing ads, rating, sharing, the privacy page and the developer's store page. onCreate
 * inflates the native layouts and stores both containers in fields. When AdAvailability reports
 * ads are available, it starts loadTopAd and loadBottomAd, and each one walks a fixed chain of ad
 * networks by calling itself again on failure. The remove-ads button leads through
 * showRemoveAdsDialog to the AdRewardHelper created in onCreate. Going back waits on
 * AdHelper.showAdThenRun.
 */
package com.lorbelor.dataactivity;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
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

import appkit.core.config.ads.AdRewardHelper;
import appkit.core.ui.RateAppDialog;

public class SettingActivity extends AppCompatActivity {
    AdRewardHelper purchaseHelper;
    /**
     * Both containers are looked up once in onCreate and reused by every fallback step of the load
     * chains.
     */
    FrameLayout nativeAdsContainer;
    FrameLayout nativeBannerContainer;

    @Override
    public void onBackPressed() {
        // The default back handling is deferred to onAdFinished, so the screen closes only after
        // AdHelper reports that its ad step has finished.
        AdHelper.showAdThenRun(this, true, false, new AdHelper.AdCallback() {
            @Override
            public void onAdFinished() {
                // The qualified SettingActivity.super is required here, because a plain super
                // inside the anonymous callback would refer to AdCallback's superclass.
                SettingActivity.super.onBackPressed();
            }
        });

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.setting);

        AnalyticsLogger.logScreen(this, "Setting");

        //====[ Get Large Ad ]===========================================
        ViewGroup largeAdContainer = findViewById(R.id.NativeAdsContainer);
        // The large native layout goes into the same view that is later stored as
        // nativeAdsContainer and passed to the top-ad loaders.
        AdHelper.inflateLargeNativeAd(this, largeAdContainer);


        purchaseHelper = new AdRewardHelper(this);

        findViewById(R.id.btn_remove_ads).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showRemoveAdsDialog();
            }
        });

        findViewById(R.id.btn_rate).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only the constructor is called and no reference is kept, so anything shown to
                // the user has to come from RateAppDialog itself.
                new RateAppDialog(SettingActivity.this);
            }
        });

        findViewById(R.id.btn_share).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Any exception while building or starting the share intent is caught and dropped
                // without logging, so such a failure is silent.
                try {

                    Intent shareIntent = new Intent(Intent.ACTION_SEND);
                    shareIntent.setType("text/plain");
                    shareIntent.putExtra(Intent.EXTRA_SUBJECT, getResources().getString(R.string.app_name));
                    String shareMessage = "\nLet me recommend you this application\n\n";
                    // The link uses the running package name, so for a package a.b the message
                    // ends with details?id=a.b followed by two newlines.
                    shareMessage = shareMessage + "https://play.google.com/store/apps/details?id=" + getPackageName() + "\n\n";
                    shareIntent.putExtra(Intent.EXTRA_TEXT, shareMessage);
                    startActivity(Intent.createChooser(shareIntent, "choose one"));
                } catch (Exception e) {
                }
            }
        });

        findViewById(R.id.btn_privacy).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // The privacy address comes from a string resource, and a failure to parse it
                    // or start the intent is only logged.
                    Intent viewIntent =
                            new Intent("android.intent.action.VIEW",
                                    Uri.parse(getResources().getString(R.string.dev_privacy_url)));
                    startActivity(viewIntent);


                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        findViewById(R.id.btn_more).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    String packageName = getResources().getString(R.string.dev_pub_name);
                    // The resource value becomes the id query value of the developer page URL, so
                    // a value X gives developer?id=X.
                    Intent intent = new Intent("android.intent.action.VIEW",
                            Uri.parse("https://play.google.com/store/apps/developer?id=" + packageName));
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent);
                }catch (Exception e){
                    e.printStackTrace();
                }
            }
        });

        ViewGroup nativebanner = findViewById(R.id.NativebannerAd);
        AdHelper.inflateBannerNativeAd(this, nativebanner);
        // These lookups return the views that received the inflated layouts above, so the loaders
        // below add into those same containers.
        nativeAdsContainer = findViewById(R.id.NativeAdsContainer);
        nativeBannerContainer = findViewById(R.id.NativebannerAd);

        // Each slot needs both AdAvailability and its own enable flag. Any exception from the
        // check or from starting a chain is caught and ignored, so the screen still opens.
        try{
            if(AdAvailability.isAvailable()){
                if (AdConfig.nativeAdEnabled) {
                    loadTopAd(true,false);
                }
                if (AdConfig.nativeBannerEnabled) {
                    loadBottomAd(true,false);
                }
            }
        }catch (Exception e){

        }


    }

    private void showRemoveAdsDialog() {

        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        // This title is replaced further down, where the built dialog gets the app name as its
        // title before it is shown.
        builder.setTitle("Remove Ads?");        // Title
        builder.setMessage("Do you want to remove ads?"); // Body Text
        // Non-cancelable, so only Yes or No can close it, and only Yes reaches the reward ad.
        builder.setCancelable(false);
        // OK button with action
        builder.setPositiveButton("Yes", (dialog, which) -> {


            // The dialog is closed first, then loadAd and showAd run back to back on the helper.
            // RemoveAdsCallback receives the result and treats a skip the same as a reward.
            dialog.dismiss();
            purchaseHelper.loadAd();
            purchaseHelper.showAd(new RemoveAdsCallback(SettingActivity.this));

        });
        // Cancel button
        builder.setNegativeButton("No", (dialog, which) -> dialog.dismiss());
// Creating Dialog
        final AlertDialog alertDialog = builder.create();
// Adding title automatically with app name
        alertDialog.setTitle(getString(R.string.app_name));
        // The colour is set in the show listener because AlertDialog creates its buttons only when
        // shown, so getButton would return null before that.
        alertDialog.setOnShowListener(arg0 -> alertDialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(getResources().getColor(R.color.colorPrimary)));

        alertDialog.show();

    }

    //------------------------
    // Ad load section
    //------------------------

    private void loadTopAd(boolean facebookTried, boolean admobTried) {
        // First choice
        if (facebookTried) {
            // The flags select a step: (true, false) tries the AdMob native ad, (false, true) the
            // Facebook native ad, and (false, false) the StartApp large ad into imgAds. A disabled
            // network or a load error calls this method again with the next pair, so the chain
            // only moves forward. For example, with AdMob disabled and Facebook failing, the calls
            // go (true,false), then (false,true), then (false,false).
            if (AdConfig.admobEnabled) {
                // imgAds is hidden as soon as the AdMob request starts, while the Facebook step
                // hides it only in onAdLoaded.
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


                    // A Facebook error moves to the final StartApp step, which makes no further
                    // calls.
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
            // End of the chain: if StartApp is disabled, nothing more is requested for the top
            // slot.
            if (AdConfig.startAppEnabled) {
                AdHelper.loadStartAppLargeAd(this, findViewById(R.id.imgAds));
            }
        }
    }

    /**
     * Uses the same step flags as loadTopAd, but in the order Facebook native banner, AdMob
     * banner, StartApp banner into imgAds2. For example, if Facebook fails and AdMob is enabled,
     * the calls go (true,false), then (false,true), which adds an AdMob banner view to
     * nativeBannerContainer.
     */
    private void loadBottomAd(boolean facebookTried, boolean admobTried) {

        if (facebookTried) {
            if (AdConfig.facebookEnabled) {

                AdHelper.loadFacebookNativeBannerAd(this, nativeBannerContainer, new NativeAdListener() {
                    @Override
                    public void onAdLoaded(Ad ad) {
                        // Ad loaded successfully

                        findViewById(R.id.imgAds2).setVisibility(View.GONE);

                    }


                    @Override public void onError(Ad ad, AdError adError) {
                        loadBottomAd(false, true);}

                    // Empty implementations to satisfy interface
                    @Override public void onAdClicked(Ad ad) {}
                    @Override public void onLoggingImpression(Ad ad) {}
                    @Override public void onMediaDownloaded(Ad ad) {}
                });





            } else {
                loadBottomAd(false, true);
            }
        } else if (admobTried) {
            if (AdConfig.admobEnabled) {

                // imgAds2 is hidden before the AdMob banner has loaded, while the Facebook step
                // hides it only after a successful load.
                findViewById(R.id.imgAds2).setVisibility(View.GONE);


                // AdMob banner view inside the banner container
                View adView = AdHelper.createAdMobBanner(this, new AdListener() {

                    @Override
                    public void onAdFailedToLoad(int errorCode) {

                        // A banner failure drops to the StartApp step, and the AdView already
                        // added to the container stays there.
                        loadBottomAd(false, false);

                    }
                });

                // The view is added right after creation, so it sits in nativeBannerContainer next
                // to the native banner layout inflated in onCreate.
                nativeBannerContainer.addView(adView); // Add AdView into FrameLayout
            } else {
                // AdMob skipped, try StartApp

                loadBottomAd(false, false);
            }
        } else { // Both Facebook & AdMob skipped

            if (AdConfig.startAppEnabled) {
                AdHelper.loadStartAppBanner(this, findViewById(R.id.imgAds2));
            }
        }
    }

}
