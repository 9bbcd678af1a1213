package app.accounts.core.common.constants;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

/**
 * Record types and the category icon lookup.
 */
public final class TypeIds {
    public static final int EXPENSE = 0;
    public static final int INCOME = 1;
    // a new record starts as expense, the first tab of the month header
    public static final int DEFAULT = EXPENSE;

    /**
     * Plain icons by category index. Expense and income categories share the icon of their index,
     * so a stored index is enough to find it.
     */
    public static List<Integer> iconsFor(Context context) {
        List<Integer> icons = new ArrayList<>();
        for (int icon : ExpenseArrays.icons) {
            icons.add(icon);
        }
        return icons;
    }
}
