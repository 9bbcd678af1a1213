/*
 * Despite its name, this is a fragment built on BaseLazyFragment. createRootView inflates the
 * binding and returns its root. initView then sets the title, hides the back arrow, and wires
 * three rows: one opens the user agreement, one the privacy policy, and one AboutToolActivity.
 * initView reads binding, so it depends on createRootView having run first.
 */
package com.ralterix.bc.accounts.me;

import android.content.Intent;
import android.view.View;

import com.ralterix.bc.accounts.ui.BaseLazyFragment;

import app.ledger.ui.binding.SettingsBinding;

public class SettingsActivity extends BaseLazyFragment {

  private SettingsBinding binding;

  /**
   * The root view comes from createRootView instead of a layout id.
   */
  @Override
  protected int getLayoutId() {
    return 0;
  }

  @Override
  protected View createRootView() {
    binding = SettingsBinding.inflate(getLayoutInflater());
    return binding.getRoot();
  }

  /**
   * Nothing is loaded lazily; all setup happens in initView.
   */
  @Override
  protected void lazyLoad() {

  }

  @Override
  protected void initView() {
    binding.includeTitle.titleTv.setText("设置");
    // Because the arrow is hidden, its listener below only matters if the arrow is shown again. It
    // finishes the host activity, not just this fragment.
    binding.includeTitle.backIv.setVisibility(View.GONE);
    binding.includeTitle.backIv.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        SettingsActivity.this.getActivity().finish();
      }
    });
    binding.userAgreement.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        // The extras use the same keys and values as ProtocolDialog's user agreement link, so both
        // open the same page.
        Intent intent = new Intent(SettingsActivity.this.getActivity(), PolicyActivity.class);
        intent.putExtra("TITLE", "用户协议");
        intent.putExtra("CONTENT", "https://policy.example/agreement/user.html");
        SettingsActivity.this.getActivity().startActivity(intent);
      }
    });
    binding.privacyPolicy.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        Intent intent = new Intent(SettingsActivity.this.getActivity(), PolicyActivity.class);
        intent.putExtra("TITLE", "隐私政策");
        intent.putExtra("CONTENT", "https://policy.example/agreement/privacy.html");
        SettingsActivity.this.getActivity().startActivity(intent);
      }
    });
    binding.about.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        // About carries no extras; AboutToolActivity reads its version from the package manager.
        SettingsActivity.this.getActivity().startActivity(
          new Intent(SettingsActivity.this.getActivity(), AboutToolActivity.class));
      }
    });
  }
}
