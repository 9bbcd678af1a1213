/*
 * Renders each Category as a titled row that holds its own vertical list. Each bind builds an
 * AccountsDataBase2 adapter from the category's total and items and attaches it to the inner
 * RecyclerView. The context captured when a holder is created is reused for the inner layout
 * manager.
 */
package app.trend.ui.page.percentage.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.base.adapter.BaseAdapter;
import app.ledger.ui.binding.RankRowBinder;
import app.trend.percentage.top.adapter.AccountsDataBase2;
import app.trend.percentage.model.Category;

public class RankAdapter extends BaseAdapter<Category, RankAdapter.ViewHolder> {
    private Context context;

    @Override
    public ViewHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent) {
        this.context = parent.getContext();
        return new ViewHolder(RankRowBinder.inflate(LayoutInflater.from(context), parent, false).getRoot());
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, Category item) {
        // The title is a fixed string, identical on every row.
        holder.binder.title.setText("收入排行占比");
        // A fresh layout manager is set on every bind, replacing the one left on a recycled row.
        holder.binder.list.setLayoutManager(new LinearLayoutManager(context));

        // A new inner adapter is built on every bind from this category's total and items.
        RecyclerView.Adapter adapter = new AccountsDataBase2(holder.itemView.getContext(), item.total, item.items);

        holder.binder.list.setAdapter(adapter);
        adapter.notifyDataSetChanged();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public RankRowBinder binder;

        public ViewHolder(View itemView) {
            super(itemView);
            binder = RankRowBinder.create(itemView);
        }
    }
}
