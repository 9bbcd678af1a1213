/*
 * Shows a splash layout and then opens the main screen. On first launch a protocol dialog appears
 * first. Agreeing stores a preference flag and continues, while disagreeing closes the app screen.
 * When the flag is already stored, the delayed navigation starts right away.
 */
package com.ralterix.bc.accounts.ui;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;

import androidx.appcompat.app.AppCompatActivity;

import com.ralterix.bc.accounts.dialog.ProtocolDialog;
import com.ralterix.bc.accounts.utils.SPUtil;

import app.ledger.ui.LayoutIds;
import app.ledger.ui.StyleIds;

public class SplashActivity extends AppCompatActivity {
    /**
     * Runs the delayed navigation. Pending posts are cleared in onDestroy.
     */
    private final Handler handler = new Handler();


    /**
     * Opens the main screen after 1.5 s and finishes the splash, so Back does not return to it.
     * Leaving the splash before then cancels it in onDestroy.
     */
    private void navigateToMain() {
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                Intent mainIntent = new Intent(SplashActivity.this, AccountMainActivity.class);
                startActivity(mainIntent);
                finish();
            }
        }, 1500L); // 1.5秒后进入主界面
    }

    private void showProtocolDialog() {
        ProtocolDialog dialog = new ProtocolDialog(this, StyleIds.dialog);
        dialog.show();
        dialog.setListener(new ProtocolDialog.ProtocolListener() {
            @Override
            public void onAgree() {
                // Stores the agreement under the same key that onCreate reads, so the dialog is
                // skipped on later launches.
                SPUtil.getInstance(SplashActivity.this).edit().put("isAgressment", true);
                navigateToMain();
            }

            @Override
            public void onDisagree() {
                // Disagreeing finishes the splash without opening the main screen.
                finish();
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.activity_splash); // 设置启动页布局

        // The flag defaults to false, so a fresh install always shows the dialog.
        boolean isAgreed = SPUtil.getInstance(this).edit().getBoolean("isAgressment", false);
        if (!isAgreed) {
            showProtocolDialog();
        } else {
            navigateToMain();
        }
    }

    @Override
    protected void onDestroy() {
        // Passing null removes every pending callback and message, including the navigation
        // runnable.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }
}
