/*
 * Shows the title from the TITLE extra and loads the CONTENT extra as a URL in a WebView.
 * ProtocolDialog and SettingsActivity start it with both extras.
 */
package com.ralterix.bc.accounts.me;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import app.ledger.ui.binding.PolicyBinding;

public class PolicyActivity extends AppCompatActivity {

  private PolicyBinding binding;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    binding = PolicyBinding.inflate(getLayoutInflater());
    setContentView(binding.getRoot());

    Intent intent = getIntent();
    // Callers must supply both TITLE and CONTENT, because each value is used directly.
    String title = intent.getStringExtra("TITLE").toString();
    String content = intent.getStringExtra("CONTENT").toString();

    binding.title.setText(title);
    binding.webView.loadUrl(content);

    binding.back.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        PolicyActivity.this.finish();
      }
    });
  }
}
