/*
 * Binds a list of TrendItem rows into a RecyclerView, showing each row's rank, title, icon, amount
 * with a yen sign, and its share of one fixed total as text and as a progress bar. The caller
 * supplies the context, total and list at construction, and the adapter keeps that list reference
 * instead of copying it.
 */
package app.trend.percentage.top.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import app.trend.percentage.model.TrendItem;
import app.ledger.ui.binding.ItemTrendTopPercentageListItemBinding;
import app.ledger.ui.LayoutIds;

public class AccountsDataBase2 extends RecyclerView.Adapter<AccountsDataBase2.PercentageViewHolder> {
    private Context context;
    private List<TrendItem> items = new ArrayList<>();
    /**
     * Denominator for every row's percentage; with float division a zero total yields an infinite
     * or NaN percent.
     */
    private float total = 0;

    public AccountsDataBase2(Context context, float total, List<TrendItem> items){
        this.total = total;
        this.context = context;
        this.items = items;
    }


    @Override
    public void onBindViewHolder(@NonNull PercentageViewHolder holder, int position) {
            TrendItem item = items.get(position);
            holder.binding.title.setText(item.title);
            // Rank is one-based, so position 0 shows "1.".
            holder.binding.rankText.setText((position + 1) + ".");
            holder.binding.valueText.setText(String.format("¥%.1f", item.value));
            holder.binding.icon.setImageResource(item.iconRes);
            // share of the total, in percent
            float percent = (item.value / this.total) * 100;
            // Example: value 30 with total 120 gives 25.0%. String.format uses the default
            // locale, so the decimal mark may be a comma.
            holder.binding.percentText.setText(String.format("%.1f", percent) + "%");
            // The cast drops the fraction, so 25.9 percent sets progress 25.
            holder.binding.progress.setProgress((int) percent);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @NonNull
    @Override
    public PercentageViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflates with attachToRoot false because RecyclerView attaches the row itself.
        View view = LayoutInflater.from(context).inflate(LayoutIds.item_trend_top_percentage_list_item, parent, false);
        return new PercentageViewHolder(view);
    }

    class PercentageViewHolder extends RecyclerView.ViewHolder {
        public ItemTrendTopPercentageListItemBinding binding;
        public PercentageViewHolder(@NonNull View itemView) {
            super(itemView);
            // The binding is made once per holder so each rebind reuses its view references.
            binding = ItemTrendTopPercentageListItemBinding.bind(itemView);
        }
    }
}
