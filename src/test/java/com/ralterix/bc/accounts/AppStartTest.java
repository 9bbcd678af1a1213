/*
 * Walks the first launch end to end. Building the splash activity shows the consent dialog;
 * agreeing and advancing the clock starts the main activity and finishes the splash. The main
 * activity is then built from that started intent, and each tab is selected in turn, with its
 * title checked and its screen saved.
 */
package com.ralterix.bc.accounts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;

import com.google.android.material.tabs.TabLayout;
import com.ralterix.bc.accounts.dialog.ProtocolDialog;
import com.ralterix.bc.accounts.ui.AccountMainActivity;
import com.ralterix.bc.accounts.ui.SplashActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import app.ledger.ui.ViewIds;

/**
 * The start as a user makes it: the launcher, the consent agreed, the main screen and its tabs.
 * Each screen reached is saved under target/screens.
 */
public class AppStartTest extends AppTest {

    @Test
    public void launcherAgreedOpensMainScreenWithFiveTabs() throws Exception {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof ProtocolDialog);
        screenshot(dialog.getWindow().getDecorView(), "0-consent");

        dialog.findViewById(ViewIds.agreen).performClick();
        // Advancing the main looper by 1.5 s runs anything the splash posted with a delay, before
        // the started intent is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(AccountMainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());

        // Built from the intent the splash started, so the main activity gets the same extras as
        // it would in the app.
        AccountMainActivity main = Robolectric.buildActivity(AccountMainActivity.class, next).setup().get();
        TabLayout tabs = main.findViewById(ViewIds.indicator);
        String[] titles = {"首页", "图表", "+", "账单", "我的"};
        assertEquals(titles.length, tabs.getTabCount());
        for (int i = 0; i < titles.length; i++) {
            assertEquals(titles[i], tabs.getTabAt(i).getText().toString());
            selectTab(main, i);
            screenshot(main.getWindow().getDecorView(), (i + 1) + "-tab");
        }
        // Only the middle "+" tab is checked for an icon.
        assertTrue(tabs.getTabAt(2).getIcon() != null);
    }
}
