/*
 * Binds layout_month_header, whose one required view is the TabLayout holding the record-type
 * tabs; inflate produces the header detached unless attachToRoot is set, and bind finds the tabs
 * or throws a NullPointerException naming month_tabs.
 */
package app.ledger.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.ledger.ui.LayoutIds;
import app.ledger.ui.ViewIds;
import com.google.android.material.tabs.TabLayout;

/**
 * Layout 的 ViewBinding
 * 对应 layout: layout_month_header
 * The + page's header: the 支出 / 收入 tabs.
 */
public final class MonthBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TabLayout monthTabs;

    private MonthBinding(
            @NonNull LinearLayout rootView,
            @NonNull TabLayout monthTabs) {
        this.rootView = rootView;
        this.monthTabs = monthTabs;
    }

    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MonthBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MonthBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToRoot) {
        // Passing false keeps the returned view the header's own LinearLayout; with true the
        // inflater would return parent, and bind would search and cast the wrong view.
        View root = inflater.inflate(LayoutIds.layout_month_header, parent, false);
        if (attachToRoot) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MonthBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            id = ViewIds.month_tabs;
            TabLayout monthTabs = rootView.findViewById(id);
            if (monthTabs == null) {
                break missingId;
            }

            // Reached only after monthTabs is found, so the field is never null.
            return new MonthBinding((LinearLayout) rootView, monthTabs);
        }
        throw new NullPointerException("Missing required view with ID: "
                .concat(rootView.getResources().getResourceName(id)));
    }
}
