/*
 * Modal agreement dialog that cannot be closed by touching outside it. Both constructors call
 * initViews, which inflates the layout and wires four views. Agree and disagree each dismiss the
 * dialog first and then call the listener, if one is set. The two link views open PolicyActivity,
 * passing a TITLE extra and a CONTENT web address that the activity loads.
 */
package com.ralterix.bc.accounts.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;

import com.ralterix.bc.accounts.me.PolicyActivity;

import app.ledger.ui.ViewIds;
import app.ledger.ui.LayoutIds;

public class ProtocolDialog extends Dialog {

  /**
   * Kept for inflating the layout and starting PolicyActivity from the link clicks.
   */
  private Context context;
  private ProtocolListener listener;

  /**
   * The listener is read at click time, so setting it any time before a click works. A null
   * listener means the buttons only dismiss.
   */
  public void setListener(ProtocolListener listener) {
    this.listener = listener;
  }

  public ProtocolDialog(Context context) {
    super(context);

    this.context = context;
    initViews();
  }

  private void initViews() {
    setCanceledOnTouchOutside(false);

    View view = LayoutInflater.from(context).inflate(LayoutIds.dialog_protocol_layout, null);
    setContentView(view);

    view.findViewById(ViewIds.agreen).setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        // The dialog is dismissed before the callback runs, so the callback sees it already
        // closed.
        ProtocolDialog.this.dismiss();

        if (listener != null) {
          listener.onAgree();
        }
      }
    });
    view.findViewById(ViewIds.not_agreen).setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        ProtocolDialog.this.dismiss();

        if (listener != null) {
          listener.onDisagree();
        }
      }
    });
    view.findViewById(ViewIds.protocol_url_1).setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        // The extra keys must match the ones PolicyActivity reads.
        Intent intent = new Intent(context, PolicyActivity.class);
        intent.putExtra("TITLE", "隐私政策");
        intent.putExtra("CONTENT", "https://policy.example/agreement/privacy.html");
        context.startActivity(intent);
      }
    });
    view.findViewById(ViewIds.protocol_url_2).setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        Intent intent = new Intent(context, PolicyActivity.class);
        intent.putExtra("TITLE", "用户协议");
        intent.putExtra("CONTENT", "https://policy.example/agreement/user.html");
        context.startActivity(intent);
      }
    });
  }

  /**
   * Same wiring as the one-argument constructor, but with an explicit dialog theme.
   */
  public ProtocolDialog(Context context, int themeResId) {
    super(context, themeResId);

    this.context = context;
    initViews();
  }

  public interface ProtocolListener {
    void onAgree();
    void onDisagree();
  }
}
