/*
 * Builds the config address from a base and the package name, downloads it on a new background
 * thread, and hands the body back to the main thread through a Handler on the main Looper. There
 * the body is parsed and apply copies every ad switch and the ids into AdConfig and AdFlags, so
 * those static fields are only ever written on the main thread. Exactly one callback fires per
 * load: onSuccess after a complete apply, or onError after a network, HTTP or parse failure.
 * Screens reading the fields on the main thread see either the old values or the new ones, never a
 * mix.
 */
package appkit.core.config;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.lorbelor.qubilivetvapp.R;
import com.lorbelor.qubilivetvapp.ads.AdConfig;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import appkit.core.config.callbacks.ConfigCallback;
import appkit.core.config.flags.AdFlags;

/**
 * Loads the app's remote config, {@code <url><packageName>.json}, off the main thread. Back on the
 * main thread it fills AdConfig and AdFlags (and so the ad unit ids) and calls onSuccess; when the
 * server can't be reached or the answer is not a config, it calls onError and changes nothing.
 */
public final class ConfigLoader {
    /**
     * Used for both the connect and the read timeout, so a stalled server raises an IOException
     * after at most 10000 ms per phase, which load turns into onError.
     */
    private static final int TIMEOUT_MS = 10000;

    private ConfigLoader() {
    }

    /**
     * @param url where the configs are served; null takes the config_url setting
     */
    public static void load(Context context, String packageName, String url, ConfigCallback callback) {
        // The base is joined directly to the package name with no separator added, so the base
        // must end with its own slash; for example "…/configs/" and package "a.b" give
        // "…/configs/a.b.json".
        String address = (url != null ? url : context.getString(R.string.config_url)) + packageName + ".json";
        // Created on the calling thread but bound to the main Looper, so both callbacks run on the
        // main thread whichever thread called load.
        Handler main = new Handler(Looper.getMainLooper());
        new Thread(() -> {
            try {
                String body = fetch(address);
                main.post(() -> {
                    // A JSONException from new JSONObject or from apply returns before onSuccess,
                    // so a bad body ends in onError only.
                    try {
                        apply(new JSONObject(body));
                    } catch (JSONException e) {
                        callback.onError("Bad config from " + address + ": " + e.getMessage());
                        return;
                    }
                    // Reached only when apply finished without throwing.
                    callback.onSuccess();
                });
            } catch (IOException e) {
                // Covers a malformed address, a timeout and a non-200 status from fetch; the
                // message uses the exception's toString, so its class name is included.
                main.post(() -> callback.onError("Can't load " + address + ": " + e));
            }
        }).start();
    }

    /**
     * Returns the whole response body decoded as UTF-8, or throws IOException for any status other
     * than 200; for example a 404 gives the message "HTTP 404".
     */
    private static String fetch(String address) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(address).openConnection();
        connection.setConnectTimeout(TIMEOUT_MS);
        connection.setReadTimeout(TIMEOUT_MS);
        try {
            // getResponseCode sends the request, so connection failures surface here as
            // IOException.
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                throw new IOException("HTTP " + connection.getResponseCode());
            }
            try (InputStream in = connection.getInputStream()) {
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                byte[] buffer = new byte[4096];
                // Copies in 4096-byte chunks until read returns -1 at the end of the stream.
                for (int n; (n = in.read(buffer)) > 0; ) out.write(buffer, 0, n);
                return out.toString(StandardCharsets.UTF_8.name());
            }
        } finally {
            // Runs on every path, including the non-200 throw and read failures, so the connection
            // is always released.
            connection.disconnect();
        }
    }

    /** Reads every value first, so a config with one missing leaves the flags as they were. */
    private static void apply(JSONObject config) throws JSONException {
        // A missing "ads" or "ids" object, or any of the six switches missing or not boolean,
        // throws JSONException here, before any field below is assigned; load reports it through
        // onError.
        JSONObject ads = config.getJSONObject("ads");
        JSONObject ids = config.getJSONObject("ids");
        boolean admob = ads.getBoolean("admob");
        boolean facebook = ads.getBoolean("facebook");
        boolean startApp = ads.getBoolean("startapp");
        boolean nativeAds = ads.getBoolean("native");
        boolean banner = ads.getBoolean("banner");
        boolean interstitial = ads.getBoolean("interstitial");
        // Chained assignment gives every alias of one config value the same boolean, so the names
        // never disagree.
        AdConfig.admobEnabled = AdConfig.adMobEnabled = AdConfig.useAdMob = admob;
        AdConfig.facebookEnabled = AdConfig.useFacebook = facebook;
        AdConfig.startAppEnabled = AdConfig.useStartApp = startApp;
        AdConfig.nativeAdsEnabled = AdConfig.nativeAdEnabled = AdConfig.topAdEnabled = nativeAds;
        AdConfig.nativeBannerEnabled = AdConfig.nativeBannerAdsEnabled = AdConfig.bottomAdEnabled = banner;
        AdFlags.interstitialEnabled = AdFlags.showAdBeforeVerify = AdFlags.showInterstitial = interstitial;
        // The whole ids object replaces the old one rather than merging with it, so an id absent
        // from the new config reads as "" through AdFlags.id afterwards.
        AdFlags.ids = ids;
    }
}
