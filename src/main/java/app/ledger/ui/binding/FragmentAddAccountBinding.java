/*
 * Holds typed references to the four views of the add-record layout that callers use: the category
 * icon, amount input, category list and keypad. Callers get one through inflate, which inflates
 * fragment_add_account, or through bind on an already inflated view; both end in bind, which finds
 * each view by id and builds the holder only when all four exist. The root itself is kept for
 * getRoot, so the caller can return or attach it.
 */
package app.ledger.ui.binding;

import android.inputmethodservice.KeyboardView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import app.ledger.ui.LayoutIds;
import app.ledger.ui.ViewIds;

/**
 * Layout 的 ViewBinding
 * 对应 layout: fragment_add_account
 */
public final class FragmentAddAccountBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView categoryIcon;
    @NonNull
    public final EditText amountInput;
    @NonNull
    public final RecyclerView categoryRecycler;
    @NonNull
    public final KeyboardView keypadView;

    private FragmentAddAccountBinding(
            @NonNull LinearLayout rootView,
            @NonNull ImageView categoryIcon,
            @NonNull EditText amountInput,
            @NonNull RecyclerView categoryRecycler,
            @NonNull KeyboardView keypadView) {
        this.rootView = rootView;
        this.categoryIcon = categoryIcon;
        this.amountInput = amountInput;
        this.categoryRecycler = categoryRecycler;
        this.keypadView = keypadView;
    }

    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentAddAccountBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentAddAccountBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToRoot) {
        // Inflates with attachToRoot false even when attaching, because inflating with true would
        // return the parent instead of the layout's root; the root is then added by hand, so bind
        // still receives the layout's own root.
        View root = inflater.inflate(LayoutIds.fragment_add_account, parent, false);
        if (attachToRoot) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentAddAccountBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            // Each lookup first stores its id in id, so when a view is missing the break leaves
            // the block with id naming exactly that view for the exception below.
            id = ViewIds.category_icon;
            ImageView categoryIcon = rootView.findViewById(id);
            if (categoryIcon == null) {
                break missingId;
            }

            id = ViewIds.amount_input;
            EditText amountInput = rootView.findViewById(id);
            if (amountInput == null) {
                break missingId;
            }

            id = ViewIds.category_recycler;
            RecyclerView categoryRecycler = rootView.findViewById(id);
            if (categoryRecycler == null) {
                break missingId;
            }

            id = ViewIds.keypad_view;
            KeyboardView keypadView = rootView.findViewById(id);
            if (keypadView == null) {
                break missingId;
            }

            return new FragmentAddAccountBinding((LinearLayout) rootView, categoryIcon, amountInput, categoryRecycler, keypadView);
        }
        throw new NullPointerException("Missing required view with ID: "
                .concat(rootView.getResources().getResourceName(id)));
    }
}
