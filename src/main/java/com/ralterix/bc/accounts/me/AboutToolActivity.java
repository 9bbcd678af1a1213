/*
 * Screen that shows a fixed title and this app's version name. The back arrow in the included
 * title bar finishes the activity. The version text is the package's versionName with a leading
 * "V".
 */
package com.ralterix.bc.accounts.me;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import app.ledger.ui.binding.ActivityAboutTool;

public class AboutToolActivity extends AppCompatActivity {

  private ActivityAboutTool binding;

  /**
   * Looks up PackageInfo for this app's own package name with flags 0 and returns its versionName.
   */
  private String getVersionName(Context context) {
    PackageManager manager = context.getPackageManager();
    PackageInfo info = null;
    try {
      info = manager.getPackageInfo(context.getPackageName(), 0);
    } catch (PackageManager.NameNotFoundException e) {
      e.printStackTrace();
    }
    return info.versionName;
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    binding = ActivityAboutTool.inflate(getLayoutInflater());
    setContentView(binding.getRoot());

    binding.includeTitle.backIv.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        AboutToolActivity.this.finish();
      }
    });
    binding.includeTitle.titleTv.setText("关于我们");
    // For example, a versionName of 1.2.0 is shown as V1.2.0.
    binding.versionTv.setText("V" + getVersionName(this));
  }
}
