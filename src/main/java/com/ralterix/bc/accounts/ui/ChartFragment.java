/*
 * Shows a year: a line chart with an expense series and an income series, and a list of month
 * rows. initView registers the row binder and subscribes to three LiveData sources from the
 * activity-scoped view model. Each monthly source replaces only its own list and then redraws the
 * chart from both current lists, so the chart may draw while one series is still empty. onResume
 * writes the year trigger again on every resume.
 */
package com.ralterix.bc.accounts.ui;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.ralterix.bc.accounts.utils.DateUtil;

import java.util.ArrayList;
import java.util.List;

import app.accounts.viewmodel.AccountViewModel;
import app.base.adapter.BaseAdapter;
import app.ledger.ui.LayoutIds;
import app.ledger.ui.binding.MonthSummary;
import app.ledger.ui.binding.Totals;
import app.list.adapter.TrendAdapter;
import app.trend.percentage.model.TrendEntry;
import app.trend.percentage.model.TrendPercentageEntry;

/**
 * The yearly bill: a line of each month's expense and income, and the twelve months listed, for
 * the year the activity's year header shows.
 */
public class ChartFragment extends BaseLazyFragment {
    /**
     * Set in createRootView; initView and drawChart both read it, so createRootView must run
     * first.
     */
    private Totals binding;
    private AccountViewModel viewModel;
    private final TrendAdapter adapter = new TrendAdapter();
    /**
     * Starts empty rather than null, so the first drawChart, run when only one source has
     * delivered, draws an empty series for the other.
     */
    private List<TrendEntry> expense = new ArrayList<>();
    private List<TrendEntry> income = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return LayoutIds.fragment_bill;
    }

    @Override
    protected View createRootView() {
        binding = Totals.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    protected void initView() {
        // Shared with the activity, whose year header sets the year trigger.
        viewModel = new ViewModelProvider(requireActivity()).get(AccountViewModel.class);
        binding.list.setLayoutManager(new LinearLayoutManager(getContext()));
        // Registered before setAdapter, so the adapter can bind TrendPercentageEntry rows from its
        // first layout.
        adapter.register(TrendPercentageEntry.class, new MonthBinder());
        binding.list.setAdapter(adapter);
        // The view model keeps these links, so they get the application's context, not this activity's.
        viewModel.getMonthlyExpense(requireContext().getApplicationContext()).observe(getViewLifecycleOwner(), list -> {
            expense = list;
            drawChart();
        });
        viewModel.getMonthlyIncome(requireContext().getApplicationContext()).observe(getViewLifecycleOwner(), list -> {
            income = list;
            drawChart();
        });
        viewModel.getMonthEntries().observe(getViewLifecycleOwner(), entries -> {
            adapter.setItems(entries);
            adapter.refresh();
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Setting the year again reloads it, so records added meanwhile show.
        Integer year = viewModel.getYearTrigger().getValue();
        // Falls back to the current calendar year when nothing has set the trigger yet, e.g. on
        // the first resume.
        viewModel.getYearTrigger().setValue(year == null ? DateUtil.getCurrentYear() : year);
    }

    @Override
    protected void lazyLoad() {

    }

    /**
     * Builds a new LineData from both lists on each call, so the chart shows the latest of each;
     * invalidate makes it redraw.
     */
    private void drawChart() {
        binding.lineChart.setData(new LineData(lineOf(expense, "支出", Color.RED), lineOf(income, "收入", Color.BLUE)));
        binding.lineChart.invalidate();
    }

    /**
     * Each entry's month becomes the x value and its amount the y value, e.g. month 3 with amount
     * 120.5 gives the point (3, 120.5); list order is kept.
     */
    private static LineDataSet lineOf(List<TrendEntry> months, String label, int color) {
        List<Entry> entries = new ArrayList<>();
        for (TrendEntry entry : months) {
            entries.add(new Entry(entry.month, entry.amount));
        }
        LineDataSet dataSet = new LineDataSet(entries, label);
        dataSet.setColor(color);
        return dataSet;
    }

    /**
     * A month's row: its expense and income.
     */
    static class MonthBinder extends BaseAdapter<TrendPercentageEntry, MonthBinder.ViewHolder> {
        @Override
        public ViewHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent) {
            return new ViewHolder(MonthSummary.inflate(inflater, parent, false));
        }

        /**
         * Amounts are shown with two decimals, e.g. an expense of 12.5 becomes "支出 ¥12.50".
         */
        @Override
        public void onBindViewHolder(ViewHolder holder, TrendPercentageEntry item) {
            holder.binding.monthTxt.setText(item.month + "月");
            holder.binding.expendSum.setText(String.format("支出 ¥%.2f", item.expense));
            holder.binding.incomeSum.setText(String.format("收入 ¥%.2f", item.income));
        }

        /**
         * Keeps the row's binding so onBindViewHolder can set text without looking up views again.
         */
        static class ViewHolder extends RecyclerView.ViewHolder {
            MonthSummary binding;

            public ViewHolder(MonthSummary binding) {
                super(binding.getRoot());
                this.binding = binding;
            }
        }
    }
}
