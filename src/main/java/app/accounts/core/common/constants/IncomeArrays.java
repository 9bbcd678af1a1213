package app.accounts.core.common.constants;

import app.ledger.ui.R;

/**
 * Default income categories: names, ids (the selected icon) and icons (the plain one), by index.
 */
public final class IncomeArrays {
    public static final String[] names = {"工资", "奖金", "理财", "兼职", "其他"};
    public static final int[] ids = {R.mipmap.category_0_selected, R.mipmap.category_1_selected,
            R.mipmap.category_2_selected, R.mipmap.category_3_selected, R.mipmap.category_4_selected};
    public static final int[] icons = {R.mipmap.category_0, R.mipmap.category_1, R.mipmap.category_2,
            R.mipmap.category_3, R.mipmap.category_4};
}
