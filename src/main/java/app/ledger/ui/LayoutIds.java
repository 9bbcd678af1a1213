/*
 * Gathers the layout resource ints that the binding classes pass to LayoutInflater, so code refers
 * to LayoutIds rather than to R directly; each field is a copy of its R value, read when the class
 * loads.
 */
package app.ledger.ui;

/**
 * Layouts (and the + tab's icon) that the code inflates or shows, from the aapt-made R.
 */
public final class LayoutIds {
    public static final int account_main_layout = R.layout.account_main_layout;
    public static final int activity_about_tool = R.layout.activity_about_tool;
    public static final int activity_policy = R.layout.activity_policy;
    public static final int activity_splash = R.layout.activity_splash;
    public static final int consellation_item = R.layout.consellation_item;
    public static final int consellation_pop_layout = R.layout.consellation_pop_layout;
    public static final int dialog_protocol_layout = R.layout.dialog_protocol_layout;
    /**
     * Inflated by FragmentAddAccountBinding; its root must be a LinearLayout holding the views
     * that binding looks up.
     */
    public static final int fragment_add_account = R.layout.fragment_add_account;
    public static final int fragment_bill = R.layout.fragment_bill;
    /**
     * fragment_my is inflated by FragmentBinding, the single-list page.
     */
    public static final int fragment_my = R.layout.fragment_my;
    public static final int fragment_settings = R.layout.fragment_settings;
    public static final int item_grid_classify_pager = R.layout.item_grid_classify_pager;
    public static final int item_main_month = R.layout.item_main_month;
    public static final int item_main_month_details_list_foot = R.layout.item_main_month_details_list_foot;
    public static final int item_main_month_details_list_head = R.layout.item_main_month_details_list_head;
    public static final int item_main_month_details_list_item = R.layout.item_main_month_details_list_item;
    public static final int item_month_summary = R.layout.item_month_summary;
    public static final int item_rank = R.layout.item_rank;
    public static final int item_rank_row = R.layout.item_rank_row;
    public static final int item_trend_top_percentage_list_item = R.layout.item_trend_top_percentage_list_item;
    public static final int item_trend_top_pie = R.layout.item_trend_top_pie;
    /**
     * Inflated by MonthBinding; layout_year_header below is YearBinding's.
     */
    public static final int layout_month_header = R.layout.layout_month_header;
    public static final int layout_year_header = R.layout.layout_year_header;
    /**
     * Not a layout but a mipmap drawable, so it must be shown through an image API rather than
     * inflated.
     */
    public static final int tab_item_add_img = R.mipmap.tab_item_add_img;
}
