/*
 * Collects the view IDs that the binding classes search for with findViewById, so that an id
 * renamed or removed in the XML no longer compiles here, and every binding that uses it fails with
 * it. Each field copies its R.id value.
 */
package app.ledger.ui;

/**
 * View IDs that the code looks up, from the aapt-made R.
 */
public final class ViewIds {
    /**
     * about, include_title, user_agreement and privacy_policy are required by SettingsBinding; if
     * any is absent from fragment_settings, bind throws naming that id.
     */
    public static final int about = R.id.about;
    public static final int agreen = R.id.agreen;
    public static final int amount_input = R.id.amount_input;
    public static final int amount_view = R.id.amount_view;
    public static final int back = R.id.back;
    public static final int backIv = R.id.backIv;
    public static final int btn_next = R.id.btn_next;
    public static final int btn_previous = R.id.btn_previous;
    public static final int category_icon = R.id.category_icon;
    public static final int category_recycler = R.id.category_recycler;
    public static final int category_view = R.id.category_view;
    public static final int chart = R.id.chart;
    public static final int consellation_text = R.id.consellation_text;
    public static final int detail_view = R.id.detail_view;
    public static final int details_list = R.id.details_list;
    public static final int expend_sum = R.id.expend_sum;
    public static final int header = R.id.header;
    /**
     * icon is looked up by both ItemTrendTopPercentageListItemBinding and RankItemBinder; each
     * search is scoped to its binding's root, so the same id in two layouts does not clash.
     */
    public static final int icon = R.id.icon;
    public static final int icon_view = R.id.icon_view;
    public static final int include_title = R.id.include_title;
    public static final int income_sum = R.id.income_sum;
    public static final int indicator = R.id.indicator;
    public static final int iv_classify = R.id.iv_classify;
    /**
     * keypad_view must be a KeyboardView, since FragmentAddAccountBinding assigns the found view
     * to that type.
     */
    public static final int keypad_view = R.id.keypad_view;
    public static final int list = R.id.list;
    public static final int logo = R.id.logo;
    public static final int month = R.id.month;
    public static final int month_tabs = R.id.month_tabs;
    public static final int month_txt = R.id.month_txt;
    public static final int nameTv = R.id.nameTv;
    public static final int not_agreen = R.id.not_agreen;
    public static final int pay_sum = R.id.pay_sum;
    public static final int percent_text = R.id.percent_text;
    public static final int pie = R.id.pie;
    public static final int privacy_policy = R.id.privacy_policy;
    public static final int progress = R.id.progress;
    public static final int protocol_url_1 = R.id.protocol_url_1;
    public static final int protocol_url_2 = R.id.protocol_url_2;
    public static final int rank_text = R.id.rank_text;
    /**
     * recycler_view is the only view FragmentBinding requires.
     */
    public static final int recycler_view = R.id.recycler_view;
    /**
     * title is shared likewise by PolicyBinding, RankItemBinder, RankRowBinder and the percentage
     * list item; changing it affects the lookups of all four layouts.
     */
    public static final int title = R.id.title;
    public static final int title_tv = R.id.title_tv;
    public static final int tv_classify = R.id.tv_classify;
    public static final int user_agreement = R.id.user_agreement;
    public static final int value_text = R.id.value_text;
    public static final int versionTv = R.id.versionTv;
    public static final int view_page = R.id.view_page;
    public static final int web_view = R.id.web_view;
    public static final int year = R.id.year;
    public static final int year_text = R.id.year_text;
}
