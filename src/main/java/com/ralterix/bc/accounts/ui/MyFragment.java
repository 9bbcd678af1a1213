/*
 * Shows expense and income totals as a four-row list, where each row's class picks the binder that
 * draws it. initView sets up the RecyclerView, registers those binders and lays four placeholder
 * rows in the shared items list. lazyLoad observes two database queries for the view's lifetime.
 * Each result rebuilds a header and group pair, writes it into its fixed slots and then calls
 * adapter.refresh.
 */
package com.ralterix.bc.accounts.ui;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import app.ledger.ui.LayoutIds;
import app.ledger.ui.binding.FragmentBinding;
import app.list.adapter.TrendAdapter;
import app.trend.percentage.stats.chart.binder.TrendGroupBinder;
import app.trend.percentage.stats.chart.binder.TrendHeaderBinder;
import app.trend.percentage.stats.chart.binder.TrendSummaryBinder;
import app.trend.percentage.stats.chart.model.TrendHeader;
import app.trend.percentage.stats.chart.model.TrendSummary;
import app.trend.percentage.model.Category;
import app.trend.percentage.model.RankData;
import app.trend.percentage.model.TrendItem;
import app.trend.percentage.model.TrendItemFields;
import app.accounts.core.common.constants.TypeIds;
import app.trend.ui.page.percentage.adapter.RankAdapter;

import com.ralterix.bc.accounts.db.AccountsDataBase;

import java.util.ArrayList;
import java.util.List;

public class MyFragment extends BaseLazyFragment {
    private TrendAdapter adapter = new TrendAdapter();
    /**
     * Shared by both observers: slots 0 and 1 hold the expense header and group, and slots 2 and 3
     * hold the income ones.
     */
    private final List<Object> items = new ArrayList<>();
    private FragmentBinding binding;

    @Override
    protected int getLayoutId() {
        return LayoutIds.fragment_my;
    }

    @Override
    protected View createRootView() {
        // The binding is kept in a field because initView reaches the RecyclerView through it.
        binding = FragmentBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    protected void lazyLoad() {
        // Each emission rebuilds the expense rows from scratch, so rows removed from the query
        // also drop out of the list.
        AccountsDataBase.getDatabase(requireContext()).trendDao().expenseItems().observe(getViewLifecycleOwner(), rows -> {
            RankData trendGroup = new RankData();
            TrendHeader trendHeader = new TrendHeader();
            for (TrendItemFields data : rows) {
                TrendItem item = new TrendItem();
                // The total is a running sum of row values: rows worth 30 and 12 give 42.
                trendGroup.total += data.value;
                item.title = data.label;
                // The row's iconRes is a key into the map from TypeIds.iconsFor, and the mapped
                // value replaces it on the item.
                item.iconRes = TypeIds.iconsFor(requireContext()).get(data.iconRes);
                item.value = data.value;
                trendGroup.items.add(item);
            }
            trendHeader.title = trendGroup.total;
            // The header and the group share one item list instance.
            trendHeader.items = trendGroup.items;
            // Once initView has laid the slots, set replaces them in place, so the income rows at
            // 2 and 3 stay where they are.
            if (items.size() > 0) {
                items.set(1, trendGroup);
                items.set(0, trendHeader);
            } else {
                items.add(1, trendGroup);
                items.add(0, trendHeader);
            }
            adapter.refresh();
        });
        // Mirrors the expense observer but builds Category and TrendSummary objects for slots 2
        // and 3.
        AccountsDataBase.getDatabase(requireContext()).trendDao().incomeItems().observe(getViewLifecycleOwner(), rows -> {
            Category trendGroup = new Category();
            TrendSummary trendHeader = new TrendSummary();
            for (TrendItemFields data : rows) {
                TrendItem item = new TrendItem();
                trendGroup.total += data.value;
                item.title = data.label;
                item.iconRes = TypeIds.iconsFor(requireContext()).get(data.iconRes);
                item.value = data.value;
                trendGroup.items.add(item);
            }
            trendHeader.title = trendGroup.total;
            trendHeader.items = trendGroup.items;
            if (items.size() > 0) {
                items.set(3, trendGroup);
                items.set(2, trendHeader);
            } else {
                items.add(3, trendGroup);
                items.add(2, trendHeader);
            }
            adapter.refresh();
        });
    }

    @Override
    protected void initView() {
        LinearLayoutManager manager = new LinearLayoutManager(requireContext());
        binding.recyclerView.setLayoutManager(manager);

        // The adapter picks a binder by each row's class, so the four slot classes must stay
        // distinct.
        adapter.register(RankData.class, new TrendGroupBinder());
        adapter.register(TrendHeader.class, new TrendHeaderBinder());
        adapter.register(TrendSummary.class, new TrendSummaryBinder());
        adapter.register(Category.class, new RankAdapter());
        adapter.setItems(items);
        binding.recyclerView.setAdapter(adapter);
        // Fixed slots: 0/1 are filled by the first query, 2/3 by the second. The pager may make
        // this page's view again, so the slots are laid anew.
        items.clear();
        items.add(0, new TrendHeader());
        items.add(1, new RankData());
        items.add(2, new TrendSummary());
        items.add(3, new Category());
    }
}
