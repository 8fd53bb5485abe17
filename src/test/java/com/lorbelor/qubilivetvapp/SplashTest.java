/*
 * Covers the splash that fetches the remote config. A good config leads to the start screen and
 * sets the static AdConfig switches. A stopped server, or a config without "ids", brings up a
 * dialog titled with the app name. Its positive button retries the load and its negative button,
 * Exit, finishes the splash.
 */
package com.lorbelor.qubilivetvapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.DialogInterface;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.lorbelor.dataactivity.SplashActivity;
import com.lorbelor.dataactivity.StartActivity;
import com.lorbelor.qubilivetvapp.ads.AdConfig;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;

/** The splash loads the remote config, then opens the start screen; a failed load offers Retry and Exit. */
public class SplashTest extends AppTest {
    @Test
    public void loadsConfigThenOpensStartScreen() throws Exception {
        // admob false must clear all three AdMob switches while both Facebook switches stay on
        // from the stub config.
        Activity start = startWith(ads("admob", false));
        assertTrue(start instanceof StartActivity);
        assertFalse(AdConfig.admobEnabled || AdConfig.adMobEnabled || AdConfig.useAdMob);
        assertTrue(AdConfig.facebookEnabled && AdConfig.useFacebook);
    }

    private static AlertDialog oops() {
        // The failure arrives after the request fails on a background thread, so the test polls
        // until the dialog shows.
        Host.waitUntil(() -> latestDialog() != null && latestDialog().isShowing());
        return (AlertDialog) latestDialog();
    }

    @Test
    public void serverDownShowsOopsAndRetryLoadsAgain() throws Exception {
        // Serving first fixes the folder and port; stopping leaves nothing listening there, so the
        // splash's load fails.
        Host.serve(Host.stubConfig());
        Host.stopServer();
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        AlertDialog dialog = oops();
        assertEquals("TV Links", ((TextView) dialog.findViewById(androidx.appcompat.R.id.alertTitle)).getText().toString());
        assertEquals("Exit", dialog.getButton(DialogInterface.BUTTON_NEGATIVE).getText().toString());

        // The server is restarted before Retry so the second load succeeds. Only the start
        // screen's intent is read, not built.
        Host.serve(Host.stubConfig());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertEquals(StartActivity.class.getName(), Host.nextIntent().getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void exitClosesTheTask() throws Exception {
        Host.serve(Host.stubConfig());
        Host.stopServer();
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        oops().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        idle();
        assertTrue(splash.isFinishing());
    }

    @Test
    public void configWithoutIdsIsAnErrorAndChangesNoFlag() throws Exception {
        // A full good load runs first, leaving admobEnabled on from the stub config.
        start();
        JSONObject broken = ads("admob", false);
        broken.remove("ids");
        Host.serve(broken);
        // The splash is built directly, since Host.launch would wait for a started activity that a
        // failed load never starts.
        Robolectric.buildActivity(SplashActivity.class).setup();
        oops();
        // The broken config asked for admob false, so a flag still on shows that nothing from it
        // was applied.
        assertTrue(AdConfig.admobEnabled);
    }
}
