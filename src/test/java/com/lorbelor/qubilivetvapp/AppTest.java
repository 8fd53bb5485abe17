/*
 * Static helpers shared by the screen tests. A test serves a config through Host, then either goes
 * the launcher path or builds one screen directly. It then drives views and idles the main looper
 * after each step. ads builds variants of the stub config, and offline and idleFor change the
 * network and the clock that the app sees.
 */
package com.lorbelor.qubilivetvapp;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;

import org.json.JSONObject;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

/** Base of the app's tests: each starts the app from its launcher against the config server. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    /** The stub config with the given ad switches or ids changed, e.g. ads("admob", false, "fb_native", ""). */
    static JSONObject ads(Object... changes) throws Exception {
        JSONObject config = Host.stubConfig();
        // Changes come in name/value pairs. A Boolean goes into the "ads" object and anything else
        // into "ids", so ads("admob", false, "fb_native", "") sets ads.admob to false and
        // ids.fb_native to "". An odd count throws on changes[i + 1].
        for (int i = 0; i < changes.length; i += 2) {
            config.getJSONObject(changes[i + 1] instanceof Boolean ? "ads" : "ids").put((String) changes[i], changes[i + 1]);
        }
        return config;
    }

    /** Loads the config through the launcher activity, then opens the screen. */
    static Activity open(Class<? extends Activity> screen, JSONObject config) throws Exception {
        // The launcher path runs first so the splash has loaded the config into the app. The
        // requested screen is then built straight from its own intent, skipping the app's
        // navigation to it.
        startWith(config);
        Activity activity = Host.start(new Intent(RuntimeEnvironment.getApplication(), screen));
        idle();
        return activity;
    }

    /** Serves the config, launches the app and returns the start screen that the splash opens. */
    static Activity startWith(JSONObject config) throws Exception {
        Host.serve(config);
        return Host.launch();
    }

    static Activity open(Class<? extends Activity> screen) throws Exception {
        return open(screen, Host.stubConfig());
    }

    static Activity start() throws Exception {
        return startWith(Host.stubConfig());
    }

    static void offline() {
        ConnectivityManager manager = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network info, the app's connectivity checks see no connection for the
        // rest of the test.
        shadowOf(manager).setActiveNetworkInfo(null);
    }

    static void idle() {
        // An always-true condition makes waitUntil idle the main looper once and return.
        Host.waitUntil(() -> true);
    }

    static void idleFor(long millis) {
        // Moves the paused main looper's clock forward and runs the messages that fall due, so the
        // app's timed delays pass without real waiting.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    static void click(Activity activity, int id) {
        // findViewById gives null for an id that is not in the current layout, so a wrong id fails
        // here with a NullPointerException.
        activity.findViewById(id).performClick();
        idle();
    }

    static Dialog latestDialog() {
        return ShadowDialog.getLatestDialog();
    }

    static boolean shown(Activity activity, int id) {
        return activity.findViewById(id).getVisibility() == View.VISIBLE;
    }
}
