package app.list.adapter;

import com.drakeet.multitype.MultiTypeAdapter;

/**
 * The statistics list: pies and rankings, each through the binder registered for its class.
 */
public class TrendAdapter extends MultiTypeAdapter {
    /**
     * Rebinds every row after the item list was changed in place.
     */
    public void refresh() {
        notifyDataSetChanged();
    }
}
