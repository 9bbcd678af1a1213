/*
 * Wraps an inflated list-row layout and holds typed references to its icon, category, detail and
 * amount views. inflate builds the view unattached and adds it to the parent itself when asked,
 * then hands it to bind. bind looks up each child by id in a fixed order and stops at the first
 * one that is absent, so a returned binding never holds a null view.
 */
package app.view.layout.binding;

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
 * 对应 layout: item_main_month_details_list_item
 */
public final class ItemEntryBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView iconView;
    @NonNull
    public final TextView categoryView;
    @NonNull
    public final TextView detailView;
    @NonNull
    public final TextView amountView;

    private ItemEntryBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull ImageView iconView,
            @NonNull TextView categoryView,
            @NonNull TextView detailView,
            @NonNull TextView amountView) {
        this.rootView = rootView;
        this.iconView = iconView;
        this.categoryView = categoryView;
        this.detailView = detailView;
        this.amountView = amountView;
    }

    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemEntryBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToRoot) {
        // Inflating with attachToRoot false makes the returned view the row's own root rather than
        // the parent, so bind receives the row itself; attaching is done by hand below.
        View root = inflater.inflate(LayoutIds.item_main_month_details_list_item, parent, false);
        if (attachToRoot) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemEntryBinding bind(@NonNull View rootView) {
        // Declared outside the block so that after a break it still holds the id that was not
        // found, for the message below.
        int id;
        // Each failed lookup breaks out of this labelled block to the throw; the block returns
        // only when all four views are found.
        missingId:
        {
            id = ViewIds.icon_view;
            ImageView iconView = rootView.findViewById(id);
            if (iconView == null) {
                break missingId;
            }

            id = ViewIds.category_view;
            TextView categoryView = rootView.findViewById(id);
            if (categoryView == null) {
                break missingId;
            }

            id = ViewIds.detail_view;
            TextView detailView = rootView.findViewById(id);
            if (detailView == null) {
                break missingId;
            }

            id = ViewIds.amount_view;
            TextView amountView = rootView.findViewById(id);
            if (amountView == null) {
                break missingId;
            }

            // The cast requires the layout's root to be a ConstraintLayout; any other root fails
            // here with a ClassCastException.
            return new ItemEntryBinding((ConstraintLayout) rootView, iconView, categoryView, detailView, amountView);
        }
        // Reached only by a break, so the message names the first missing view, e.g. the category
        // view's resource when only the icon was found.
        throw new NullPointerException("Missing required view with ID: "
                .concat(rootView.getResources().getResourceName(id)));
    }
}
