/*
 * Binds the views of the activity_about_tool layout to typed fields. Either inflate overload
 * builds the view tree and hands its root to bind, which looks up each required child by ID, binds
 * the included title bar through BaseFragment and then builds the holder; a missing child ends in
 * an exception rather than a partial binding.
 */
package app.ledger.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.ledger.ui.LayoutIds;
import app.ledger.ui.ViewIds;

/**
 * Layout 的 ViewBinding
 * 对应 layout: activity_about_tool
 */
public final class ActivityAboutTool {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final BaseFragment includeTitle;
    @NonNull
    public final TextView versionTv;

    private ActivityAboutTool(@NonNull ConstraintLayout rootView,
                              @NonNull BaseFragment includeTitle,
                              @NonNull ImageView logo,
                              @NonNull TextView nameTv,
                              @NonNull TextView versionTv) {
        this.rootView = rootView;
        this.includeTitle = includeTitle;
        this.versionTv = versionTv;
    }

    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityAboutTool inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root is not attached and gets no layout params from a
        // container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityAboutTool inflate(@NonNull LayoutInflater inflater,
                                             @Nullable ViewGroup parent, boolean attachToRoot) {
        // False keeps the inflater from returning the parent instead of the new root; attaching is
        // done by hand below, so bind always gets the layout's own root.
        View root = inflater.inflate(LayoutIds.activity_about_tool, parent, false);
        if (attachToRoot) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityAboutTool bind(@NonNull View rootView) {
        int id;
        // Each step stores its ID in id before the null test, so a break out of this block leaves
        // id naming the first view that was missing.
        missingId:
        {
            id = ViewIds.include_title;
            View includeTitleView = rootView.findViewById(id);
            if (includeTitleView == null) {
                break missingId;
            }
            // The include's root goes to BaseFragment.bind, which throws on its own if the back
            // icon or the title text is absent inside it.
            BaseFragment includeTitle = BaseFragment.bind(includeTitleView);

            id = ViewIds.logo;
            ImageView logo = rootView.findViewById(id);
            if (logo == null) {
                break missingId;
            }

            id = ViewIds.nameTv;
            TextView nameTv = rootView.findViewById(id);
            if (nameTv == null) {
                break missingId;
            }

            id = ViewIds.versionTv;
            TextView versionTv = rootView.findViewById(id);
            if (versionTv == null) {
                break missingId;
            }

            return new ActivityAboutTool((ConstraintLayout) rootView, includeTitle, logo, nameTv, versionTv);
        }
        // Reached only through a break; for example, a missing logo gives a message ending in the
        // full resource name of ViewIds.logo.
        throw new NullPointerException("Missing required view with ID: "
                .concat(rootView.getResources().getResourceName(id)));
    }
}
