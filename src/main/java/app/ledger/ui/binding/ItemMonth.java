/*
 * Binds the item_main_month layout: previous and next buttons, year and month labels, the income
 * and pay sum texts, and a RecyclerView for the details list. inflate creates the view tree under
 * an optional parent and passes its root to bind. bind resolves the seven children in a fixed
 * order and either builds the holder from all of them or throws for the first one that is absent.
 * All fields are final and set once in the constructor.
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
import androidx.recyclerview.widget.RecyclerView;

import app.ledger.ui.LayoutIds;
import app.ledger.ui.ViewIds;

/**
 * Layout 的 ViewBinding
 * 对应 layout: item_main_month
 */
public final class ItemMonth {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * These public fields are non-null, since bind constructs a holder only after every lookup has
     * succeeded.
     */
    @NonNull
    public final ImageView btnNext;
    @NonNull
    public final ImageView btnPrevious;
    @NonNull
    public final RecyclerView detailsList;
    @NonNull
    public final TextView incomeSum;
    @NonNull
    public final TextView month;
    @NonNull
    public final TextView paySum;
    @NonNull
    public final TextView year;

    private ItemMonth(@NonNull ConstraintLayout rootView,
                      @NonNull ImageView btnNext,
                      @NonNull ImageView btnPrevious,
                      @NonNull RecyclerView detailsList,
                      @NonNull TextView incomeSum,
                      @NonNull TextView month,
                      @NonNull TextView paySum,
                      @NonNull TextView year) {
        this.rootView = rootView;
        this.btnNext = btnNext;
        this.btnPrevious = btnPrevious;
        this.detailsList = detailsList;
        this.incomeSum = incomeSum;
        this.month = month;
        this.paySum = paySum;
        this.year = year;
    }

    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemMonth inflate(@NonNull LayoutInflater inflater,
                                     @Nullable ViewGroup parent, boolean attachToRoot) {
        // False keeps the inflater from attaching the view and returning the parent; when
        // attachToRoot is true the root is added afterwards, and in that case parent must be
        // non-null.
        View root = inflater.inflate(LayoutIds.item_main_month, parent, false);
        if (attachToRoot) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemMonth bind(@NonNull View rootView) {
        int id;
        // Lookups run in declaration order, btn_next first and year last; if both btn_previous and
        // month were missing, id would hold btn_previous at the break, so only that one is
        // reported.
        missingId:
        {
            id = ViewIds.btn_next;
            ImageView btnNext = rootView.findViewById(id);
            if (btnNext == null) {
                break missingId;
            }

            id = ViewIds.btn_previous;
            ImageView btnPrevious = rootView.findViewById(id);
            if (btnPrevious == null) {
                break missingId;
            }

            id = ViewIds.details_list;
            RecyclerView detailsList = rootView.findViewById(id);
            if (detailsList == null) {
                break missingId;
            }

            id = ViewIds.income_sum;
            TextView incomeSum = rootView.findViewById(id);
            if (incomeSum == null) {
                break missingId;
            }

            id = ViewIds.month;
            TextView month = rootView.findViewById(id);
            if (month == null) {
                break missingId;
            }

            id = ViewIds.pay_sum;
            TextView paySum = rootView.findViewById(id);
            if (paySum == null) {
                break missingId;
            }

            id = ViewIds.year;
            TextView year = rootView.findViewById(id);
            if (year == null) {
                break missingId;
            }

            // The cast requires the layout root to be a ConstraintLayout.
            return new ItemMonth((ConstraintLayout) rootView, btnNext, btnPrevious, detailsList,
                    incomeSum, month, paySum, year);
        }
        throw new NullPointerException("Missing required view with ID: "
                .concat(rootView.getResources().getResourceName(id)));
    }
}
