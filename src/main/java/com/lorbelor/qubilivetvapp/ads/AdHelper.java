/*
 * Loads and shows ads from three networks (AdMob, Facebook Audience Network and StartApp) into
 * views and dialogs the caller supplies, all through static methods and static state. The inflate
 * methods create the native layouts and cache their child views in static fields, and the StartApp
 * load callbacks later fill those fields, so the matching inflate call must run first. The
 * interstitial objects are public fields that callers must assign before the show methods use
 * them. Each show method opens the shared loadingDialog, and the listener callbacks close it.
 * showAdThenRun chains the three interstitials and reports the end of the chain through
 * AdCallback.
 */
package com.lorbelor.qubilivetvapp.ads;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.ads.AdChoicesView;
import com.facebook.ads.AdError;
import com.facebook.ads.AdIconView;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdListener;
import com.facebook.ads.NativeBannerAd;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.VideoController;
import com.google.android.gms.ads.VideoOptions;
import com.google.android.gms.ads.formats.NativeAdOptions;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;
import com.lorbelor.qubilivetvapp.R;
import com.startapp.sdk.ads.nativead.NativeAdDetails;
import com.startapp.sdk.ads.nativead.NativeAdPreferences;
import com.startapp.sdk.ads.nativead.StartAppNativeAd;
import com.startapp.sdk.adsbase.Ad;
import com.startapp.sdk.adsbase.StartAppAd;
import com.startapp.sdk.adsbase.adlisteners.AdDisplayListener;
import com.startapp.sdk.adsbase.adlisteners.AdEventListener;

import java.util.ArrayList;
import java.util.List;

/**
 * The static fields hold Views and a Dialog, each of which keeps its Context alive; this
 * annotation only silences the lint warning about that.
 */
@SuppressLint("StaticFieldLeak")
public class AdHelper {

    /**
     * inflateLargeNativeAd sets these fields together and loadStartAppLargeAd reads them. Each
     * inflate call replaces the previous references, so only the most recently inflated layout
     * gets filled.
     */
    private static ImageView largeAdIcon;
    private static TextView largeAdTitle;
    private static TextView largeAdDescription;
    private static RatingBar largeAdRating;
    private static LinearLayout largeAdContainer;
    private static LinearLayout largeAdView;

    /**
     * inflateBannerNativeAd sets these fields and loadStartAppBanner fills them. There is no
     * cached click container; the click target is looked up inside bannerAdView when an ad
     * arrives.
     */
    private static ImageView bannerAdIcon;
    private static TextView bannerAdTitle;
    private static TextView bannerAdDescription;
    private static RatingBar bannerAdRating;
    private static LinearLayout bannerAdView;

    /**
     * This is shown only when it is non-null and isLoaded() returns true; otherwise the caller's
     * listener gets onAdFailedToLoad(1).
     */
    public static com.google.android.gms.ads.InterstitialAd googleInterstitial;
    /**
     * showAdThenRun calls showFacebookInterstitial only when this is non-null and isAdLoaded() is
     * true. A direct caller of showFacebookInterstitial must ensure the same, because that method
     * dereferences it at once.
     */
    public static InterstitialAd interstitialAd;
    /**
     * showLoadingDialog overwrites this reference each time it runs, so the dismiss calls in the
     * listeners act only on the most recently created dialog.
     */
    public static Dialog loadingDialog;

    /**
     * Called by showAdThenRun when the chain finishes: an ad was closed or not displayed, or every
     * network was skipped. A null callback is allowed at each call site.
     */
    public interface AdCallback {
        void onAdFinished();
    }

    /**
     * Requests StartApp native ads with bitmaps downloaded automatically, and fills the banner
     * fields from the first ad received. inflateBannerNativeAd must have run before onReceiveAd
     * fires, because the fields it sets are used there.
     */
    public static void loadStartAppBanner(Context context, ImageView adChange) {
        try {
            StartAppNativeAd myStartAppNative = new StartAppNativeAd(context);
            // setAdsNumber(2) asks for up to two ads, but only the ad at index 0 is displayed.
            myStartAppNative.loadAd(new NativeAdPreferences().setAdsNumber(2).setAutoBitmapDownload(true).setPrimaryImageSize(2), new AdEventListener() {
                @Override
                public void onReceiveAd(Ad arg0) {
                    // The caller's placeholder image is hidden as soon as an ad arrives, before
                    // the banner views are filled.
                    adChange.setVisibility(View.GONE);
                    ArrayList<NativeAdDetails> ads = myStartAppNative.getNativeAds(); // get NativeAds list
                    NativeAdDetails details = null;
                    if (ads.size() > 0)
                        details = ads.get(0);
                    bannerAdRating.setRating(details.getRating());
                    bannerAdIcon.setEnabled(true);
                    bannerAdTitle.setEnabled(true);
                    bannerAdIcon.setImageBitmap(details.getImageBitmap());
                    bannerAdTitle.setText(details.getTitle());
                    bannerAdDescription.setText(details.getDescription());
                    // The anonymous click listener can only capture an effectively final variable,
                    // and details is reassigned above, so it gets a final copy.
                    NativeAdDetails finalDetails = details;
                    bannerAdView.findViewById(R.id.StartAppNativeAdd).setOnClickListener(new View.OnClickListener() {
                        public void onClick(View arg0) {
                            try {
                                context.startActivity(new Intent(Intent.ACTION_VIEW, Uri
                                        .parse("market://details?id=" + finalDetails.getPackacgeName())));
                            } catch (ActivityNotFoundException e) {
                            }
                        }
                    });
                    // The banner container stays GONE from inflateBannerNativeAd until its fields
                    // are filled here.
                    bannerAdView.setVisibility(View.VISIBLE);
                }

                @Override
                public void onFailedToReceiveAd(Ad arg0) {
                    // A failure is only logged here. The banner stays hidden and adChange keeps
                    // whatever visibility it had.
                    Log.e("AdHelper", arg0.getErrorMessage());
                }
            });
        } catch (Exception e) {
            // This catch covers exceptions thrown while building and starting the request.
            // Exceptions thrown later inside the listener callbacks run outside this try.
            e.printStackTrace();
        }
    }

