/*
 * Binds one entry of a ranking, the item_rank layout with an icon and a title. Unlike most of the
 * other bindings its lookup method is named create and there is no single-argument inflate, so
 * callers always give a parent and an attach flag; inflate delegates to create, which throws when
 * either view is absent.
 */
package app.ledger.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.ledger.ui.LayoutIds;
import app.ledger.ui.ViewIds;

/**
 * Layout 的 ViewBinding
 * 对应 layout: item_rank
 */
public final class RankItemBinder {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView icon;
    @NonNull
    public final TextView title;

    private RankItemBinder(
            @NonNull LinearLayout rootView,
            @NonNull ImageView icon,
            @NonNull TextView title) {
        this.rootView = rootView;
        this.icon = icon;
        this.title = title;
    }

    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RankItemBinder inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToRoot) {
        // The parent is passed only for layout params; attaching is done by addView below, so
        // create gets the item's root, not the parent.
        View root = inflater.inflate(LayoutIds.item_rank, parent, false);
        if (attachToRoot) {
            parent.addView(root);
        }
        return create(root);
    }

    @NonNull
    public static RankItemBinder create(@NonNull View rootView) {
        int id;
        missingId:
        {
            id = ViewIds.icon;
            ImageView icon = rootView.findViewById(id);
            if (icon == null) {
                break missingId;
            }

            // title is reached only when icon was found; a row missing both reports icon.
            id = ViewIds.title;
            TextView title = rootView.findViewById(id);
            if (title == null) {
                break missingId;
            }

            return new RankItemBinder((LinearLayout) rootView, icon, title);
        }
        throw new NullPointerException("Missing required view with ID: "
                .concat(rootView.getResources().getResourceName(id)));
    }
}
