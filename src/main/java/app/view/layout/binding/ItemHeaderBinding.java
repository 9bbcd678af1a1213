/*
 * Binding for the list's header row, whose layout has no child views that code reads, so it keeps
 * only the root. inflate creates the row unattached and adds it to the parent when asked; bind
 * only casts.
 */
package app.view.layout.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.ledger.ui.LayoutIds;

/**
 * Layout 的 ViewBinding
 * 对应 layout: item_main_month_details_list_head
 */
public final class ItemHeaderBinding {
    @NonNull
    private final ConstraintLayout rootView;

    private ItemHeaderBinding(
            @NonNull ConstraintLayout rootView) {
        this.rootView = rootView;
    }

    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemHeaderBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToRoot) {
        View root = inflater.inflate(LayoutIds.item_main_month_details_list_head, parent, false);
        if (attachToRoot) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemHeaderBinding bind(@NonNull View rootView) {
        // No id lookup happens here, so bind cannot fail on a missing view; a root that is not a
        // ConstraintLayout fails at the cast.
        return new ItemHeaderBinding((ConstraintLayout) rootView);
    }
}
