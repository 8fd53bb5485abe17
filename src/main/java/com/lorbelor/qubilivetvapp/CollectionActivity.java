/*
 * Shows a screen of five buttons, each opening a fixed URL in another app, plus two ad slots.
 * onCreate sets the layout, fills the two container fields and, if the network is up, starts one
 * fallback chain for the large native slot and one for the native banner slot. Each chain tries
 * Facebook, then AdMob, then StartApp, moving on when AdConfig disables a provider or the provider
 * reports an error. Connectivity is checked again on every tap; when offline, a tap shows a
 * blocking dialog instead of opening the link.
 */
package com.lorbelor.qubilivetvapp;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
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

public class CollectionActivity extends AppCompatActivity {

  /**
   * Set in onCreate before either chain starts; both load methods and their callbacks read these
   * fields, so they must be assigned before the first load call.
   */
  FrameLayout nativeAdContainer, bannerAdContainer;
  /**
   * Hands the link to whichever installed app handles ACTION_VIEW; when no app does, the tap does
   * nothing.
   */
  private void openUrl(String url) {
    Intent i = new Intent(Intent.ACTION_VIEW);
    i.setData(Uri.parse(url));
    try {
      startActivity(i);
    } catch (ActivityNotFoundException e) {
    }
  }
  /**
   * Reuses a shared dialog layout by setting the no-internet image and hiding its congratulations
   * text. Because the dialog is non-cancelable, back presses and outside touches leave it open,
   * and the OK button closes it.
   */
  private void showNoInternetDialog() {
    final Dialog dialog = new Dialog(this, R.style.PopupDialog);
    dialog.setContentView(R.layout.dialog_nointernet);
    dialog.getWindow().setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.transparent_dialog)));
    dialog.setCancelable(false);
    dialog.show();
    Button buttondialog = dialog.findViewById(R.id.btnOk);
    View imgdialog = dialog.findViewById(R.id.ivimg);
    imgdialog.setBackgroundResource(R.drawable.ic_nointernet);
    TextView congrats = dialog.findViewById(R.id.tvcongrats);
    congrats.setVisibility(View.GONE);
    buttondialog.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        dialog.dismiss();
      }
    });
  }
  /**
   * The flags pick the step. When tryFbs is true it selects Facebook and tryAdmob is ignored;
   * (false, true) is AdMob and (false, false) is StartApp, the last step. A disabled step calls
   * the next one at once, while an enabled step advances only from its error callback. Example:
   * with facebookEnabled false and admobEnabled true, (true, false) recurses to (false, true) and
   * AdMob loads; if every provider is off, nothing loads and imgAds stays visible.
   */
  private void loadNativeAd(boolean tryFbs, boolean tryAdmob) {
    if (tryFbs) { // Try Facebook Native Ad
      if (AdConfig.facebookEnabled) {
        AdHelper.loadFacebookNativeAd(this, nativeAdContainer, new NativeAdListener() {
          @Override
          public void onMediaDownloaded(Ad ad) {}
          @Override
          public void onAdLoaded(Ad ad) {
            // The placeholder stays visible while the Facebook load is pending and is hidden only
            // once an ad arrives.
            findViewById(R.id.imgAds).setVisibility(View.GONE);
          }
          @Override
          public void onError(Ad ad, AdError adError) {
            loadNativeAd(false, true); // Fb fails, try AdMob
          }
          @Override
          public void onAdClicked(Ad ad) {}
          @Override
          public void onLoggingImpression(Ad ad) {}
        });
      } else {
        loadNativeAd(false, true); // Directly move to AdMob
      }
    } else if (tryAdmob) { // Try AdMob Native ad
      if (AdConfig.admobEnabled) {
        // In this step the placeholder is hidden before the AdMob request is made, not on success.
        findViewById(R.id.imgAds).setVisibility(View.GONE);
        AdHelper.loadAdMobNativeAd(this, nativeAdContainer, new NativeAdListener() {
          @Override
          public void onMediaDownloaded(Ad ad) {}
          @Override
          public void onAdLoaded(Ad ad) {}
          @Override
          public void onError(Ad ad, AdError adError) {
            loadNativeAd(false, false); // AdMob fails, try StartApp
          }
          @Override
          public void onAdClicked(Ad ad) {}
          @Override
          public void onLoggingImpression(Ad ad) {}
        });
      } else {
        loadNativeAd(false, false); // Directly move to StartApp
      }
    } else { // Show StartApp Large Native Ad
      if (AdConfig.startAppEnabled) {
        TextView env_imgAds = findViewById(R.id.imgAds);
        // The placeholder TextView itself is handed to the StartApp loader; no fallback follows
        // this step.
        AdHelper.loadStartAppLargeAd(this, env_imgAds);
      }
    }
  }
  /**
   * Uses the same flag scheme as loadNativeAd, applied to bannerAdContainer and its placeholder
   * imgAds2.
   */
  private void loadBannerAd(boolean tryFbs, boolean tryAdmob) {
    if (tryFbs) { // Show Facebook Banner ad
      if (AdConfig.facebookEnabled) {
        AdHelper.loadFacebookNativeBannerAd(this, bannerAdContainer, new NativeAdListener() {
          @Override
          public void onMediaDownloaded(Ad ad) {}
          @Override
          public void onAdLoaded(Ad ad) {
            findViewById(R.id.imgAds2).setVisibility(View.GONE);
          }
          @Override
          public void onError(Ad ad, AdError adError) {
            loadBannerAd(false, true); // Fb fails move to AdMob
          }
          @Override
          public void onAdClicked(Ad ad) {}
          @Override
          public void onLoggingImpression(Ad ad) {}
        });
      } else {
        loadBannerAd(false, true); // Directly move to AdMob
      }
    } else if (tryAdmob) { // Show AdMob Banner ad
      if (AdConfig.admobEnabled) {
        findViewById(R.id.imgAds2).setVisibility(View.GONE);
        // The banner view is attached to the container immediately, before it loads. A failure,
        // reported with an int error code, moves on to the StartApp step.
        bannerAdContainer.addView(AdHelper.createAdMobBanner(this, new com.google.android.gms.ads.AdListener() {
          @Override
          public void onAdFailedToLoad(int i) {
            loadBannerAd(false, false); // AdMob fails move to StartApp
          }
        }));
      } else {
        loadBannerAd(false, false); // Directly move to StartApp
      }
    } else { // Show StartApp Banner Ad (Last Fallback)
      if (AdConfig.startAppEnabled) {
        AdHelper.loadStartAppBanner(this, findViewById(R.id.imgAds2));
      }
    }
  }
  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_collection);
    // Logged each time onCreate runs, including when the activity is recreated.
    AnalyticsLogger.logEvent(this, "List");
    ViewGroup containerNative = findViewById(R.id.NativebannerAd);
    com.lorbelor.qubilivetvapp.ads.AdHelper.inflateBannerNativeAd(this, containerNative);
    ViewGroup containerLargeNative = findViewById(R.id.NativeAdsContainer);
    com.lorbelor.qubilivetvapp.ads.AdHelper.inflateLargeNativeAd(this, containerLargeNative);
    // These lookups must come before the load calls below, which read the fields; they resolve to
    // the same views already passed to the inflate helpers.
    nativeAdContainer = findViewById(R.id.NativeAdsContainer);
    bannerAdContainer = findViewById(R.id.NativebannerAd);
    // Any exception from the network check or the ad chains is swallowed, so the button listeners
    // below are still attached.
    try {
      if (AdAvailability.isNetworkAvailable()) {
        if (AdConfig.nativeAdsEnabled) { // Native ads: Fb -> AdMob -> StartApp Large
          loadNativeAd(true, false);
        }
        if (AdConfig.nativeBannerAdsEnabled) { // Native banner ads: Fb -> AdMob Banner -> StartApp Banner
          loadBannerAd(true, false);
        }
      }
    } catch (Exception e) {}
    // Connectivity is checked at tap time rather than reusing the onCreate result, so a connection
    // lost after launch still brings up the dialog.
    findViewById(R.id.awardwinners).setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        if (!AdAvailability.isNetworkAvailable()) {
          showNoInternetDialog();
        } else {
          openUrl("http://tiny.cc/kda2rz");
        }}});
    findViewById(R.id.bollywoodshow).setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        if (!AdAvailability.isNetworkAvailable()) {
          showNoInternetDialog();
        } else {
          openUrl("http://tiny.cc/qka2rz");
        }}});
    findViewById(R.id.cultclassics).setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        if (!AdAvailability.isNetworkAvailable()) {
          showNoInternetDialog();
        } else {
          openUrl("http://tiny.cc/0ta2rz");
        }}});
    findViewById(R.id.hightyrated).setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        if (!AdAvailability.isNetworkAvailable()) {
          showNoInternetDialog();
        } else {
          openUrl("http://tiny.cc/s0a2rz");
        }
      }});
    findViewById(R.id.weeklywatchist).setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        if (!AdAvailability.isNetworkAvailable()) {
          showNoInternetDialog();
        } else {
          openUrl("http://tiny.cc/w7a2rz");
        }
      }});



  }}
