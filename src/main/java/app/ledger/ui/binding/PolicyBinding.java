/*
 * Wraps the activity_policy screen: a back button, a title text and a WebView. inflate builds the
 * layout and passes its root to bind, which finds the three views in order and returns the
 * binding, or throws NullPointerException with the resource name of the first missing one.
 */
package app.ledger.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.ledger.ui.LayoutIds;
import app.ledger.ui.ViewIds;

/**
 * Layout 的 ViewBinding
 * 对应 layout: activity_policy
 */
public final class PolicyBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView back;
    @NonNull
    public final TextView title;
    @NonNull
    public final WebView webView;

    private PolicyBinding(
            @NonNull LinearLayout rootView,
            @NonNull ImageView back,
            @NonNull TextView title,
            @NonNull WebView webView) {
        this.rootView = rootView;
        this.back = back;
        this.title = title;
        this.webView = webView;
    }

    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PolicyBinding inflate(@NonNull LayoutInflater inflater) {
        // The one-argument form inflates with no parent, so the root gets no layout params from a
        // container; attachToRoot is false, so the null parent is never used for addView.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PolicyBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToRoot) {
        View root = inflater.inflate(LayoutIds.activity_policy, parent, false);
        if (attachToRoot) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PolicyBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            id = ViewIds.back;
            ImageView back = rootView.findViewById(id);
            if (back == null) {
                break missingId;
            }

            id = ViewIds.title;
            TextView title = rootView.findViewById(id);
            if (title == null) {
                break missingId;
            }

            // web_view is checked last; a layout lacking both title and web_view reports only
            // title.
            id = ViewIds.web_view;
            WebView webView = rootView.findViewById(id);
            if (webView == null) {
                break missingId;
            }

            // The cast requires activity_policy's root to be a LinearLayout.
            return new PolicyBinding((LinearLayout) rootView, back, title, webView);
        }
        throw new NullPointerException("Missing required view with ID: "
                .concat(rootView.getResources().getResourceName(id)));
    }
}
