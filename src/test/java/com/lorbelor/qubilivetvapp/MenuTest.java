/*
 * Checks the menu reached by the app's own path (launcher, splash, start screen, Start button) and
 * the second menu it opens. The tests cover the timed swap of the progress row for promo buttons,
 * the offline dialog, the share chooser, the store links, the screens each button starts, and Back
 * finishing each menu.
 */
package com.lorbelor.qubilivetvapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import com.lorbelor.dataactivity.SettingActivity;
import com.lorbelor.dataactivity.UpdateActivity;

import org.junit.Test;

/** The menu and the second menu. */
public class MenuTest extends AppTest {
    static Activity menu() throws Exception {
        // The start screen's Start click records an intent, and Host.next builds the menu from it.
        Activity start = start();
        click(start, R.id.btn_start);
        return Host.next();
    }

    @Test
    public void promoButtonsReplaceTheProgressRowAfterFourSeconds() throws Exception {
        Activity menu = menu();
        // Right after setup the progress row shows; 4000 ms of looper time must be enough for the
        // swap.
        assertTrue(shown(menu, R.id.ll_progress));
        assertFalse(shown(menu, R.id.ll_promo_buttons));
        idleFor(4000);
        assertFalse(shown(menu, R.id.ll_progress));
        assertTrue(shown(menu, R.id.ll_promo_buttons));
    }

    @Test
    public void startOpensSecondMenuAndOfflineShowsDialog() throws Exception {
        Activity menu = menu();
        click(menu, R.id.btn_start);
        assertTrue(Host.next() instanceof SmenuActivity);

        // The same menu is reused offline, so this second click shows the dialog and starts
        // nothing; btnOk belongs to that dialog's layout.
        offline();
        click(menu, R.id.btn_start);
        assertTrue(latestDialog().isShowing());
        assertTrue(latestDialog().findViewById(R.id.btnOk) != null);
    }

    @Test
    public void shareOffersTheStoreLinkAndMoreOpensTheDeveloperPage() throws Exception {
        Activity menu = menu();
        click(menu, R.id.btn_share);
        // Share goes through a chooser whose EXTRA_INTENT carries the subject and text.
        Intent chooser = Host.nextIntent();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("TV Links", share.getStringExtra(Intent.EXTRA_SUBJECT));
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains("https://play.google.com/store/apps/details?id=com.lorbelor.qubilivetvapp"));

        click(menu, R.id.btn_more);
        assertEquals("https://play.google.com/store/apps/developer?id=Example+Developer", Host.nextIntent().getDataString());
    }

    @Test
    public void backLeavesTheMenu() throws Exception {
        Activity menu = menu();
        menu.onBackPressed();
        // Back may finish through posted work, so the test polls for isFinishing instead of
        // checking once.
        Host.waitUntil(menu::isFinishing);
    }

    @Test
    public void secondMenuOpensPhoneSettingsAndUpdate() throws Exception {
        Activity menu = menu();
        click(menu, R.id.btn_start);
        Activity smenu = Host.next();
        // smenu stays the current screen; each click's intent is consumed by Host.next before the
        // next click.
        click(smenu, R.id.btn_start1);
        assertTrue(Host.next() instanceof PhoneActivity);
        click(smenu, R.id.btn_setting);
        assertTrue(Host.next() instanceof SettingActivity);
        click(smenu, R.id.btn_update);
        assertTrue(Host.next() instanceof UpdateActivity);
        smenu.onBackPressed();
        Host.waitUntil(smenu::isFinishing);
    }
}