    /**
     * Creates a new full-screen loading dialog with a transparent background and no title.
     */
    public static void showLoadingDialog(Context context) {
        loadingDialog = new Dialog(context, R.style.TransparentBackground);
        loadingDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        loadingDialog.setContentView(R.layout.dialog_loading_ad);
        // The dialog is not cancelable, so only a dismiss() from one of the ad listener callbacks
        // removes it.
        loadingDialog.setCancelable(false);
        loadingDialog.show();
    }

    /**
     * Builds an anchored adaptive banner size for the current orientation from the screen width in
     * dp. The context is cast to Activity, so any other Context type throws ClassCastException.
     */
    private static AdSize buildAdSize(Context context) {
        Display display = ((Activity) context).getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);
        float density = outMetrics.density;
        float adWidthPixels = outMetrics.widthPixels;
        // Pixels are divided by density and then truncated to an int. For example, 1080 px at
        // density 2.75 gives 392.7, which becomes 392 dp.
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(context, (int) (adWidthPixels / density));
    }

    /**
     * Inflates the StartApp large native layout into parent, hidden until loadStartAppLargeAd
     * receives an ad, and caches its child views in the static fields.
     */
    public static void inflateLargeNativeAd(Context context, ViewGroup parent) {
        LayoutInflater inflater = LayoutInflater.from(context);
        // Inflating with attachToRoot false lets parent supply the layout params, and the view is
        // then added explicitly on the next lines.
        largeAdView = (LinearLayout) inflater.inflate(R.layout.startapp_large_native_ads, parent, false);
        largeAdView.setVisibility(View.GONE);
        parent.addView(largeAdView);

        largeAdIcon = largeAdView.findViewById(R.id.imgFreeApp);
        largeAdTitle = largeAdView.findViewById(R.id.txtFreeApp);
        largeAdDescription = largeAdView.findViewById(R.id.txtDesc);
        largeAdRating = largeAdView.findViewById(R.id.ratingBar);
        largeAdContainer = largeAdView.findViewById(R.id.StartAppNativeAdd);
    }

    /**
     * Same pattern as inflateLargeNativeAd for the banner layout. No container view is cached;
     * loadStartAppBanner looks up the click target itself.
     */
    public static void inflateBannerNativeAd(Context context, ViewGroup parent) {
        LayoutInflater inflater = LayoutInflater.from(context);
        bannerAdView = (LinearLayout) inflater.inflate(R.layout.st_native_banner_ad, parent, false);
        bannerAdView.setVisibility(View.GONE);
        parent.addView(bannerAdView);

        bannerAdIcon = bannerAdView.findViewById(R.id.imgFreeApp);
        bannerAdTitle = bannerAdView.findViewById(R.id.txtFreeApp);
        bannerAdDescription = bannerAdView.findViewById(R.id.txtDesc);
        bannerAdRating = bannerAdView.findViewById(R.id.ratingBar);
    }

    /**
     * Fills an AdMob unified native view from the ad. The layout must contain all nine ids, with
     * the types used in the casts below. Headline and media are always set. Missing body,
     * call-to-action, star rating and advertiser become INVISIBLE and keep their space, while
     * missing icon, price and store become GONE and collapse.
     */
    private static void populateUnifiedAdView(UnifiedNativeAd unifiedNativeAd, UnifiedNativeAdView unifiedNativeAdView) {
        // Each asset view is registered with the UnifiedNativeAdView before it is filled, so the
        // SDK knows which views make up the ad.
        unifiedNativeAdView.setMediaView(unifiedNativeAdView.findViewById(R.id.ad_media));
        unifiedNativeAdView.setHeadlineView(unifiedNativeAdView.findViewById(R.id.ad_headline));
        unifiedNativeAdView.setBodyView(unifiedNativeAdView.findViewById(R.id.ad_body));
        unifiedNativeAdView.setCallToActionView(unifiedNativeAdView.findViewById(R.id.ad_call_to_action));
        unifiedNativeAdView.setIconView(unifiedNativeAdView.findViewById(R.id.ad_app_icon));
        unifiedNativeAdView.setPriceView(unifiedNativeAdView.findViewById(R.id.ad_price));
        unifiedNativeAdView.setStarRatingView(unifiedNativeAdView.findViewById(R.id.ad_stars));
        unifiedNativeAdView.setStoreView(unifiedNativeAdView.findViewById(R.id.ad_store));
        unifiedNativeAdView.setAdvertiserView(unifiedNativeAdView.findViewById(R.id.ad_advertiser));
        ((TextView) unifiedNativeAdView.getHeadlineView()).setText(unifiedNativeAd.getHeadline());
        unifiedNativeAdView.getMediaView().setMediaContent(unifiedNativeAd.getMediaContent());

        // Each optional asset is checked for null, and its view is made visible again when
        // present, because the layout may hold visibility from an earlier ad.
        if (unifiedNativeAd.getBody() == null) {
            unifiedNativeAdView.getBodyView().setVisibility(View.INVISIBLE);
        } else {
            unifiedNativeAdView.getBodyView().setVisibility(View.VISIBLE);
            ((TextView) unifiedNativeAdView.getBodyView()).setText(unifiedNativeAd.getBody());
        }
        if (unifiedNativeAd.getCallToAction() == null) {
            unifiedNativeAdView.getCallToActionView().setVisibility(View.INVISIBLE);
        } else {
            unifiedNativeAdView.getCallToActionView().setVisibility(View.VISIBLE);
            ((TextView) unifiedNativeAdView.getCallToActionView()).setText(unifiedNativeAd.getCallToAction());
        }
        // The icon, price and store use GONE rather than INVISIBLE, so the layout closes the gap
        // when they are missing.
        if (unifiedNativeAd.getIcon() == null) {
            unifiedNativeAdView.getIconView().setVisibility(View.GONE);
        } else {
            ((ImageView) unifiedNativeAdView.getIconView()).setImageDrawable(unifiedNativeAd.getIcon().getDrawable());
            unifiedNativeAdView.getIconView().setVisibility(View.VISIBLE);
        }
        if (unifiedNativeAd.getPrice() == null) {
            unifiedNativeAdView.getPriceView().setVisibility(View.GONE);
        } else {
            unifiedNativeAdView.getPriceView().setVisibility(View.VISIBLE);
            ((TextView) unifiedNativeAdView.getPriceView()).setText(unifiedNativeAd.getPrice());
        }
        if (unifiedNativeAd.getStore() == null) {
            unifiedNativeAdView.getStoreView().setVisibility(View.GONE);
        } else {
            unifiedNativeAdView.getStoreView().setVisibility(View.VISIBLE);
            ((TextView) unifiedNativeAdView.getStoreView()).setText(unifiedNativeAd.getStore());
        }
        if (unifiedNativeAd.getStarRating() == null) {
            unifiedNativeAdView.getStarRatingView().setVisibility(View.INVISIBLE);
        } else {
            ((RatingBar) unifiedNativeAdView.getStarRatingView()).setRating(unifiedNativeAd.getStarRating().floatValue());
            unifiedNativeAdView.getStarRatingView().setVisibility(View.VISIBLE);
        }
        if (unifiedNativeAd.getAdvertiser() == null) {
            unifiedNativeAdView.getAdvertiserView().setVisibility(View.INVISIBLE);
        } else {
            ((TextView) unifiedNativeAdView.getAdvertiserView()).setText(unifiedNativeAd.getAdvertiser());
            unifiedNativeAdView.getAdvertiserView().setVisibility(View.VISIBLE);
        }
        // The ad is bound to the view only after all assets are set.
        unifiedNativeAdView.setNativeAd(unifiedNativeAd);
        // When the ad has video, the lifecycle callback only calls the default onVideoEnd, so the
        // end of a video triggers nothing here.
        VideoController vc = unifiedNativeAd.getVideoController();
        if (vc.hasVideoContent()) {
            vc.setVideoLifecycleCallbacks(new VideoController.VideoLifecycleCallbacks() {
                @Override
                public void onVideoEnd() {
                    super.onVideoEnd();
                }
            });
        }
    }

    /**
     * Requests one AdMob unified native ad and, on load, replaces the contents of mListView with
     * the populated view followed by an attribution label. On failure, the Facebook-style
     * nativeAdListener receives onError with both arguments null. Video assets start muted.
     */
    public static void loadAdMobNativeAd(final Context context, final ViewGroup mListView, final NativeAdListener nativeAdListener) {
        try {
            AdLoader.Builder builder = new AdLoader.Builder(context, d.c.b.j.e_2.c());
            builder.forUnifiedNativeAd(new UnifiedNativeAd.OnUnifiedNativeAdLoadedListener() {
                @Override
                public void onUnifiedNativeAdLoaded(final UnifiedNativeAd ad) {
                    // Inflating with a null root drops the layout params of the XML root, so
                    // mListView's default params apply when the view is added.
                    UnifiedNativeAdView adView = (UnifiedNativeAdView) ((LayoutInflater) context
                            .getSystemService(Context.LAYOUT_INFLATER_SERVICE))
                            .inflate(R.layout.admob_native_main, null);

                    populateUnifiedAdView(ad, adView);
                    // Clearing the container first means a repeated load replaces the previous ad
                    // instead of stacking below it, unlike the Facebook native methods, which
                    // append.
                    mListView.removeAllViews();
                    mListView.addView(adView);
                    // The label gets its look and any text only from the AdAttribution style
                    // through the theme wrapper; no text is set in code.
                    TextView attributionViewLarge = new TextView(new androidx.appcompat.view.ContextThemeWrapper(context, R.style.AppTheme_AdAttribution_Left));
                    ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    attributionViewLarge.setLayoutParams(params);
                    mListView.addView(attributionViewLarge);
                }
            });
            VideoOptions.Builder builder_admob = new VideoOptions.Builder();
            // Video content in this native ad starts with sound off.
            builder_admob.setStartMuted(true);
            VideoOptions videoOptions_admob = builder_admob.build();
            NativeAdOptions.Builder adOptions_admob = new NativeAdOptions.Builder();
            adOptions_admob.setVideoOptions(videoOptions_admob);
            builder.withNativeAdOptions(adOptions_admob.build());
            builder.withAdListener(new AdListener() {
                @Override
                public void onAdClosed() {
                    super.onAdClosed();
                }

                @Override
                public void onAdFailedToLoad(int i) {
                    try {
                        // Both arguments are null, so the caller's onError must not rely on them.
                        // Any exception the caller throws is swallowed, so super.onAdFailedToLoad
                        // still runs.
                        nativeAdListener.onError(null, null);
                    } catch (Exception e) {

                    }
                    super.onAdFailedToLoad(i);
                }

                @Override
                public void onAdLeftApplication() {
                    super.onAdLeftApplication();
                }

                @Override
                public void onAdOpened() {
                    super.onAdOpened();
                }

                @Override
                public void onAdLoaded() {
                    super.onAdLoaded();
                    // Only logs. Placing the ad into mListView happens in the unified-ad listener
                    // above.
                    Log.d("AdMob_Ads", "AdMob Load Ad Successful...");
                }

                @Override
                public void onAdImpression() {
                    super.onAdImpression();
                }

                @Override
                public void onAdClicked() {
                    super.onAdClicked();
                }
            });
            AdLoader mAdLoader = builder.build();
            // Starts the asynchronous request; the results arrive through the two listeners set on
            // the builder.
            mAdLoader.loadAd(new AdRequest.Builder().build());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Creates an AdMob adaptive banner that is already loading, and returns it for the caller to
     * add to a layout. Each of the seven overridden events is forwarded unchanged to
     * defaultAdListener, which must therefore be non-null. The context must be an Activity,
     * because buildAdSize casts it.
     */
    public static AdView createAdMobBanner(Context context, final AdListener defaultAdListener) {
        AdView adView = new AdView(context);
        adView.setAdSize(buildAdSize(context));
        // The ad unit must be set before loadAd is called on the view.
        adView.setAdUnitId(d.c.b.j.e_2.a());
        adView.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                defaultAdListener.onAdClosed();
            }

            @Override
            public void onAdFailedToLoad(int i) {
                defaultAdListener.onAdFailedToLoad(i);
            }

            @Override
            public void onAdLeftApplication() {
                defaultAdListener.onAdLeftApplication();
            }

            @Override
            public void onAdOpened() {
                defaultAdListener.onAdOpened();
            }

            @Override
            public void onAdLoaded() {
                defaultAdListener.onAdLoaded();
            }

            @Override
            public void onAdImpression() {
                defaultAdListener.onAdImpression();
            }

            @Override
            public void onAdClicked() {
                defaultAdListener.onAdClicked();
            }
        });
        // The request starts before the view is attached, so the caller receives an AdView whose
        // load is already in progress.
        adView.loadAd(new AdRequest.Builder().build());
        return adView;
    }

    /**
     * Opens the loading dialog, then either shows the ready googleInterstitial or reports failure
     * immediately. onAdClicked and onAdLeftApplication are not forwarded to interstitialListener.
     */
    public static void showAdMobInterstitial(final Context context, final AdListener interstitialListener) {
        showLoadingDialog(context);
        if (googleInterstitial != null && googleInterstitial.isLoaded()) {
            // The listener is replaced on every call, so close and failure events go to the most
            // recent caller. It stays attached after the ad closes.
            googleInterstitial.setAdListener(new AdListener() {
                @Override
                public void onAdClosed() {
                    if (loadingDialog != null)
                        loadingDialog.dismiss();
                    // A new request follows onAdClosed() and onAdFailedToLoad() so that a later call finds
                    // an ad ready
                    // again.
                    googleInterstitial.loadAd(new AdRequest.Builder().build());
                    // The caller is notified after the reload request, so a caller reacting to
                    // onAdClosed sees a request already in progress.
                    interstitialListener.onAdClosed();
                }

                @Override
                public void onAdFailedToLoad(int i) {
                    if (loadingDialog != null)
                        loadingDialog.dismiss();
                    // Same order as onAdClosed: dismiss, request a reload, then report the error
                    // code to the caller.
                    googleInterstitial.loadAd(new AdRequest.Builder().build());
                    interstitialListener.onAdFailedToLoad(i);
                }

                @Override
                public void onAdOpened() {
                    interstitialListener.onAdOpened();
                }

                @Override
                public void onAdLoaded() {
                    // Because this listener stays attached, this can also fire later for the
                    // reload requested in onAdClosed. The caller then receives onAdLoaded after
                    // the ad has already closed.
                    if (loadingDialog != null)
                        loadingDialog.dismiss();
                    interstitialListener.onAdLoaded();
                }

                @Override
                public void onAdImpression() {
                    interstitialListener.onAdImpression();
                }
            });
            // show() runs only after the listener is attached, so no event from this display is
            // missed.
            googleInterstitial.show();
        } else {
            // On this path the dialog is closed and onAdFailedToLoad(1) is reported synchronously,
            // before the method returns. A reload is still requested whenever the ad object exists.
            if (loadingDialog != null)
                loadingDialog.dismiss();
            // A reload is requested here as well, so a later call may find an ad ready.
            if (googleInterstitial != null)
                googleInterstitial.loadAd(new AdRequest.Builder().build());
            interstitialListener.onAdFailedToLoad(1);
        }
    }

    /**
     * Opens the loading dialog, attaches a forwarding listener to the shared Facebook interstitial
     * and shows it. On onError the caller is notified before the reload; on dismissal the dialog
     * is closed, the caller is notified, and then the next ad is requested.
     */
    public static void showFacebookInterstitial(final Context context, final InterstitialAdListener interstitialAdListener) {
        showLoadingDialog(context);
        interstitialAd.setAdListener(new InterstitialAdListener() {
            @Override
            public void onError(com.facebook.ads.Ad ad, AdError adError) {
                if (loadingDialog != null)
                    loadingDialog.dismiss();
                interstitialAdListener.onError(ad, adError);
                // The reload comes after the caller's onError. In showAdThenRun that onError has
                // already started the StartApp step.
                interstitialAd.loadAd();
            }

            @Override
            public void onAdLoaded(com.facebook.ads.Ad ad) {
                if (loadingDialog != null)
                    loadingDialog.dismiss();
                interstitialAdListener.onAdLoaded(ad);
            }

            @Override
            public void onAdClicked(com.facebook.ads.Ad ad) {
                interstitialAdListener.onAdClicked(ad);
            }

            @Override
            public void onLoggingImpression(com.facebook.ads.Ad ad) {
                interstitialAdListener.onLoggingImpression(ad);
            }

            @Override
            public void onInterstitialDisplayed(com.facebook.ads.Ad ad) {
                interstitialAdListener.onInterstitialDisplayed(ad);
            }

            @Override
            public void onInterstitialDismissed(com.facebook.ads.Ad ad) {
                if (loadingDialog != null)
                    loadingDialog.dismiss();
                interstitialAdListener.onInterstitialDismissed(ad);
                interstitialAd.loadAd();
            }
        });
        // Precondition: interstitialAd has been assigned and is loaded. showAdThenRun checks both
        // before calling.
        interstitialAd.show();
    }

    /**
     * Each successful load appends another view to adsData rather than replacing the old one.
     * An exception while building the ad view is reported through onError.
     */
    public static void loadFacebookNativeAd(final Context context, final ViewGroup adsData, final NativeAdListener nativeAdListener) {
        // Creates a new NativeAd for each call, so every call makes an independent request.
        final NativeAd nativeAd = new NativeAd(context, d.c.b.j.e_2.g());
        nativeAd.setAdListener(new NativeAdListener() {
            @Override
            public void onError(com.facebook.ads.Ad ad, AdError adError) {
                try {
                    nativeAdListener.onError(ad, adError);
                } catch (Exception e) {
                }
            }

            @Override
            public void onAdLoaded(com.facebook.ads.Ad ad) {
                try {
                    // This early notification runs only when the callback's ad is a different
                    // object from nativeAd. The notification at the end of the block runs after
                    // the view is built.
                    if (nativeAd != ad)
                        nativeAdListener.onAdLoaded(ad);
                    // Unregister last ad
                    nativeAd.unregisterView();
                    LayoutInflater inflater = LayoutInflater.from(context);
                    // Passing adsData as the root gives the inflated view layout params matching
                    // the container, while attachToRoot false leaves the adding to the next line.
                    View adView = inflater.inflate(R.layout.fb_native, adsData, false);
                    adsData.addView(adView);
                    adsData.setVisibility(View.VISIBLE);
                    LinearLayout adChoicesContainer = adView.findViewById(R.id.ad_choices_container);
                    // The AdChoices view goes in at index 0, so it comes before any views the
                    // container already holds.
                    AdChoicesView adChoicesView = new AdChoicesView(context, nativeAd, true);
                    adChoicesContainer.addView(adChoicesView, 0);
                    AdIconView nativeAdIcon = adView.findViewById(R.id.native_ad_icon);
                    TextView nativeAdTitle = adView.findViewById(R.id.native_ad_title);
                    TextView nativeAdBody = adView.findViewById(R.id.native_ad_body);
                    com.facebook.ads.MediaView nativeAdMedia = adView.findViewById(R.id.native_ad_media);
                    TextView sponsoredLabel = adView.findViewById(R.id.native_ad_sponsored_label);
                    TextView nativeAdSocialContext = adView.findViewById(R.id.native_ad_social_context);
                    Button nativeAdCallToAction = adView.findViewById(R.id.native_ad_call_to_action);

                    nativeAdSocialContext.setText(nativeAd.getAdSocialContext());
                    nativeAdCallToAction.setText(nativeAd.getAdCallToAction());
                    // The call-to-action button is made INVISIBLE, keeping its space, when the ad
                    // has no call to action.
                    nativeAdCallToAction.setVisibility(nativeAd.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);
                    nativeAdTitle.setText(nativeAd.getAdvertiserName());
                    nativeAdBody.setText(nativeAd.getAdBodyText());
                    sponsoredLabel.setText(nativeAd.getSponsoredTranslation());
                    // Only the icon, the media and the call-to-action button respond to clicks;
                    // the title and body text do not.
                    List<View> clickableViews = new ArrayList<>();
                    clickableViews.add(nativeAdIcon);
                    clickableViews.add(nativeAdMedia);
                    clickableViews.add(nativeAdCallToAction);
                    // The whole adsData container is registered as the ad view, not only the
                    // inflated child.
                    nativeAd.registerViewForInteraction(adsData, nativeAdMedia, nativeAdIcon, clickableViews);
                    nativeAd.destroy();
                    nativeAdListener.onAdLoaded(ad);
                } catch (Exception e) {
                    // This calls this listener's own onError, which forwards to the caller with a
                    // null AdError.
                    onError(ad, null);
                }
            }

            // Clicks and media downloads are not forwarded; impressions are forwarded below.
            @Override
            public void onAdClicked(com.facebook.ads.Ad ad) {
            }

            @Override
            public void onLoggingImpression(com.facebook.ads.Ad ad) {
                nativeAdListener.onLoggingImpression(ad);
            }

            @Override
            public void onMediaDownloaded(com.facebook.ads.Ad ad) {
            }
        });
        nativeAd.loadAd();
    }

    public static void loadFacebookNativeBannerAd(final Context context, final ViewGroup adsData, final NativeAdListener nativeAdListener) {
        // Banner variant of loadFacebookNativeAd. It appends the fb_native_banner_ad layout, has
        // no body or media view, and forwards no impressions.
        final NativeBannerAd nativeAd = new NativeBannerAd(context, d.c.b.j.e_2.f());
        nativeAd.setAdListener(new NativeAdListener() {
            @Override
            public void onError(com.facebook.ads.Ad ad, AdError adError) {
                try {
                    nativeAdListener.onError(ad, adError);
                } catch (Exception e) {
                }
            }

            @Override
            public void onAdLoaded(com.facebook.ads.Ad ad) {
                try {
                    if (nativeAd != ad)
                        nativeAdListener.onAdLoaded(ad);
                    // Unregister last ad
                    nativeAd.unregisterView();
                    LayoutInflater inflater = LayoutInflater.from(context);
                    // Each successful load appends another view to adsData; earlier banners stay
                    // in the container.
                    View adView = inflater.inflate(R.layout.fb_native_banner_ad, adsData, false);
                    adsData.addView(adView);
                    adsData.setVisibility(View.VISIBLE);
                    RelativeLayout adChoicesContainer = adView.findViewById(R.id.ad_choices_container);
                    AdChoicesView adChoicesView = new AdChoicesView(context, nativeAd, true);
                    // The AdChoices view goes in at index 0 of the RelativeLayout, so it is drawn
                    // beneath later siblings that overlap it.
                    adChoicesContainer.addView(adChoicesView, 0);
                    TextView nativeAdTitle = adView.findViewById(R.id.native_ad_title);
                    TextView sponsoredLabel = adView.findViewById(R.id.native_ad_sponsored_label);
                    TextView nativeAdSocialContext = adView.findViewById(R.id.native_ad_social_context);
                    AdIconView nativeAdIcon = adView.findViewById(R.id.native_icon_view);
                    Button nativeAdCallToAction = adView.findViewById(R.id.native_ad_call_to_action);

                    nativeAdCallToAction.setText(nativeAd.getAdCallToAction());
                    nativeAdCallToAction.setVisibility(nativeAd.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);
                    nativeAdTitle.setText(nativeAd.getAdvertiserName());
                    nativeAdSocialContext.setText(nativeAd.getAdSocialContext());
                    sponsoredLabel.setText(nativeAd.getSponsoredTranslation());
                    // Only the title and the call-to-action button respond to clicks here.
                    List<View> clickableViews = new ArrayList<>();
                    clickableViews.add(nativeAdTitle);
                    clickableViews.add(nativeAdCallToAction);
                    // Unlike loadFacebookNativeAd, which registers the adsData container, this
                    // registers only the inflated adView together with the icon.
                    nativeAd.registerViewForInteraction(adView, nativeAdIcon, clickableViews);
                    nativeAd.destroy();
                    nativeAdListener.onAdLoaded(ad);
                } catch (Exception e) {
                    // Reported through this listener's own onError with a null AdError, which the
                    // caller receives.
                    onError(ad, null);
                }
            }

            // Clicks, impressions and media downloads are all ignored for the banner variant.
            @Override
            public void onAdClicked(com.facebook.ads.Ad ad) {
            }

            @Override
            public void onLoggingImpression(com.facebook.ads.Ad ad) {
            }

            @Override
            public void onMediaDownloaded(com.facebook.ads.Ad ad) {
            }
        });
        nativeAd.loadAd();
    }

    /**
     * Opens the loading dialog, creates a new StartAppAd, loads the requested mode and calls
     * showAd right away with a forwarding listener. The dialog is dismissed on adNotDisplayed,
     * adDisplayed and adHidden, but not on adClicked.
     */
    public static void showStartAppAd(final Activity activity, final StartAppAd.AdMode adMode, final AdDisplayListener interstitialListener) {
        showLoadingDialog(activity);
        StartAppAd startappAd = new StartAppAd(activity);
        AdDisplayListener interstitialAdDisplay = new AdDisplayListener() {
            @Override
            public void adNotDisplayed(Ad ad) {
                if (loadingDialog != null)
                    loadingDialog.dismiss();
                interstitialListener.adNotDisplayed(ad);
            }

            @Override
            public void adDisplayed(Ad ad) {
                if (loadingDialog != null)
                    loadingDialog.dismiss();
                interstitialListener.adDisplayed(ad);
            }

            @Override
            public void adClicked(Ad ad) {
                interstitialListener.adClicked(ad);
            }

            @Override
            public void adHidden(Ad ad) {
                if (loadingDialog != null)
                    loadingDialog.dismiss();
                interstitialListener.adHidden(ad);
            }
        };

        // The four named modes are passed through unchanged. Any other AdMode constant reaches
        // default and loads FULLPAGE.
        switch (adMode) {
            case FULLPAGE: {
                startappAd.loadAd(StartAppAd.AdMode.FULLPAGE);
                startappAd.showAd(interstitialAdDisplay);
                break;
            }
            case VIDEO: {
                startappAd.loadAd(StartAppAd.AdMode.VIDEO);
                startappAd.showAd(interstitialAdDisplay);
                break;
            }
            case OFFERWALL: {
                startappAd.loadAd(StartAppAd.AdMode.OFFERWALL);
                startappAd.showAd(interstitialAdDisplay);
                break;
            }
            case AUTOMATIC: {
                startappAd.loadAd(StartAppAd.AdMode.AUTOMATIC);
                startappAd.showAd(interstitialAdDisplay);
                break;
            }
            default:
                startappAd.loadAd(StartAppAd.AdMode.FULLPAGE);
                startappAd.showAd(interstitialAdDisplay);
        }
    }

    // Tries AdMob, then Facebook, then StartApp, falling through to the next network when one is off or fails.
    public static void showAdThenRun(final Context context, final boolean useAdMob, final boolean useFacebook, final AdCallback callback) {
        // Flags move the chain forward. AdMob onAdFailedToLoad() retries with Facebook only, and any Facebook
        // failure or unready ad retries with StartApp only, so the recursion ends after at most
        // two steps.
        if (useAdMob) {
            // The AdConfig flags are read at each call. A disabled network is skipped
            // synchronously, without opening a dialog.
            if (AdConfig.adMobEnabled) {
                // onAdClosed() is the only AdMob path that ends the chain; onAdFailedToLoad() hands over
                // to Facebook.
                showAdMobInterstitial(context, new AdListener() {
                    @Override
                    public void onAdClosed() {
                        if (callback != null) {
                            callback.onAdFinished();
                        }
                    }

                    @Override
                    public void onAdFailedToLoad(int i) {
                        // Trace: showAdThenRun(ctx, true, false, cb) with AdMob failing calls
                        // (ctx, false, true, cb). If the Facebook ad is not loaded, that calls
                        // (ctx, false, false, cb), which shows StartApp or calls cb directly.
                        showAdThenRun(context, false, true, callback);
                    }
                });
            } else {
                showAdThenRun(context, false, true, callback);
            }
        } else if (useFacebook) {
            if (AdConfig.facebookEnabled) {
                // An unready Facebook ad is skipped, not loaded. A load requested here would not
                // finish in time to be shown.
                if (interstitialAd != null && interstitialAd.isAdLoaded()) {
                    showFacebookInterstitial(context, new InterstitialAdListener() {
                        @Override
                        public void onError(com.facebook.ads.Ad ad, AdError adError) {
                            // Only onError and onInterstitialDismissed move the chain on; the
                            // other Facebook events are ignored.
                            showAdThenRun(context, false, false, callback);
                        }

                        @Override
                        public void onAdLoaded(com.facebook.ads.Ad ad) {
                        }

                        @Override
                        public void onAdClicked(com.facebook.ads.Ad ad) {
                        }

                        @Override
                        public void onLoggingImpression(com.facebook.ads.Ad ad) {
                        }

                        @Override
                        public void onInterstitialDisplayed(com.facebook.ads.Ad ad) {
                        }

                        @Override
                        public void onInterstitialDismissed(com.facebook.ads.Ad ad) {
                            if (callback != null) {
                                callback.onAdFinished();
                            }
                        }
                    });
                } else {
                    showAdThenRun(context, false, false, callback);
                }
            } else {
                showAdThenRun(context, false, false, callback);
            }
        } else {
            // End of the chain. Whether StartApp shows nothing or its ad is hidden, the callback
            // runs, so the caller continues in both cases.
            if (AdConfig.startAppEnabled) {
                // The cast requires an Activity context here, while the AdMob and Facebook steps
                // accept any Context.
                showStartAppAd((Activity) context, StartAppAd.AdMode.AUTOMATIC, new AdDisplayListener() {
                    @Override
                    public void adNotDisplayed(Ad ad) {
                        if (callback != null) {
                            callback.onAdFinished();
                        }
                    }

                    @Override
                    public void adDisplayed(Ad ad) {
                    }

                    @Override
                    public void adClicked(Ad ad) {
                    }

                    @Override
                    public void adHidden(Ad ad) {
                        if (callback != null) {
                            callback.onAdFinished();
                        }
                    }
                });
            } else {
                // With StartApp disabled, the callback runs synchronously, before showAdThenRun
                // returns.
                if (callback != null) {
                    callback.onAdFinished();
                }
            }
        }
    }

    /**
     * StartApp counterpart for the large layout. It needs inflateLargeNativeAd first. It shows the
     * container before filling it, uses the cached largeAdContainer as the click target, and on
     * failure makes the adChange placeholder visible again instead of logging.
     */
    public static void loadStartAppLargeAd(Context context, TextView adChange) {
        try {
            StartAppNativeAd startAppNativeAd = new StartAppNativeAd(context);
            startAppNativeAd.loadAd(new NativeAdPreferences().setAdsNumber(2).setAutoBitmapDownload(true).setPrimaryImageSize(2), new AdEventListener() {
                @Override
                public void onReceiveAd(Ad arg0) {
                    adChange.setVisibility(View.GONE);
                    // In this variant the container becomes visible before its views are filled,
                    // the reverse of the order in loadStartAppBanner.
                    largeAdView.setVisibility(View.VISIBLE);
                    ArrayList<NativeAdDetails> ads = startAppNativeAd.getNativeAds(); // get NativeAds list
                    NativeAdDetails details = null;
                    if (ads.size() > 0)
                        details = ads.get(0);
                    largeAdRating.setRating(details.getRating());
                    largeAdIcon.setEnabled(true);
                    largeAdTitle.setEnabled(true);
                    largeAdIcon.setImageBitmap(details.getImageBitmap());
                    largeAdTitle.setText(details.getTitle());
                    largeAdDescription.setText(details.getDescription());

                    NativeAdDetails finalDetails = details;
                    // Each successful load replaces the click listener, so a click opens the store
                    // page of the latest ad.
                    largeAdContainer.setOnClickListener(new View.OnClickListener() {
                        public void onClick(View arg0) {
                            try {
                                context.startActivity(new Intent(Intent.ACTION_VIEW, Uri
                                        .parse("market://details?id=" + finalDetails.getPackacgeName())));
                            } catch (ActivityNotFoundException e) {
                            }
                        }
                    });
                }

                @Override
                public void onFailedToReceiveAd(Ad arg0) {
                    // On failure the placeholder text is shown again; largeAdView keeps whatever
                    // visibility it had.
                    adChange.setVisibility(View.VISIBLE);
                }
            });
        } catch (Exception e) {
            // As in loadStartAppBanner, only exceptions thrown while starting the request are
            // caught here.
            e.printStackTrace();
        }
    }
}
