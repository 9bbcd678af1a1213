/*
 * Parallel tables of the ten default expense categories: entry i of names, ids and icons describes
 * the same category, so all three must keep the same length and order, and a stored index picks
 * its name, selected icon and plain icon.
 */
package app.accounts.core.common.constants;

import app.ledger.ui.R;

/**
 * Default expense categories: names, ids (the selected icon) and icons (the plain one), by index.
 */
public final class ExpenseArrays {
    public static final String[] names = {"餐饮", "购物", "交通", "日用", "娱乐", "住房", "医疗", "教育", "通讯", "其他"};
    public static final int[] ids = {R.mipmap.category_0_selected, R.mipmap.category_1_selected,
            R.mipmap.category_2_selected, R.mipmap.category_3_selected, R.mipmap.category_4_selected,
            R.mipmap.category_5_selected, R.mipmap.category_6_selected, R.mipmap.category_7_selected,
            R.mipmap.category_8_selected, R.mipmap.category_9_selected};
    public static final int[] icons = {R.mipmap.category_0, R.mipmap.category_1, R.mipmap.category_2,
            R.mipmap.category_3, R.mipmap.category_4, R.mipmap.category_5, R.mipmap.category_6,
            R.mipmap.category_7, R.mipmap.category_8, R.mipmap.category_9};
}
