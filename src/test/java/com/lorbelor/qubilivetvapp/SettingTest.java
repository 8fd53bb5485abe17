/*
 * Opens the settings and update screens directly after the splash has loaded the stub config.
 * Their AlertDialogs are driven through the latest shown dialog. The tests cover the remove-ads
 * question leading to a rewarded ad and a toast, the rate, privacy, share and developer links, the
 * version fields, and the lines the app logs under the "Analytics" tag.
 */
package com.lorbelor.qubilivetvapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.lorbelor.dataactivity.SettingActivity;
import com.lorbelor.dataactivity.UpdateActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

/** Settings, the update screen and screen logging. */
public class SettingTest extends AppTest {
    private static AlertDialog dialog() {
        // The latest dialog must be an androidx AlertDialog, or the cast throws.
        return (AlertDialog) latestDialog();
    }

    private static void press(int button) {
        // Clicks the dialog button, then idles so the button's listener work runs before the
        // asserts.
        dialog().getButton(button).performClick();
        idle();
    }

    @Test
    public void removeAdsAsksThenThanksAfterTheRewardedAd() throws Exception {
        Activity setting = open(SettingActivity.class);
        click(setting, R.id.btn_remove_ads);
        assertEquals("Do you want to remove ads?", ((TextView) dialog().findViewById(android.R.id.message)).getText().toString());
        press(DialogInterface.BUTTON_NEGATIVE);
        assertFalse(dialog().isShowing());
        // No toast exists yet in this test, so null proves that No made none.
        assertNull(ShadowToast.getTextOfLatestToast());

        click(setting, R.id.btn_remove_ads);
        press(DialogInterface.BUTTON_POSITIVE);
        // The thanks toast comes only after the rewarded ad finishes, which can take more than one
        // idle, so the test polls.
        Host.waitUntil(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("Congratulations ads will remove in 24 hour", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void rateOpensTheStorePageAndPrivacyItsPage() throws Exception {
        Activity setting = open(SettingActivity.class);
        click(setting, R.id.btn_rate);
        press(DialogInterface.BUTTON_POSITIVE);
        assertEquals("https://play.google.com/store/apps/details?id=com.lorbelor.qubilivetvapp", Host.nextIntent().getDataString());
        click(setting, R.id.btn_rate);
        press(DialogInterface.BUTTON_NEGATIVE);
        assertFalse(dialog().isShowing());
        // With checkActivities on, no activity takes the store link and startActivity throws.
        // Rate-Yes must then start nothing. It is switched off again so the later links are
        // recorded.
        shadowOf(setting.getApplication()).checkActivities(true);
        click(setting, R.id.btn_rate);
        press(DialogInterface.BUTTON_POSITIVE);
        assertNull(shadowOf(setting.getApplication()).peekNextStartedActivity());
        shadowOf(setting.getApplication()).checkActivities(false);

        click(setting, R.id.btn_privacy);
        assertEquals("https://example.com/privacy-policy", Host.nextIntent().getDataString());
        click(setting, R.id.btn_share);
        assertEquals(Intent.ACTION_CHOOSER, Host.nextIntent().getAction());
        click(setting, R.id.btn_more);
        assertEquals("https://play.google.com/store/apps/developer?id=Example+Developer", Host.nextIntent().getDataString());
    }

    @Test
    public void updateShowsVersionAndName() throws Exception {
        Activity update = open(UpdateActivity.class);
        // Version code 1 and name 1.0 come from the app's build, and the name line has an "App
        // Name : " prefix.
        assertEquals("1", ((TextView) update.findViewById(R.id.versionCode)).getText().toString());
        assertEquals("1.0", ((TextView) update.findViewById(R.id.versionName)).getText().toString());
        assertEquals("App Name : TV Links", ((TextView) update.findViewById(R.id.appname)).getText().toString());
    }

    @Test
    public void screensAndEventsAreLogged() throws Exception {
        Activity setting = open(SettingActivity.class);
        Host.start(new Intent(setting, GenresActivity.class));
        List<String> logged = new ArrayList<>();
        // Gathers every "Analytics" message once both screens are built. Both expected lines must
        // appear, in any order.
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("Analytics")) logged.add(item.msg);
        assertTrue(logged.contains("screen_view: Setting"));
        assertTrue(logged.contains("event: List"));
    }
}
