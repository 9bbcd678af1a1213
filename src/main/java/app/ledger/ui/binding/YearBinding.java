/*
 * Binds layout_year_header, whose one required view is the year text. inflate builds the header
 * and bind looks up year_text, returning the binding or throwing a NullPointerException that names
 * year_text when it is absent.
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
 * 对应 layout: layout_year_header
 * The 账单 page's header: the year shown, which opens the year picker.
 */
public final class YearBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView yearText;

    private YearBinding(
            @NonNull LinearLayout rootView,
            @NonNull TextView yearText) {
        this.rootView = rootView;
        this.yearText = yearText;
    }

    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static YearBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static YearBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToRoot) {
        // Inflated with attachToRoot false so the result is the header's LinearLayout root, which
        // bind searches and casts; attaching to parent happens afterwards on request.
        View root = inflater.inflate(LayoutIds.layout_year_header, parent, false);
        if (attachToRoot) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static YearBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            id = ViewIds.year_text;
            TextView yearText = rootView.findViewById(id);
            if (yearText == null) {
                break missingId;
            }

            // getRoot later returns this same root, so the caller places the header and reads
            // yearText from one object.
            return new YearBinding((LinearLayout) rootView, yearText);
        }
        throw new NullPointerException("Missing required view with ID: "
                .concat(rootView.getResources().getResourceName(id)));
    }
}
