/*
 * Binds the back icon and the title text of the included title bar. The constructor is private and
 * there is no inflate method, so a holder comes only from bind on an existing view, such as the
 * include root that ActivityAboutTool.bind passes in.
 */
package app.ledger.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.ledger.ui.ViewIds;

/**
 * 通过 <include> 引用的标题栏布局的 ViewBinding
 */
public final class BaseFragment {
    @NonNull
    public final ImageView backIv;
    @NonNull
    public final TextView titleTv;

    private BaseFragment(@NonNull ConstraintLayout rootView,
                          @NonNull ImageView backIv,
                          @NonNull TextView titleTv) {
        this.backIv = backIv;
        this.titleTv = titleTv;
    }

    @NonNull
    public static BaseFragment bind(@NonNull View rootView) {
        int id;
        // As in the other bindings, id holds the ID being looked up, so a break reports which of
        // the two views was not found.
        missingId:
        {
            id = ViewIds.backIv;
            ImageView backIv = rootView.findViewById(id);
            if (backIv == null) {
                break missingId;
            }

            id = ViewIds.title_tv;
            TextView titleTv = rootView.findViewById(id);
            if (titleTv == null) {
                break missingId;
            }

            return new BaseFragment((ConstraintLayout) rootView, backIv, titleTv);
        }
        throw new NullPointerException("Missing required view with ID: "
                .concat(rootView.getResources().getResourceName(id)));
    }
}
