package app.widget.adapter;

import com.drakeet.multitype.MultiTypeAdapter;

/**
 * The month bill's list: a header row and the month, each through the binder registered for it.
 */
public class BillAdapter extends MultiTypeAdapter {
}
