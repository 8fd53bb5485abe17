/*
 * Start screen that prepares notifications, a reward helper and two interstitial instances, stores
 * the interstitials in static AdHelper fields, then initializes and warms up AppController before
 * wiring the start button. Tapping start opens MenuActivity when AdAvailability reports true;
 * otherwise it shows a non-cancelable dialog. The bottom banner slot walks a Facebook, AdMob,
 * StartApp fallback chain through recursive calls to loadBannerAd. Back is a two-press exit
 * guarded by exitPending, and the exit itself waits on a reward ad before finishing and opening
 * ExitActivity.
 */
package com.lorbelor.dataactivity;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdSettings;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.NativeAdListener;
import com.google.android.gms.ads.AdListener;
import com.google.android.material.snackbar.Snackbar;
import com.lorbelor.qubilivetvapp.ExitActivity;
import com.lorbelor.qubilivetvapp.R;
import com.lorbelor.qubilivetvapp.ads.AdAvailability;
import com.lorbelor.qubilivetvapp.ads.AdConfig;
import com.lorbelor.qubilivetvapp.ads.AdHelper;
import com.lorbelor.qubilivetvapp.ads.AppController;

import appkit.core.config.ads.AdRewardHelper;
import appkit.core.config.callbacks.RewardCallback;
import appkit.core.config.flags.AdFlags;
import lib.common.notification.NotificationHelper;
import appkit.core.utils.IntentUtils;

public class StartActivity extends AppCompatActivity {

    /**
     * True only during the one-second window after a first back press; the Handler posted in
     * onBackPressed clears it.
     */
    public boolean exitPending = false;

    AdRewardHelper helper;
    FrameLayout nativeAdsContainer;
    FrameLayout nativeBannerContainer;

    @Override
    public void onBackPressed() {
        if (!exitPending) {
            exitPending = true;
            Snackbar.make(findViewById(R.id.container), "Please click BACK again to exit", Snackbar.LENGTH_SHORT).show();
            // For example, presses at 0 ms and 600 ms exit, while presses at 0 ms and 1200 ms show
            // the snackbar twice, because the reset already ran at 1000 ms. new Handler() posts to
            // the current thread's looper, which here is the main thread.
            new Handler().postDelayed(() -> exitPending = false, 1000);
        } else {
            exitApp();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_start);

        new NotificationHelper(this);

        helper = new AdRewardHelper(this);

       // These assignments replace static AdHelper fields, so each creation of this activity swaps
       // in fresh instances for all code that reads AdHelper.
       AdHelper.interstitialAd = new InterstitialAd(this, AdFlags.interstitialId());
        AdSettings.addTestDevice("YOUR_TEST_DEVICE_HASH");

        //====[ Google Interstitial Ad Support ]===========================================
        AdHelper.googleInterstitial = new com.google.android.gms.ads.InterstitialAd(this);
        AdHelper.googleInterstitial.setAdUnitId(AdFlags.id("admob_interstitial"));


        //====[ Init AppController ]===========================================

        AppController.initialize();
        AppController.warmUp();

        findViewById(R.id.btn_start).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The check runs on every tap, so a change in AdAvailability after the screen
                // opened still decides between the dialog and the menu.
                if (!AdAvailability.isAvailable()) {
                    showNoInternetDialog();
                } else {
                    openMenu();
                }

            }
        });

        ViewGroup nativebanner = findViewById(R.id.NativebannerAd);
        AdHelper.inflateBannerNativeAd(this, nativebanner);
        nativeAdsContainer = findViewById(R.id.NativeAdsContainer);
        nativeBannerContainer = findViewById(R.id.NativebannerAd);

// Only the banner slot is loaded on this screen. Exceptions from the check or from starting the
// chain are caught and ignored.
try{
    if(AdAvailability.isAvailable()){
        if (AdConfig.nativeBannerEnabled) {
            loadBannerAd(true,false);
        }

    }
}
catch (Exception e){

            }



    }


    private void exitApp() {

        // loadAd is called immediately before showAd. onSkipped forwards to onRewarded, so both
        // outcomes finish this activity and open ExitActivity, and a skip also runs
        // super.onRewarded.
        helper.loadAd();
        helper.showAd(new RewardCallback() {
            @Override
            public void onRewarded() {
                super.onRewarded();

                // finish runs before startActivity, and the activity is still a valid Context for
                // the intent because finishing takes effect later.
                StartActivity.this.finish();
                startActivity(new Intent(StartActivity.this, ExitActivity.class));
            }
            @Override
            public void onSkipped() {
                super.onSkipped();
                onRewarded();
            }
        });

    }

    private void openMenu() {
        IntentUtils.openScreen(this, MenuActivity.class);
    }

    //------------------------
    // Ad load section
    //------------------------


    private void loadBannerAd(boolean facebookTried, boolean admobTried) {

        // (true, false) tries the Facebook native banner, (false, true) an AdMob banner, and
        // (false, false) the StartApp banner into imgAds2. Each failure or disabled flag calls
        // this method again with the next pair.
        if (facebookTried) {
            if (AdConfig.facebookEnabled) {

                AdHelper.loadFacebookNativeBannerAd(this, nativeBannerContainer, new NativeAdListener() {
                    @Override
                    public void onAdLoaded(Ad ad) {
                        // Ad loaded successfully

                        findViewById(R.id.imgAds2).setVisibility(View.GONE);

                    }


                    @Override public void onError(Ad ad, AdError adError) { loadBannerAd(false, true);}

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

                // The placeholder is hidden before the AdMob banner has loaded, while the Facebook
                // step hides it only after a successful load.
                findViewById(R.id.imgAds2).setVisibility(View.GONE);


                // AdMob banner view inside the banner container
                View adView = AdHelper.createAdMobBanner(this, new AdListener() {

                    @Override
                    public void onAdFailedToLoad(int errorCode) {

                        // A failure falls to the StartApp step, and the AdView added below stays
                        // in the container.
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
                AdHelper.loadStartAppBanner(this, findViewById(R.id.imgAds2));
            }
        }
    }


 // Method to show dialog when user have no internet connection
    public void showNoInternetDialog() {


        // Uses the PopupDialog style with a transparent window background and is non-cancelable,
        // so the button, which only dismisses it, is the single way out.
        final Dialog dialog = new Dialog(this,R.style.PopupDialog);
        dialog.setContentView(R.layout.dialog_nointernet);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.transparent_dialog)));
        dialog.setCancelable(false);
        dialog.show();

                Button rateButton = dialog.findViewById(R.id.btnOk);


        // The shared dialog layout is adapted here: the icon becomes the no-internet drawable and
        // the congratulations text is hidden.
        dialog.findViewById(R.id.ivimg).setBackgroundResource(R.drawable.ic_nointernet);

        TextView tvCongrats = dialog.findViewById(R.id.tvcongrats);

        tvCongrats.setVisibility(View.GONE);

        rateButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {


                        dialog.dismiss();

                    }
                });





    }

}
