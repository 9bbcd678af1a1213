/*
 * Binds the fragment_settings page: an included title block plus three text entries for user
 * agreement, privacy policy and about. bind finds each view by id in order; the included block is
 * found as a plain View and passed to BaseFragment.bind, whose result is stored as includeTitle,
 * while the three texts are stored as found. Any missing view stops the search and raises a
 * NullPointerException naming that id.
 */
package app.ledger.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.ledger.ui.LayoutIds;
import app.ledger.ui.ViewIds;

/**
 * Layout 的 ViewBinding
 * 对应 layout: fragment_settings
 */
public final class SettingsBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final BaseFragment includeTitle;
    @NonNull
    public final TextView userAgreement;
    @NonNull
    public final TextView privacyPolicy;
    @NonNull
    public final TextView about;

    private SettingsBinding(
            @NonNull LinearLayout rootView,
            @NonNull BaseFragment includeTitle,
            @NonNull TextView userAgreement,
            @NonNull TextView privacyPolicy,
            @NonNull TextView about) {
        this.rootView = rootView;
        this.includeTitle = includeTitle;
        this.userAgreement = userAgreement;
        this.privacyPolicy = privacyPolicy;
        this.about = about;
    }

    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SettingsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SettingsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToRoot) {
        // Inflated detached so bind sees the settings layout's own root; it is added to parent
        // afterwards only when attachToRoot is true.
        View root = inflater.inflate(LayoutIds.fragment_settings, parent, false);
        if (attachToRoot) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SettingsBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            // Only the presence of include_title is checked here; the rest is left to
            // BaseFragment.bind, which runs before the three texts are looked up, so anything it
            // throws comes before their checks.
            id = ViewIds.include_title;
            View includeTitleView = rootView.findViewById(id);
            if (includeTitleView == null) {
                break missingId;
            }
            BaseFragment includeTitle = BaseFragment.bind(includeTitleView);

            id = ViewIds.user_agreement;
            TextView userAgreement = rootView.findViewById(id);
            if (userAgreement == null) {
                break missingId;
            }

            id = ViewIds.privacy_policy;
            TextView privacyPolicy = rootView.findViewById(id);
            if (privacyPolicy == null) {
                break missingId;
            }

            id = ViewIds.about;
            TextView about = rootView.findViewById(id);
            if (about == null) {
                break missingId;
            }

            // All five references are non-null here; the root cast requires fragment_settings to
            // have a LinearLayout root.
            return new SettingsBinding((LinearLayout) rootView, includeTitle, userAgreement, privacyPolicy, about);
        }
        throw new NullPointerException("Missing required view with ID: "
                .concat(rootView.getResources().getResourceName(id)));
    }
}
