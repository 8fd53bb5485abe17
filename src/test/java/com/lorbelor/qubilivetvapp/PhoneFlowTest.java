/*
 * Walks the phone sign-in path one screen at a time, each built directly after the stub config has
 * loaded. The path covers number entry, a code screen whose six-second countdown posts a
 * notification and fills in a four-digit code, the list screen, and three link screens that open
 * short URLs. Refusals are checked through the latest toast and an empty queue of started
 * activities. Link clicks are also checked offline and with startActivity failing.
 */
package com.lorbelor.qubilivetvapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/** Phone number, verification, the list and the link screens. */
public class PhoneFlowTest extends AppTest {
    /**
     * Sets the text directly, without key events.
     */
    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    @Test
    public void tenCharactersOpenVerificationAndOthersAreRefused() throws Exception {
        Activity phone = open(PhoneActivity.class);
        // Nine digits, one short of the ten the screen accepts.
        type(phone, R.id.entermobile, "987654321");
        click(phone, R.id.btn_login);
        assertEquals("Please Enter 10 Digit Mobile Number", ShadowToast.getTextOfLatestToast());
        // Nothing is queued, because open built the phone screen itself and the launcher's intent
        // was already consumed.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity());

        type(phone, R.id.entermobile, "9876543210");
        click(phone, R.id.btn_login);
        assertTrue(Host.next() instanceof PhoneVerifyActivity);
        assertTrue(phone.isFinishing());
    }

    @Test
    public void codeArrivesAfterSixSecondsAndVerifies() throws Exception {
        Activity verify = open(PhoneVerifyActivity.class);
        TextView timer = verify.findViewById(R.id.timer);
        // The countdown starts at 6 and reads 0 once 6000 ms of looper time have passed.
        assertEquals("6", timer.getText().toString());
        idleFor(6000);
        assertEquals("0", timer.getText().toString());

        NotificationManager manager = (NotificationManager) verify.getSystemService(Context.NOTIFICATION_SERVICE);
        List<Notification> notifications = shadowOf(manager).getAllNotifications();
        // Exactly one notification. Its text must carry the same four digits that the app wrote
        // into enterOtp.
        assertEquals(1, notifications.size());
        String code = ((EditText) verify.findViewById(R.id.enterOtp)).getText().toString();
        assertTrue(code.matches("\\d{4}"));
        assertEquals("Otp Received", notifications.get(0).extras.getString(Notification.EXTRA_TITLE));
        assertEquals("Your Otp is " + code, notifications.get(0).extras.getString(Notification.EXTRA_TEXT));

        click(verify, R.id.angry_btn2);
        assertEquals("Verify Successfully", ShadowToast.getTextOfLatestToast());
        assertTrue(Host.next() instanceof ListActivity);
    }

    @Test
    public void wrongCodeIsRefused() throws Exception {
        Activity verify = open(PhoneVerifyActivity.class);
        idleFor(6000);
        // Replaces the filled-in code with "x", which the screen refuses.
        type(verify, R.id.enterOtp, "x");
        click(verify, R.id.angry_btn2);
        assertEquals("Otp not valid", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity());
    }

    @Test
    public void listButtonsOpenTheirScreens() throws Exception {
        Activity list = open(ListActivity.class);
        int[] buttons = {R.id.popular, R.id.genres, R.id.collecation};
        Class<?>[] screens = {PopularActivity.class, GenresActivity.class, CollectionActivity.class};
        // Buttons and screens pair by index. Each intent must carry data "coutlai" and a value of
        // index + 1, e.g. genres gives 2.
        for (int i = 0; i < 3; i++) {
            click(list, buttons[i]);
            // Only the intent is read and no screen is built, so list stays the screen being
            // clicked.
            Intent intent = Host.nextIntent();
            assertEquals(screens[i].getName(), intent.getComponent().getClassName());
            assertEquals("coutlai", intent.getStringExtra("data"));
            assertEquals(i + 1, intent.getIntExtra("value", 0));
        }
    }

    @Test
    public void linkButtonsOpenTheirLinksWhenOnline() throws Exception {
        Activity popular = open(PopularActivity.class);
        click(popular, R.id.mostpopular);
        assertEquals("http://shortlinks.example/most-popular", Host.nextIntent().getDataString());
        // The other link screens are built directly from explicit intents, with popular as the
        // context.
        Activity genres = Host.start(new Intent(popular, GenresActivity.class));
        click(genres, R.id.horror);
        assertEquals("http://tiny.cc/bwy1rz", Host.nextIntent().getDataString());
        Activity collection = Host.start(new Intent(popular, CollectionActivity.class));
        click(collection, R.id.cultclassics);
        Intent view = Host.nextIntent();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("http://tiny.cc/0ta2rz", view.getDataString());

        // Every earlier intent was consumed by nextIntent, so a null peek proves the offline click
        // started nothing.
        offline();
        click(collection, R.id.cultclassics);
        assertTrue(latestDialog().isShowing());
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity());
    }

    @Test
    public void linkButtonsDoNothingWhenNoAppOpensLinks() throws Exception {
        Activity popular = open(PopularActivity.class);
        Activity genres = Host.start(new Intent(popular, GenresActivity.class));
        Activity collection = Host.start(new Intent(popular, CollectionActivity.class));
        // With checkActivities on, startActivity throws ActivityNotFoundException when no activity
        // takes the intent. The test passing means each screen handles that and records nothing.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        click(popular, R.id.mostpopular);
        click(genres, R.id.horror);
        click(collection, R.id.cultclassics);
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity());
    }
}
