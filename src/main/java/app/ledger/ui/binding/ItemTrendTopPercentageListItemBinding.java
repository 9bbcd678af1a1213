/*
 * Gives typed access to the six views of one row in the category percentage list: icon, rank,
 * title, amount, percentage text and progress bar. Only bind is offered, so the row's view must
 * already be inflated before it is wrapped; bind checks every view in a fixed order and constructs
 * the binding only when none is missing.
 */
package app.ledger.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;

import app.ledger.ui.ViewIds;

/**
 * Layout 的 ViewBinding
 * 对应 layout: item_trend_top_percentage_list_item
 */
public final class ItemTrendTopPercentageListItemBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView icon;
    @NonNull
    public final TextView rankText;
    @NonNull
    public final TextView title;
    @NonNull
    public final TextView valueText;
    @NonNull
    public final TextView percentText;
    @NonNull
    public final ProgressBar progress;

    private ItemTrendTopPercentageListItemBinding(
            @NonNull LinearLayout rootView,
            @NonNull ImageView icon,
            @NonNull TextView rankText,
            @NonNull TextView title,
            @NonNull TextView valueText,
            @NonNull TextView percentText,
            @NonNull ProgressBar progress) {
        this.rootView = rootView;
        this.icon = icon;
        this.rankText = rankText;
        this.title = title;
        this.valueText = valueText;
        this.percentText = percentText;
        this.progress = progress;
    }

    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemTrendTopPercentageListItemBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            // The checks run in the same order as the constructor's parameters; the first null
            // found ends the search, so a layout missing several views reports only the earliest
            // of icon, rank_text, title, value_text, percent_text and progress.
            id = ViewIds.icon;
            ImageView icon = rootView.findViewById(id);
            if (icon == null) {
                break missingId;
            }

            id = ViewIds.rank_text;
            TextView rankText = rootView.findViewById(id);
            if (rankText == null) {
                break missingId;
            }

            id = ViewIds.title;
            TextView title = rootView.findViewById(id);
            if (title == null) {
                break missingId;
            }

            id = ViewIds.value_text;
            TextView valueText = rootView.findViewById(id);
            if (valueText == null) {
                break missingId;
            }

            id = ViewIds.percent_text;
            TextView percentText = rootView.findViewById(id);
            if (percentText == null) {
                break missingId;
            }

            id = ViewIds.progress;
            ProgressBar progress = rootView.findViewById(id);
            if (progress == null) {
                break missingId;
            }

            // Every local is non-null at this point, which is what lets the fields carry @NonNull;
            // the cast requires the row's root to be a LinearLayout.
            return new ItemTrendTopPercentageListItemBinding((LinearLayout) rootView, icon, rankText, title, valueText, percentText, progress);
        }
        throw new NullPointerException("Missing required view with ID: "
                .concat(rootView.getResources().getResourceName(id)));
    }
}
