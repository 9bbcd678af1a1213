/*
 * Shows the monthly bill list: a RecyclerView whose multi-type adapter renders a placeholder
 * header and a month summary section. lazyLoad seeds both list entries and sets the view model's
 * year and month to the current date. initView registers an observer on the range records. The
 * observer sums expense and income amounts and replaces the summary entry, so initView must run
 * before records arrive.
 */
package com.ralterix.bc.accounts.ui;

import android.view.View;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.ralterix.bc.accounts.db.entity.Account;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import app.accounts.core.common.constants.TypeIds;
import app.accounts.viewmodel.AccountViewModel;
import app.ledger.ui.binding.FragmentBinding;
import app.ledger.ui.home.bill.adapter.LedgerAdapter;
import app.trend.percentage.model.TrendSection;
import app.trend.ui.page.percentage.adapter.ItemAdapter;
import app.widget.adapter.BillAdapter;

public class BillListFragment extends BaseLazyFragment {
    private FragmentBinding binding;
    private AccountViewModel accountViewModel;
    /**
     * Maps each item class to its own item adapter. The classes are registered in initView.
     */
    private BillAdapter adapter = new BillAdapter();
    /**
     * Position 0 holds a placeholder header Account and position 1 holds the month TrendSection. The
     * records observer replaces index 1, so both entries must exist before records arrive.
     */
    private final List<Object> items = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        // Returns 0 because the root view is supplied by createRootView through view binding.
        return 0;
    }

    @Override
    protected View createRootView() {
        binding = FragmentBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Toggles the view model flag each time the fragment returns to the foreground.
        accountViewModel.toggleFlag();
    }

    @Override
    protected void lazyLoad() {
        // Rebuilds both fixed entries from scratch. The summary entry holds placeholder figures
        // until the records observer replaces it.
        items.clear();
        items.add(0, new app.trend.percentage.model.Account(-1, "1", null));
        items.add(1, new TrendSection("2022", "11月", "收入 ¥1000", "支出 ¥1000", null, accountViewModel, null));
        adapter.notifyDataSetChanged();
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(System.currentTimeMillis());
        accountViewModel.getYear().setValue(calendar.get(Calendar.YEAR));
        // Calendar.MONTH counts from 0, so adding 1 turns November (10) into 11.
        accountViewModel.getMonth().setValue(calendar.get(Calendar.MONTH) + 1);
        accountViewModel.toggleFlag();
    }

    @Override
    protected void initView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        binding.recyclerView.setLayoutManager(layoutManager);
        adapter.register(app.trend.percentage.model.Account.class, new ItemAdapter());
        adapter.register(TrendSection.class, new LedgerAdapter());
        // The adapter shares the items list itself, so later set calls followed by
        // notifyDataSetChanged show up directly.
        adapter.setItems(items);
        binding.recyclerView.setAdapter(adapter);
        // lazyLoad and onResume both call this view model, so it must be assigned here before they
        // run.
        accountViewModel = new ViewModelProvider(this).get(AccountViewModel.class);
        // Builds the month label from the year and month that lazyLoad set, for example 11 becomes
        // "11月".
        accountViewModel.getRangeRecords(getContext()).observe(getViewLifecycleOwner(), value -> {
            String year = accountViewModel.getYear().getValue().toString();
            String month = accountViewModel.getMonth().getValue().toString() + "月";
            float totalExpense = 0;
            float totalIncome = 0;
            // Only expense and income records are summed, and records of any other type are
            // skipped. An empty list leaves both totals at 0.
            if (value.size() > 0) {
                for (Account acc : value) {
                    if (acc.type == TypeIds.EXPENSE) {
                        totalExpense += acc.amount;
                    } else if (acc.type == TypeIds.INCOME) {
                        totalIncome += acc.amount;
                    }
                }
            }
            // Example: expenses of 12.5 and 7.5 give "支出 ¥20.00".
            String expense = String.format("支出 ¥%.2f", totalExpense);
            String income = String.format("收入 ¥%.2f", totalIncome);
            // Replaces the summary entry at index 1 and passes the records along with the totals.
            items.set(1, new TrendSection(year, month, expense, income, value, accountViewModel, null));
            adapter.notifyDataSetChanged();
        });
    }
}
