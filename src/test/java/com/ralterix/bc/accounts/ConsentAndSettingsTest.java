/*
 * Checks that the consent choice carries over to the next start within a test, and that the policy
 * and about pages open with the right content. Each start builds a new splash activity and
 * advances the main looper 1.5 seconds, so any delayed activity start has been recorded. Settings
 * rows are found on the pager's page for tab 4 and clicked through open, which returns the intent
 * each click started.
 */
package com.ralterix.bc.accounts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;

import com.ralterix.bc.accounts.me.AboutToolActivity;
import com.ralterix.bc.accounts.me.PolicyActivity;
import com.ralterix.bc.accounts.ui.AccountMainActivity;
import com.ralterix.bc.accounts.ui.SplashActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import app.ledger.ui.ViewIds;

/**
 * The consent at start, the policy pages, settings and about.
 */
public class ConsentAndSettingsTest extends AppTest {

    private static SplashActivity startSplash() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Lets the work the splash posts with a delay run, so the started activity, if any, is
        // recorded.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        return splash;
    }

    /** Clicks the view and returns the activity this started. */
    private static Intent open(Activity from, View view) {
        view.performClick();
        // getNextStartedActivity removes the intent it returns, so each call sees only starts made
        // since the previous call.
        return shadowOf(from).getNextStartedActivity();
    }

    @Test
    public void disagreeClosesAndTheNextStartAsksAgain() {
        SplashActivity splash = startSplash();
        Dialog first = ShadowDialog.getLatestDialog();
        first.findViewById(ViewIds.not_agreen).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        assertTrue(splash.isFinishing());
        // Disagreeing finishes the splash without starting any activity.
        assertNull(shadowOf(splash).getNextStartedActivity());

        startSplash();
        Dialog again = ShadowDialog.getLatestDialog();
        // A different dialog object shows that the second start asked again rather than reusing
        // the first dialog.
        assertNotSame(first, again);
        assertTrue(again.isShowing());
    }

    @Test
    public void agreedOnceTheNextStartGoesStraightToMain() {
        startSplash();
        Dialog first = ShadowDialog.getLatestDialog();
        first.findViewById(ViewIds.agreen).performClick();

        SplashActivity splash = startSplash();
        // The latest dialog is still the first one, so the second start showed no dialog and went
        // straight to the main activity.
        assertSame(first, ShadowDialog.getLatestDialog());
        assertEquals(AccountMainActivity.class.getName(),
                shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void policyLinksAndRowsOpenTheirPage() throws Exception {
        SplashActivity splash = startSplash();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Both links in the consent dialog are clicked first, so their intents can be compared
        // with those of the settings rows.
        Intent privacy = open(splash, dialog.findViewById(ViewIds.protocol_url_1));
        Intent user = open(splash, dialog.findViewById(ViewIds.protocol_url_2));
        AccountMainActivity main = startMain();
        selectTab(main, 4);
        View settings = page(main, 4);
        // Each pair holds the dialog's intent and the settings row's intent for one document; the
        // dialog's intent is the reference for CONTENT.
        Intent[][] pairs = {{privacy, open(main, settings.findViewById(ViewIds.privacy_policy))},
                {user, open(main, settings.findViewById(ViewIds.user_agreement))}};
        String[] titles = {"隐私政策", "用户协议"};
        for (int i = 0; i < pairs.length; i++) {
            for (Intent intent : pairs[i]) {
                assertEquals(PolicyActivity.class.getName(), intent.getComponent().getClassName());
                assertEquals(titles[i], intent.getStringExtra("TITLE"));
                // Both entry points must pass identical content, e.g. the settings row for the
                // user agreement must carry the same CONTENT as the dialog's second link.
                assertEquals(pairs[i][0].getStringExtra("CONTENT"), intent.getStringExtra("CONTENT"));
            }
        }

        // Built from the user-agreement intent; the page's title must show TITLE and its web view
        // must load CONTENT as its URL.
        PolicyActivity page = Robolectric.buildActivity(PolicyActivity.class, user).setup().get();
        assertEquals("用户协议", text(page.getWindow().getDecorView(), ViewIds.title));
        WebView web = page.findViewById(ViewIds.web_view);
        assertEquals(user.getStringExtra("CONTENT"), shadowOf(web).getLastLoadedUrl());
        page.findViewById(ViewIds.back).performClick();
        assertTrue(page.isFinishing());
    }

    @Test
    public void aboutShowsTheVersionName() throws Exception {
        AccountMainActivity main = startMain();
        selectTab(main, 4);
        Intent intent = open(main, page(main, 4).findViewById(ViewIds.about));
        assertEquals(AboutToolActivity.class.getName(), intent.getComponent().getClassName());
        AboutToolActivity about = Robolectric.buildActivity(AboutToolActivity.class, intent).setup().get();
        String version = about.getPackageManager().getPackageInfo(about.getPackageName(), 0).versionName;
        // Pins the version name the build declares; the about screen must show it with a "V"
        // prefix, e.g. "V1.0".
        assertEquals("1.0", version);
        assertEquals("V" + version, text(about.getWindow().getDecorView(), ViewIds.versionTv));
        assertEquals("关于我们", text(about.getWindow().getDecorView(), ViewIds.title_tv));
        about.findViewById(ViewIds.backIv).performClick();
        assertTrue(about.isFinishing());
    }
}
