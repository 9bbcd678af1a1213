/*
 * Binds the item_trend_top_pie layout, exposing its ConstraintLayout root and the PieChart found
 * under the pie ID. inflate builds the view tree, and bind either resolves the chart or throws.
 */
package app.ledger.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.github.mikephil.charting.charts.PieChart;

import app.ledger.ui.LayoutIds;
import app.ledger.ui.ViewIds;

/**
 * Layout 的 ViewBinding
 * 对应 layout: item_trend_top_pie
 */
public final class ItemTrendTopPie {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final PieChart pieChart;

    private ItemTrendTopPie(@NonNull ConstraintLayout rootView,
                            @NonNull PieChart pieChart) {
        this.rootView = rootView;
        this.pieChart = pieChart;
    }

    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemTrendTopPie inflate(@NonNull LayoutInflater inflater,
                                          @Nullable ViewGroup parent, boolean attachToRoot) {
        // Passing false makes inflate return the item's own root; adding it to parent is left to
        // the attachToRoot branch.
        View root = inflater.inflate(LayoutIds.item_trend_top_pie, parent, false);
        if (attachToRoot) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemTrendTopPie bind(@NonNull View rootView) {
        int id;
        // With a single lookup, any break here means the pie view was absent, and id still holds
        // ViewIds.pie for the message.
        missingId:
        {
            id = ViewIds.pie;
            // findViewById is generic, so a view with this ID that is not a PieChart fails with
            // ClassCastException here rather than yielding null.
            PieChart pieChart = rootView.findViewById(id);
            if (pieChart == null) {
                break missingId;
            }

            return new ItemTrendTopPie((ConstraintLayout) rootView, pieChart);
        }
        throw new NullPointerException("Missing required view with ID: "
                .concat(rootView.getResources().getResourceName(id)));
    }
}
