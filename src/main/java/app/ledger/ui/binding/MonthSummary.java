/*
 * Binds the item_month_summary layout: a LinearLayout root holding the month label and the income
 * and expense sum texts. inflate feeds the new root into bind, which checks expend_sum, income_sum
 * and month_txt in that order and throws for the first one absent.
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
 * 对应 layout: item_month_summary
 */
public final class MonthSummary {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView expendSum;
    @NonNull
    public final TextView incomeSum;
    @NonNull
    public final TextView monthTxt;

    /**
     * bind passes the same root a second time as the last argument; only the first rootView is
     * stored and returned by getRoot.
     */
    private MonthSummary(@NonNull LinearLayout rootView,
                         @NonNull TextView expendSum,
                         @NonNull TextView incomeSum,
                         @NonNull TextView monthTxt,
                         @NonNull LinearLayout root) {
        this.rootView = rootView;
        this.expendSum = expendSum;
        this.incomeSum = incomeSum;
        this.monthTxt = monthTxt;
    }

    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MonthSummary inflate(@NonNull LayoutInflater inflater,
                                       @Nullable ViewGroup parent, boolean attachToRoot) {
        // False keeps the returned view the item root; when attachToRoot is true it is added to
        // parent by hand.
        View root = inflater.inflate(LayoutIds.item_month_summary, parent, false);
        if (attachToRoot) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MonthSummary bind(@NonNull View rootView) {
        int id;
        // id is updated before each lookup, so after a break it names the view that was null, for
        // example month_txt when only that one is missing.
        missingId:
        {
            id = ViewIds.expend_sum;
            TextView expendSum = rootView.findViewById(id);
            if (expendSum == null) {
                break missingId;
            }

            id = ViewIds.income_sum;
            TextView incomeSum = rootView.findViewById(id);
            if (incomeSum == null) {
                break missingId;
            }

            id = ViewIds.month_txt;
            TextView monthTxt = rootView.findViewById(id);
            if (monthTxt == null) {
                break missingId;
            }

            // Both casts assume the root is a LinearLayout, matching the field type.
            return new MonthSummary((LinearLayout) rootView, expendSum, incomeSum, monthTxt,
                    (LinearLayout) rootView);
        }
        throw new NullPointerException("Missing required view with ID: "
                .concat(rootView.getResources().getResourceName(id)));
    }
}
