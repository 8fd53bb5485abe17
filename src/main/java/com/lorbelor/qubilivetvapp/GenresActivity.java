/*
 * Lays out fifteen buttons, each opening one fixed URL in whichever app handles it, plus two ad
 * slots filled through provider fallback chains. onCreate sets the layout, logs an analytics event
 * and fills the two container fields. If the network is up, it then starts the native chain and
 * the banner chain, each trying Facebook, then AdMob, then StartApp. A chain skips a provider that
 * AdConfig disables and advances from a provider's error callback. Every button re-checks
 * connectivity when tapped and shows a blocking no-internet dialog instead of the link when
 * offline. The ad and dialog logic matches CollectionActivity's.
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

public class GenresActivity extends AppCompatActivity {

  /**
   * Filled in onCreate from the same ids that the inflate helpers receive. The load methods and
   * their asynchronous callbacks read these fields, so they must be assigned before the first load
   * call.
   */
  FrameLayout nativeAdContainer, bannerAdContainer;
  /**
   * Any app that handles ACTION_VIEW for the parsed URI receives the link; with none installed,
   * the tap does nothing.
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
   * Builds a new dialog on every offline tap. It is non-cancelable, so back presses and outside
   * touches are ignored and only the OK button dismisses it. The layout is shared: its image is
   * switched to the no-internet drawable and the congratulations text is hidden.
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
   * tryFbs selects the Facebook step and overrides tryAdmob; (false, true) is the AdMob step and
   * (false, false) the final StartApp step. Each step either falls through at once when AdConfig
   * disables it or, when enabled, advances from its onError callback. Example: Facebook enabled
   * but failing, AdMob disabled and StartApp enabled gives (true, false), then onError, then
   * (false, true), then (false, false), which loads the StartApp large ad into imgAds.
   */
  private void loadNativeAd(boolean tryFbs, boolean tryAdmob) {
    if (tryFbs) {
      if (AdConfig.facebookEnabled) {
        AdHelper.loadFacebookNativeAd(this, nativeAdContainer, new NativeAdListener() {
          @Override
          public void onMediaDownloaded(Ad ad) {}
          @Override
          public void onAdLoaded(Ad ad) {
            // imgAds stays visible until Facebook reports a loaded ad.
            findViewById(R.id.imgAds).setVisibility(View.GONE);
          }
          @Override
          public void onError(Ad ad, AdError adError) {
            loadNativeAd(false, true);
          }
          @Override
          public void onAdClicked(Ad ad) {}
          @Override
          public void onLoggingImpression(Ad ad) {}
        });
      } else {
        loadNativeAd(false, true);
      }
    } else if (tryAdmob) { // Try AdMob Native ad
      if (AdConfig.admobEnabled) {
        // Here the placeholder is hidden up front, before the AdMob result is known, and the AdMob
        // onAdLoaded callback does nothing further.
        findViewById(R.id.imgAds).setVisibility(View.GONE);
        AdHelper.loadAdMobNativeAd(this, nativeAdContainer, new NativeAdListener() {
          @Override
          public void onMediaDownloaded(Ad ad) {}
          @Override
          public void onAdLoaded(Ad ad) {}
          @Override
          public void onError(Ad ad, AdError adError) {
            loadNativeAd(false, false);
          }
          @Override
          public void onAdClicked(Ad ad) {}
          @Override
          public void onLoggingImpression(Ad ad) {}
        });
      } else {
        loadNativeAd(false, false);
      }
    } else { // Show StartApp Large Native Ad
      if (AdConfig.startAppEnabled) {
        // The StartApp loader receives the placeholder TextView itself rather than the container;
        // no fallback comes after this step.
        TextView env_imgAds = findViewById(R.id.imgAds);
        AdHelper.loadStartAppLargeAd(this, env_imgAds);
      }
    }
  }
  /**
   * The banner counterpart of loadNativeAd, with the same flag meanings, filling bannerAdContainer
   * and hiding imgAds2. If every provider is disabled, nothing is loaded and imgAds2 stays
   * visible.
   */
  private void loadBannerAd(boolean tryFbs, boolean tryAdmob) {
    if (tryFbs) {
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
            loadBannerAd(false, true);
          }
          @Override
          public void onAdClicked(Ad ad) {}
          @Override
          public void onLoggingImpression(Ad ad) {}
        });
      } else {
        loadBannerAd(false, true);
      }
    } else if (tryAdmob) {
      if (AdConfig.admobEnabled) {
        findViewById(R.id.imgAds2).setVisibility(View.GONE);
        // The AdMob banner view is added to the container at once, before loading finishes.
        // onAdFailedToLoad, given an int error code, moves on to the StartApp banner.
        bannerAdContainer.addView(AdHelper.createAdMobBanner(this, new com.google.android.gms.ads.AdListener() {
          @Override
          public void onAdFailedToLoad(int i) {
            loadBannerAd(false, false);
          }
        }));
      } else {
        loadBannerAd(false, false);
      }
    } else {
      if (AdConfig.startAppEnabled) {
        AdHelper.loadStartAppBanner(this, findViewById(R.id.imgAds2));
      }
    }
  }
  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_genres);
    // Logs the same event name as CollectionActivity, once each time onCreate runs.
    AnalyticsLogger.logEvent(this, "List");
    ViewGroup containerNative = findViewById(R.id.NativebannerAd);
    com.lorbelor.qubilivetvapp.ads.AdHelper.inflateBannerNativeAd(this, containerNative);
    ViewGroup containerLargeNative = findViewById(R.id.NativeAdsContainer);
    com.lorbelor.qubilivetvapp.ads.AdHelper.inflateLargeNativeAd(this, containerLargeNative);
    // Must run before the load calls below, since they and their callbacks read these fields.
    nativeAdContainer = findViewById(R.id.NativeAdsContainer);
    bannerAdContainer = findViewById(R.id.NativebannerAd);
    // An exception from the connectivity check or from starting either chain is caught silently,
    // so setup continues and the buttons below are still wired.
    try {
      if (AdAvailability.isNetworkAvailable()) {
        if (AdConfig.nativeAdsEnabled) {
          loadNativeAd(true, false);
        }
        if (AdConfig.nativeBannerAdsEnabled) {
          loadBannerAd(true, false);
        }
      }
    } catch (Exception e) {}
    // Every listener checks connectivity at tap time, not the value seen in onCreate, and opens
    // its URL only when a connection is reported.
    findViewById(R.id.action).setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        if (!AdAvailability.isNetworkAvailable()) {
          showNoInternetDialog();
        } else {
          openUrl("http://tiny.cc/5ry1rz");
        }
      }});
    findViewById(R.id.anime).setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        if (!AdAvailability.isNetworkAvailable()) {
          showNoInternetDialog();
        } else {
          openUrl("http://tiny.cc/bsy1rz");
        }
      }
    });
    findViewById(R.id.classics).setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        if (!AdAvailability.isNetworkAvailable()) {
          showNoInternetDialog();
        } else {
          openUrl("http://tiny.cc/lsy1rz");
        }}});
    findViewById(R.id.comedy).setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        if (!AdAvailability.isNetworkAvailable()) {
          showNoInternetDialog();
        } else {
          openUrl("http://tiny.cc/cty1rz");
        }}});
    findViewById(R.id.drama).setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        if (!AdAvailability.isNetworkAvailable()) {
          showNoInternetDialog();
        } else {
          openUrl("http://tiny.cc/41y1rz");
        }}});
    findViewById(R.id.familymovies).setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        if (!AdAvailability.isNetworkAvailable()) {
          showNoInternetDialog();
        } else {
          openUrl("http://tiny.cc/pvy1rz");
        }}});
    findViewById(R.id.horror).setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        if (!AdAvailability.isNetworkAvailable()) {
          showNoInternetDialog();
        } else {
          openUrl("http://tiny.cc/bwy1rz");
        }}});
    findViewById(R.id.lifestyle).setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        if (!AdAvailability.isNetworkAvailable()) {
          showNoInternetDialog();
        } else {
          openUrl("http://tiny.cc/mwy1rz");
        }}});
    findViewById(R.id.romence).setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        if (!AdAvailability.isNetworkAvailable()) {
          showNoInternetDialog();
        } else {
          openUrl("http://tiny.cc/wwy1rz");
        }}});
    findViewById(R.id.scififantasy).setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        if (!AdAvailability.isNetworkAvailable()) {
          showNoInternetDialog();
        } else {
          openUrl("http://tiny.cc/jfy1rz");
        }}});
    findViewById(R.id.spanish).setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        if (!AdAvailability.isNetworkAvailable()) {
          showNoInternetDialog();
        } else {
          openUrl("http://tiny.cc/1xy1rz");
        }}});
    findViewById(R.id.sportmovies).setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        if (!AdAvailability.isNetworkAvailable()) {
          showNoInternetDialog();
        } else {
          openUrl("http://tiny.cc/cyy1rz");
        }}});
    findViewById(R.id.telenovelas).setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        if (!AdAvailability.isNetworkAvailable()) {
          showNoInternetDialog();
        } else {
          openUrl("http://tiny.cc/ryy1rz");
        }
      }});
    findViewById(R.id.thrillers).setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        if (!AdAvailability.isNetworkAvailable()) {
          showNoInternetDialog();
        } else {
          openUrl("http://tiny.cc/8yy1rz");
        }
      }});
    findViewById(R.id.tvcomedies).setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        if (!AdAvailability.isNetworkAvailable()) {
          showNoInternetDialog();
        } else {
          // The last button follows the same check-then-open pattern; if no installed app can view
          // the URL, the tap does nothing, as openUrl catches the failure.
          openUrl("http://tiny.cc/mzy1rz");
        }
      }});



  }}
