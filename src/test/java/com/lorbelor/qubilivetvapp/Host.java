/*
 * Plays the device's part for the tests. It serves the config JSON from a temp folder through a
 * python3 http.server child process on the port of config_url. It also turns the intents the app
 * starts into built activities. serve must come before launch so the splash finds the server.
 * launch, next and nextIntent all wait through waitUntil, which pumps the main looper. folder and
 * server are static and shared by every test in the JVM. stopServer ends the process, and the next
 * serve starts a new one.
 */
package com.lorbelor.qubilivetvapp;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Looper;

import org.json.JSONObject;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowApplication;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.function.BooleanSupplier;

/**
 * The host's part for the tests: the config server replacement of stubs/ (python3's http.server
 * over a folder) on the port of the app's config_url setting, and starting the screens that the
 * app asks for, as Android would.
 */
public final class Host {
    /**
     * Same file name under stubs/config-server and in the served folder, so the app requests it by
     * this name.
     */
    static final String CONFIG = "com.lorbelor.qubilivetvapp.json";
    private static Path folder;
    private static Process server;

    private Host() {
    }

    /** The config that stubs/config-server holds. */
    static JSONObject stubConfig() throws Exception {
        return new JSONObject(new String(Files.readAllBytes(Paths.get("stubs/config-server", CONFIG)), StandardCharsets.UTF_8));
    }

    /** Serves this config from now on, starting the server if it is not running. */
    static void serve(JSONObject config) throws Exception {
        // The folder is made once per JVM and the file is rewritten on every call, so a running
        // server hands out the new config on its next request without a restart.
        if (folder == null) folder = Files.createTempDirectory("config-server");
        Files.write(folder.resolve(CONFIG), config.toString().getBytes(StandardCharsets.UTF_8));
        if (server != null) return;
        int port = URI.create(RuntimeEnvironment.getApplication().getString(R.string.config_url)).getPort();
        // Output is discarded rather than piped, so the child never stalls on an unread pipe.
        server = new ProcessBuilder("python3", "-m", "http.server", String.valueOf(port), "--bind", "127.0.0.1",
                "--directory", folder.toString()).redirectErrorStream(true).redirectOutput(ProcessBuilder.Redirect.DISCARD).start();
        // Every server start adds one more hook; a hook that finds server already null returns at
        // once.
        Runtime.getRuntime().addShutdownHook(new Thread(Host::stopServer));
        // Polls with 200 ms connect attempts until the port accepts. It gives up with an
        // AssertionError after waitUntil's 10 s.
        waitUntil(() -> {
            try (Socket socket = new Socket()) {
                socket.connect(new InetSocketAddress("127.0.0.1", port), 200);
                return true;
            } catch (IOException e) {
                return false;
            }
        });
    }

    static void stopServer() {
        if (server == null) return;
        server.destroy();
        try {
            // Waits for the process to exit so a later serve does not start a second server while
            // the old one still holds the port.
            server.waitFor();
        } catch (InterruptedException e) {
            // Keeps the interrupt flag; server is still cleared below.
            Thread.currentThread().interrupt();
        }
        server = null;
    }

    /** Starts the manifest's launcher activity as the launcher would, and returns the screen it opens. */
    static Activity launch() {
        Context app = RuntimeEnvironment.getApplication();
        // An implicit MAIN/LAUNCHER intent limited to this package resolves to the manifest's
        // launcher activity. If none exists, launcher is null and the next line throws.
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
        ResolveInfo launcher = app.getPackageManager().resolveActivity(main, 0);
        start(main.setClassName(app, launcher.activityInfo.name));
        // Returns the screen the launcher activity starts, not the launcher itself, e.g. the start
        // screen that the splash opens.
        return next();
    }

    /** Creates and shows the activity that the intent names. */
    static Activity start(Intent intent) {
        try {
            // The intent must name a component; an intent with only an action gives null here and
            // throws. asSubclass rejects classes that are not activities.
            Class<? extends Activity> screen = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            // setup takes the activity through create, start, resume and visible, as a real start
            // would.
            return Robolectric.buildActivity(screen, intent).setup().get();
        } catch (ClassNotFoundException e) {
            // A missing class becomes a test failure rather than a checked exception.
            throw new AssertionError(e);
        }
    }

    /** Waits for the app to start an activity, then starts it. */
    static Activity next() {
        return start(nextIntent());
    }

    /** Waits for the app to start an activity and returns its intent. */
    static Intent nextIntent() {
        ShadowApplication app = shadowOf(RuntimeEnvironment.getApplication());
        // peek only looks; getNextStartedActivity then removes the intent. Each started intent is
        // handed out once, and the next call waits for a later one.
        waitUntil(() -> app.peekNextStartedActivity() != null);
        return app.getNextStartedActivity();
    }

    /** Runs the main looper (and lets background work go on) until the condition holds; 10 s at most. */
    static void waitUntil(BooleanSupplier condition) {
        // Deadline in wall-clock time, because background work such as the config request runs on
        // real threads.
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            // Pending main-looper work runs before every check, and background threads progress
            // during the 10 ms sleeps.
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) return;
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out");
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }
}
