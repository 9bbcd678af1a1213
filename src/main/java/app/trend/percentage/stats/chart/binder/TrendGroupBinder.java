/*
 * Shows a RankData row by reusing RankAdapter: it creates RankAdapter's holder, copies the row's
 * total and items into a new Category for RankAdapter to bind, then overwrites the title.
 */
package app.trend.percentage.stats.chart.binder;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import app.base.adapter.BaseAdapter;
import app.trend.percentage.model.Category;
import app.trend.percentage.model.RankData;
import app.trend.ui.page.percentage.adapter.RankAdapter;

/**
 * The expense ranking: the income ranking's row, under its own title.
 */
public class TrendGroupBinder extends BaseAdapter<RankData, RankAdapter.ViewHolder> {
    private final RankAdapter rankAdapter = new RankAdapter();

    @Override
    public RankAdapter.ViewHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent) {
        return rankAdapter.onCreateViewHolder(inflater, parent);
    }

    @Override
    public void onBindViewHolder(RankAdapter.ViewHolder holder, RankData item) {
        Category category = new Category();
        category.total = item.total;
        category.items = item.items;
        rankAdapter.onBindViewHolder(holder, category);
        // Set after the delegate's bind so that this text is what remains on the title.
        holder.binder.title.setText("支出排行占比");
    }
}
