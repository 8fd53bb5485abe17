/*
 * Every field starts false until ConfigLoader.apply assigns it on the main thread, writing each
 * group's aliases in one chained assignment so they always hold the same value.
 */
package com.lorbelor.qubilivetvapp.ads;

/**
 * Ad switches of the loaded remote config (ConfigLoader fills them). Each line is one config value
 * under the names that the screens read it by.
 */
public final class AdConfig {
    public static boolean admobEnabled, adMobEnabled, useAdMob;
    public static boolean facebookEnabled, useFacebook;
    public static boolean startAppEnabled, useStartApp;
    /** The large native slot at the top of a screen. */
    public static boolean nativeAdsEnabled, nativeAdEnabled, topAdEnabled;
    /** The banner slot at the bottom of a screen. */
    public static boolean nativeBannerEnabled, nativeBannerAdsEnabled, bottomAdEnabled;

    private AdConfig() {
    }
}
