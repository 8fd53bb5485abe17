/*
 * Robolectric tests that open screens under a given remote config and check which network filled
 * each ad slot, how many interstitial loading dialogs appeared, and how back navigation ends. Each
 * case passes either Host.stubConfig() or ads(...) with a few key and value pairs, then reads the
 * outcome from view contents, view visibility and ShadowDialog's list of shown dialogs.
 */
package com.lorbelor.qubilivetvapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;
import com.lorbelor.dataactivity.MenuActivity;
import com.lorbelor.dataactivity.StartActivity;
import com.lorbelor.qubilivetvapp.ads.AdHelper;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/** Each ad slot and chain takes the first network that is on and fills, else falls through. */
public class AdChainTest extends AppTest {
    private static String text(View root, int id) {
        // Casts the found view to TextView, so the id must name a TextView inside root.
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private static ViewGroup slot(Activity screen, int id) {
        return screen.findViewById(id);
    }

    @Test
    public void largeSlotTakesAdMobThenFacebookThenStartApp() throws Exception {
        Activity menu = open(MenuActivity.class, Host.stubConfig());
        // With Host.stubConfig() the large slot's first child is a UnifiedNativeAdView whose
        // headline reads "Ad".
        assertTrue(slot(menu, R.id.NativeAdsContainer).getChildAt(0) instanceof UnifiedNativeAdView);
        assertEquals("Ad", text(slot(menu, R.id.NativeAdsContainer), R.id.ad_headline));
        assertEquals("Ad", ((TextView) slot(menu, R.id.NativeAdsContainer).getChildAt(1)).getText().toString());

        // With admob_native set to "", the slot shows native_ad_body text and imgAds is hidden.
        menu = open(MenuActivity.class, ads("admob_native", ""));
        assertEquals("Placeholder native ad", text(slot(menu, R.id.NativeAdsContainer), R.id.native_ad_body));
        assertFalse(shown(menu, R.id.imgAds));

        // With admob and facebook both false, the slot shows txtFreeApp text and its first child
        // is visible.
        menu = open(MenuActivity.class, ads("admob", false, "facebook", false));
        assertEquals("Placeholder app 1", text(slot(menu, R.id.NativeAdsContainer), R.id.txtFreeApp));
        assertTrue(slot(menu, R.id.NativeAdsContainer).getChildAt(0).isShown());
        assertFalse(shown(menu, R.id.imgAds));

        // checkActivities(true) makes Robolectric reject intents that no activity resolves; the
        // two clicks below must start nothing.
        shadowOf(menu.getApplication()).checkActivities(true);
        slot(menu, R.id.NativeAdsContainer).findViewById(R.id.StartAppNativeAdd).performClick();
        slot(menu, R.id.NativebannerAd).findViewById(R.id.StartAppNativeAdd).performClick();
        // No activity was started by clicking either StartAppNativeAdd view.
        assertNull(shadowOf(menu.getApplication()).peekNextStartedActivity());
    }

    @Test
    public void largeSlotKeepsItsPlaceholderWhenNoNetworkFills() throws Exception {
        // With all three native ids empty, imgAds stays shown and the slot's first child is not
        // shown.
        Activity popular = open(PopularActivity.class, ads("fb_native", "", "admob_native", "", "startapp_app", ""));
        assertTrue(shown(popular, R.id.imgAds));
        assertFalse(slot(popular, R.id.NativeAdsContainer).getChildAt(0).isShown());
    }

    @Test
    public void bannerSlotTakesFacebookThenAdMobThenStartApp() throws Exception {
        Activity start = startWith(Host.stubConfig());
        idle();
        // With Host.stubConfig() the banner slot shows native_ad_title text and imgAds2 is hidden.
        assertEquals("Placeholder advertiser", text(slot(start, R.id.NativebannerAd), R.id.native_ad_title));
        assertFalse(shown(start, R.id.imgAds2));

        start = startWith(ads("fb_native_banner", ""));
        idle();
        ViewGroup banner = slot(start, R.id.NativebannerAd);
        // With fb_native_banner set to "", the banner slot's last child is expected to be an
        // AdView whose first child reads "Ad".
        AdView adView = (AdView) banner.getChildAt(banner.getChildCount() - 1);
        assertEquals("Ad", ((TextView) adView.getChildAt(0)).getText().toString());

        start = startWith(ads("facebook", false, "admob_banner", ""));
        idle();
        // Checks that startWith returned a StartActivity, so the slot read below belongs to the
        // start screen.
        assertTrue(start instanceof StartActivity);
        assertEquals("Placeholder app 1", text(slot(start, R.id.NativebannerAd), R.id.txtFreeApp));
        assertFalse(shown(start, R.id.imgAds2));
    }

    /** Start on the menu: the loading dialog shows for each interstitial that is tried. */
    private static int interstitialsTried(JSONObject config) throws Exception {
        // Walks from the start screen to the menu and then to SmenuActivity; only dialogs shown
        // after the menu opens are counted.
        Activity start = startWith(config);
        idle();
        click(start, R.id.btn_start);
        Activity menu = Host.next();
        int before = ShadowDialog.getShownDialogs().size();
        click(menu, R.id.btn_start);
        assertTrue(Host.next() instanceof SmenuActivity);
        // The loading dialog must be closed once the next screen has opened.
        assertFalse(AdHelper.loadingDialog != null && AdHelper.loadingDialog.isShowing());
        return ShadowDialog.getShownDialogs().size() - before;
    }

    @Test
    public void interstitialChainFallsThroughToTheNextScreen() throws Exception {
        // One try with Host.stubConfig() or without an AdMob banner id; two when
        // admob_interstitial is "", since the chain moves on to a second network; one with only
        // StartApp on; none with the interstitial switch off or with every network off.
        assertEquals(1, interstitialsTried(Host.stubConfig()));
        assertEquals(1, interstitialsTried(ads("admob_banner", "")));
        assertEquals(2, interstitialsTried(ads("admob_interstitial", "")));
        assertEquals(1, interstitialsTried(ads("admob", false, "facebook", false)));
        assertEquals(0, interstitialsTried(ads("interstitial", false)));
        assertEquals(0, interstitialsTried(ads("admob", false, "facebook", false, "startapp", false)));
    }

    private static int adsBeforeBack(JSONObject config) throws Exception {
        Activity smenu = open(SmenuActivity.class, config);
        int before = ShadowDialog.getShownDialogs().size();
        smenu.onBackPressed();
        // Waits until the screen is finishing, so every dialog shown while back is handled is
        // counted.
        Host.waitUntil(smenu::isFinishing);
        idle();
        return ShadowDialog.getShownDialogs().size() - before;
    }

    @Test
    public void backShowsOneAdThenLeavesOnce() throws Exception {
        // One ad on back while any network is on, none when all three are off.
        assertEquals(1, adsBeforeBack(Host.stubConfig()));
        assertEquals(1, adsBeforeBack(ads("admob", false, "facebook", false)));
        assertEquals(0, adsBeforeBack(ads("admob", false, "facebook", false, "startapp", false)));
    }
}
