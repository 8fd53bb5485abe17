/*
 * Tests the start screen reached through launcher and splash. Start opens the menu when online and
 * shows a no-internet dialog offline. A first Back only shows a snackbar. A second Back soon after
 * opens ExitActivity, which finishes itself once 2000 ms of looper time have passed.
 */
package com.lorbelor.qubilivetvapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.widget.TextView;

import com.lorbelor.dataactivity.MenuActivity;

import org.junit.Test;

/** The start screen opens the menu when online, and Back twice exits through the rewarded ad. */
public class StartTest extends AppTest {
    @Test
    public void startOpensMenuWhenOnline() throws Exception {
        Activity start = start();
        click(start, R.id.btn_start);
        assertEquals(MenuActivity.class.getName(), Host.nextIntent().getComponent().getClassName());
    }

    @Test
    public void offlineStartShowsNoInternetDialogUntilOk() throws Exception {
        Activity start = start();
        offline();
        click(start, R.id.btn_start);
        Dialog dialog = latestDialog();
        assertTrue(dialog.isShowing());
        // Checked on this activity's own shadow: the offline click queued no intent.
        assertNull(shadowOf(start).peekNextStartedActivity());
        dialog.findViewById(R.id.btnOk).performClick();
        assertFalse(dialog.isShowing());
    }

    private static String snackbar(Activity activity) {
        TextView text = activity.findViewById(com.google.android.material.R.id.snackbar_text);
        // The snackbar's text view exists only while a snackbar is shown, so null means none.
        return text == null ? null : text.getText().toString();
    }

    @Test
    public void backTwiceWithinASecondExits() throws Exception {
        Activity start = start();
        start.onBackPressed();
        idle();
        assertEquals("Please click BACK again to exit", snackbar(start));
        assertFalse(start.isFinishing());

        start.onBackPressed();
        // The second press finishes the start screen and starts ExitActivity, which stays open
        // until its delay runs out.
        Activity exit = Host.next();
        assertTrue(exit instanceof ExitActivity);
        assertTrue(start.isFinishing());
        assertFalse(exit.isFinishing());
        idleFor(2000);
        assertTrue(exit.isFinishing());
    }

    @Test
    public void backAfterTheSecondOnlyWarnsAgain() throws Exception {
        Activity start = start();
        start.onBackPressed();
        // After 1000 ms of looper time, a second press counts as outside the window and only warns
        // again.
        idleFor(1000);
        start.onBackPressed();
        idle();
        assertFalse(start.isFinishing());
        assertNull(shadowOf(start).peekNextStartedActivity());
    }
}
