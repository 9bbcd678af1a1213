/*
 * Wraps the item_main_month_details_list_foot layout. It binds no child views, so inflate and bind
 * only produce a holder that exposes the ConstraintLayout root.
 */
package app.ledger.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.ledger.ui.LayoutIds;

/**
 * Layout 的空占位 ViewBinding
 * 对应 layout: item_main_month_details_list_foot
 */
public final class ItemMainMonthDetailsListFoot {
    @NonNull
    private final ConstraintLayout rootView;

    private ItemMainMonthDetailsListFoot(@NonNull ConstraintLayout rootView) {
        this.rootView = rootView;
    }

    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemMainMonthDetailsListFoot inflate(@NonNull LayoutInflater inflater,
                                                      @Nullable ViewGroup parent, boolean attachToRoot) {
        // False makes the call return the footer root itself; it is added to parent by hand only
        // when attachToRoot is true.
        View root = inflater.inflate(LayoutIds.item_main_month_details_list_foot, parent, false);
        if (attachToRoot) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemMainMonthDetailsListFoot bind(@NonNull View rootView) {
        // With no child lookups, the root is the only thing checked: a null root throws with the
        // message rootView, and a root of another type fails the cast.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        return new ItemMainMonthDetailsListFoot((ConstraintLayout) rootView);
    }
}
