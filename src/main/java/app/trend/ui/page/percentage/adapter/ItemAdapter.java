/*
 * Binds each Account to a rank item row, showing its label as the title beside one of three head
 * images chosen at random. Rows are inflated through RankItemBinder, and each holder keeps its
 * binding so later binds reuse it.
 */
package app.trend.ui.page.percentage.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.Random;

import app.base.adapter.BaseAdapter;
import app.ledger.ui.R;
import app.ledger.ui.binding.RankItemBinder;
import app.trend.percentage.model.Account;

public class ItemAdapter extends BaseAdapter<Account, ItemAdapter.ViewHolder> {
    private Context context;

    @Override
    public ViewHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent) {
        // The context comes from the parent view group the first time a holder is created.
        this.context = parent.getContext();
        return new ViewHolder(RankItemBinder.inflate(LayoutInflater.from(context), parent, false).getRoot());
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, Account item) {
        // A new image is drawn on each bind, so a recycled row can show a different image after
        // scrolling.
        Random random = new Random();
        int index = random.nextInt(10);
        // nextInt(10) gives 0 to 9; modulo 3 sends 0, 3, 6 and 9 to 0, so head_bg1 appears four
        // times in ten and the other two images three each.
        index = index % 3;
        int ic = R.mipmap.head_bg1;
        switch (index) {
            case 1:
                ic = R.mipmap.head_bg2;
                break;
            case 0:
                ic = R.mipmap.head_bg1;
                break;
            case 2:
                ic = R.mipmap.head_bg3;
                break;
        }
        holder.binder.icon.setImageResource(ic);
        holder.binder.title.setText(item.label);
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        RankItemBinder binder;

        public ViewHolder(View itemView) {
            super(itemView);
            binder = RankItemBinder.create(itemView);
        }
    }
}
