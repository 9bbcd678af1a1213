/*
 * Binds the fragment_bill layout for a fragment, exposing its ConstraintLayout root, a LineChart
 * and a RecyclerView list. Both inflate overloads end in bind. bind also requires a title view of
 * type BLLinearLayout, though no field holds it, so a layout without that view cannot be bound.
 */
package app.ledger.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.github.mikephil.charting.charts.LineChart;
import com.noober.background.view.BLLinearLayout;

import app.ledger.ui.LayoutIds;
import app.ledger.ui.ViewIds;

/**
 * Fragment 的 ViewBinding
 * 对应 layout: fragment_bill
 */
public final class Totals {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final LineChart lineChart;
    @NonNull
    public final RecyclerView list;

    private Totals(@NonNull ConstraintLayout rootView,
                          @NonNull LineChart lineChart,
                          @NonNull RecyclerView list,
                          @NonNull BLLinearLayout title) {
        this.rootView = rootView;
        this.lineChart = lineChart;
        this.list = list;
    }

    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static Totals inflate(@NonNull LayoutInflater inflater) {
        // This overload uses no parent, so the root is neither attached nor given layout params
        // from a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static Totals inflate(@NonNull LayoutInflater inflater,
                                      @Nullable ViewGroup parent, boolean attachToRoot) {
        // False makes the call return this layout's root; attaching happens only in the branch
        // below.
        View root = inflater.inflate(LayoutIds.fragment_bill, parent, false);
        if (attachToRoot) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static Totals bind(@NonNull View rootView) {
        int id;
        // Views are checked in the order chart, list, title; id keeps the current ID, so the
        // thrown message names the first one missing.
        missingId:
        {
            id = ViewIds.chart;
            LineChart lineChart = rootView.findViewById(id);
            if (lineChart == null) {
                break missingId;
            }

            id = ViewIds.list;
            RecyclerView list = rootView.findViewById(id);
            if (list == null) {
                break missingId;
            }

            id = ViewIds.title;
            BLLinearLayout title = rootView.findViewById(id);
            if (title == null) {
                break missingId;
            }

            // The cast fails if the layout root is not a ConstraintLayout.
            return new Totals((ConstraintLayout) rootView, lineChart,
                    list, title);
        }
        throw new NullPointerException("Missing required view with ID: "
                .concat(rootView.getResources().getResourceName(id)));
    }
}
