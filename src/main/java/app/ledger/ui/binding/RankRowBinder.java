/*
 * Binds item_rank_row, a ranking block made of a title text and a nested RecyclerView named list.
 * inflate creates the row under the given parent, and create locates title then list, building the
 * binding only when both exist and otherwise throwing a NullPointerException that names the
 * missing id.
 */
package app.ledger.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import app.ledger.ui.LayoutIds;
import app.ledger.ui.ViewIds;

/**
 * Layout 的 ViewBinding
 * 对应 layout: item_rank_row
 */
public final class RankRowBinder {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView title;
    @NonNull
    public final RecyclerView list;

    private RankRowBinder(
            @NonNull LinearLayout rootView,
            @NonNull TextView title,
            @NonNull RecyclerView list) {
        this.rootView = rootView;
        this.title = title;
        this.list = list;
    }

    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RankRowBinder inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToRoot) {
        View root = inflater.inflate(LayoutIds.item_rank_row, parent, false);
        if (attachToRoot) {
            parent.addView(root);
        }
        // create, not bind, is this class's lookup method; it receives the row's own root because
        // the inflater was told not to attach.
        return create(root);
    }

    @NonNull
    public static RankRowBinder create(@NonNull View rootView) {
        int id;
        missingId:
        {
            id = ViewIds.title;
            TextView title = rootView.findViewById(id);
            if (title == null) {
                break missingId;
            }

            // The list view must be a RecyclerView; a different widget with this id fails the
            // assignment with ClassCastException rather than the missing-view error.
            id = ViewIds.list;
            RecyclerView list = rootView.findViewById(id);
            if (list == null) {
                break missingId;
            }

            return new RankRowBinder((LinearLayout) rootView, title, list);
        }
        throw new NullPointerException("Missing required view with ID: "
                .concat(rootView.getResources().getResourceName(id)));
    }
}
