/*
 * Turns each TrendHeader row into a pie chart: every TrendItem becomes one PieEntry of its value
 * labelled by its title, the entries get the fixed colour list, and the chart is redrawn with the
 * new data.
 */
package app.trend.percentage.stats.chart.binder;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;

import java.util.ArrayList;
import java.util.List;

import app.base.adapter.BaseAdapter;
import app.ledger.ui.binding.ItemTrendTopPie;
import app.trend.percentage.model.TrendItem;
import app.trend.percentage.stats.chart.model.TrendHeader;

/**
 * A pie of the row's amounts by category, with their total in the middle.
 */
public class TrendHeaderBinder<T extends TrendHeader> extends BaseAdapter<T, TrendHeaderBinder.ViewHolder> {
    // one colour a slice, repeated past the last
    private static final int[] COLORS = {0xFFEF5350, 0xFF42A5F5, 0xFF66BB6A, 0xFFFFCA28, 0xFFAB47BC,
            0xFF26A69A, 0xFFFF7043, 0xFF8D6E63};

    @Override
    public ViewHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent) {
        return new ViewHolder(ItemTrendTopPie.inflate(inflater, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, T item) {
        List<PieEntry> entries = new ArrayList<>();
        for (TrendItem trendItem : item.items) {
            entries.add(new PieEntry(trendItem.value, trendItem.title));
        }
        PieDataSet dataSet = new PieDataSet(entries, "");
        // MPAndroidChart picks these colours by entry index modulo their count, so with eight
        // colours the ninth slice reuses the first.
        dataSet.setColors(COLORS);
        holder.binding.pieChart.setData(new PieData(dataSet));
        // title holds the total of the amounts
        holder.binding.pieChart.setCenterText(String.format("¥%.2f", item.title));
        // setData alone does not repaint the chart; invalidate requests the redraw, which matters
        // when a recycled holder is rebound.
        holder.binding.pieChart.invalidate();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        ItemTrendTopPie binding;

        public ViewHolder(ItemTrendTopPie binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
