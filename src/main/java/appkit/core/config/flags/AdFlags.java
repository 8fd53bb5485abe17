/*
 * Static holder written by ConfigLoader.apply on the main thread and read by screens and helpers.
 * Until a config loads, the flags are false and every id is "" because ids starts as an empty
 * object.
 */
package appkit.core.config.flags;

import org.json.JSONObject;

/** Interstitial flag and ad unit ids of the loaded remote config (ConfigLoader fills them). */
public final class AdFlags {
    /** The config's one interstitial switch, under each name that a screen reads it by. */
    public static boolean interstitialEnabled, showAdBeforeVerify, showInterstitial;
    /** Ad unit ids by name: admob_banner, admob_interstitial, admob_native, fb_interstitial, fb_native, fb_native_banner, startapp_app. */
    public static JSONObject ids = new JSONObject();

    private AdFlags() {
    }

    /** The named id, or "" when the config has none. */
    public static String id(String name) {
        // optString also turns a non-string value into its string form.
        return ids.optString(name);
    }

    public static String interstitialId() {
        return id("fb_interstitial");
    }
}
