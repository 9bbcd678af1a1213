/*
 * Shows one month per row, with that month's year, its totals and a nested list of its accounts
 * grouped by day, all taken from a TrendSection. onBindViewHolder walks the entries once to build
 * per-day Section objects that hold Summary totals. It then hands the raw accounts and those
 * sections to a new AccountAdapter. AccountAdapter builds one flat items list: a header
 * placeholder, the accounts, a footer placeholder, and the inserted Summary rows. Its
 * getItemViewType maps each position to header, summary, entry or footer by comparing it with the
 * shifted section starts.
 */
package app.ledger.ui.home.bill.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import app.view.layout.binding.ItemEntryBinding;
import app.view.layout.binding.ItemHeaderBinding;
import app.base.adapter.BaseAdapter;
import app.accounts.core.common.constants.TypeIds;
import app.ledger.ui.binding.ItemMainMonthDetailsListFoot;
import app.ledger.ui.binding.ItemMonth;
import app.ledger.ui.binding.MonthSummary;
import app.trend.percentage.model.TrendSection;
import com.ralterix.bc.accounts.db.entity.Account;

public class LedgerAdapter extends BaseAdapter<TrendSection, LedgerAdapter.Category> {
    public static final String TAG = "正正文";
    /**
     * Set from the parent in onCreateViewHolder and used again in onBindViewHolder for the nested
     * list's layout manager, so it is only available once a holder has been created.
     */
    private Context context;

    /**
     * Binds the ItemMonth views once when the holder is made, so every later bind reuses the same
     * views.
     */
    static class Category extends RecyclerView.ViewHolder {
        ItemMonth binding;

        public Category(@NonNull View itemView) {
            super(itemView);

            binding = ItemMonth.bind(itemView);
        }


    }

    @Override
    public Category onCreateViewHolder(LayoutInflater inflater, ViewGroup parent) {
        this.context = parent.getContext();
        ItemMonth categoryBinding = ItemMonth.inflate(LayoutInflater.from(context), parent, false);
        Category category = new Category(categoryBinding.getRoot());
        return category;
    }

    @Override
    public void onBindViewHolder(Category holder, TrendSection item) {
        holder.binding.year.setText(item.year);
        holder.binding.month.setText(item.month);

        // The black span starts at index 2, so the first two characters of each total keep the
        // layout's color and the rest turns black; both strings need at least two characters.
        holder.binding.incomeSum.setText(highlight(item.income, 2, item.income.length()));
        holder.binding.paySum.setText(highlight(item.expense, 2, item.expense.length()));

        // Each bind replaces the listeners, so a recycled row steps the view model of the item it
        // now shows.
        holder.binding.btnNext.setOnClickListener(v -> item.viewModel.nextMonth());
        holder.binding.btnPrevious.setOnClickListener(v -> item.viewModel.previousMonth());
        List<Section<Summary>> sections = new ArrayList<>();
        Section<Summary> current = new Section<>();

        if (item.entries != null) {
            if (item.entries.size() > 0) {
                // group consecutive accounts of the same day into one section with summed amounts
                String day = "";
                int position = 0;

                for (Account account : item.entries) {
                    // Each day is compared only with the previous entry, so entries must arrive
                    // sorted by day to get one section per day; days 3,3,5 give sections starting
                    // at 0 and 2, while days 3,5,3 would give three sections.
                    if (!day.equals(account.day)) {
                        day = account.day;
                        // The first entry has no finished section to close, so only later day
                        // changes add the previous section.
                        if (position > 0) {
                            sections.add(current);
                        }

                        current = new Section<>();
                        current.item = new Summary();
                        current.item.title = account.month + "月" + account.day + "日";
                        current.start = position;
                    } else {
                        // end holds the last index of a day with several entries; a day with one
                        // entry keeps end at 0.
                        current.end = position;
                    }

                    if (account.type == TypeIds.INCOME) {
                        current.item.income += account.amount;
                    } else {
                        current.item.expense += account.amount;
                    }
                    position++;
                }
                // Sections are only added when a new day begins, so the last day's section is
                // added here after the loop.
                sections.add(current);
            }

            // A new nested adapter replaces whatever the recycled row showed before; an empty
            // entry list yields only the header and footer rows, and null entries leave the nested
            // list as it was.
            AccountAdapter accountAdapter = new AccountAdapter();
            holder.binding.detailsList.setLayoutManager(new LinearLayoutManager(this.context));
            holder.binding.detailsList.setAdapter(accountAdapter);
            // setAccounts must run before setSections, because setSections inserts at indexes that
            // assume the header and every account are already in items.
            accountAdapter.setAccounts(item.entries);
            accountAdapter.setSections(sections);
        }
    }


    /**
     * Text shorter than two characters would put the span start past the end of the text.
     */
    public SpannableStringBuilder highlight(String text, int start, int end) {
        SpannableStringBuilder ssb = new SpannableStringBuilder(text);
        ssb.setSpan(new ForegroundColorSpan(Color.BLACK), 2, text.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return ssb;
    }

    /**
     * Totals and title for one day's summary row; amounts are summed as floats.
     */
    private class Summary {
        public String title = "";
        public float income = 0;
        public float expense = 0;
    }

    /**
     * start and end are indexes into the entries until setSections shifts them into positions in
     * the items list.
     */
    private class Section<T> {
        public int start = 0;
        public int end = 0;
        public T item;
    }


    private class AccountAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        /**
         * Mixed list of two placeholder Objects, Account entries and Summary rows; the view type
         * decides how each element is cast.
         */
        private List<Object> items = new ArrayList<>();
        /**
         * Holds the same Section objects built in LedgerAdapter; setSections changes their starts
         * and getItemViewType then reads them.
         */
        private List<Section<Summary>> sections = new ArrayList<>();



        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            Log.d(TAG, "onBindViewHolder: position:" + position + ", class:" + items.get(position).getClass().getSimpleName());
            // The empty case, the header and the footer have fixed layouts with nothing to bind.
            if (getItemViewType(position) == -1) {
                return;
            }

            if (getItemViewType(position) == 1) {
                return;
            }

            if (getItemViewType(position) == 4) {
                return;
            }


            Context context = holder.itemView.getContext();

            if (getItemViewType(position) == 2) {
                SummaryHolder summaryHolder = (SummaryHolder) holder;
                Summary summary = (Summary) items.get(position);
                summaryHolder.binding.monthTxt.setText(summary.title);
                // Totals show one decimal place using the default locale; for example 12.34 shows
                // as +￥12.3.
                summaryHolder.binding.incomeSum.setText(String.format("+￥%.1f", summary.income));
                summaryHolder.binding.expendSum.setText(String.format("-￥%.1f", summary.expense));
            } else if (holder instanceof EntryHolder) {
                Account item = (Account) items.get(position);

                EntryHolder entryHolder = (EntryHolder) holder;

                // The icon resource is looked up by categoryId in the map returned by
                // TypeIds.iconsFor.
                entryHolder.binding.iconView.setImageResource(TypeIds.iconsFor(context).get(item.categoryId));
                entryHolder.binding.categoryView.setText(item.name);

                entryHolder.binding.detailView.setText(item.name + item.month + item.day);

                String format = "-￥%.1f";
                int color = Color.parseColor("#66000000");
                // Only income entries get a plus sign and their own color. Every other type
                // shows as a minus amount in the default color.
                if (item.type == TypeIds.INCOME) {
                    color = Color.parseColor("#CD9B1D");
                    format = "+￥%.1f";
                }

                entryHolder.binding.amountView.setText(String.format(format, item.amount));
                entryHolder.binding.amountView.setTextColor(color);
            }
        }

        public void setAccounts(List<Account> accounts) {
            // a placeholder item for the header at the start and for the footer at the end
            items.clear();
            items.add(0, new Object());
            items.addAll(accounts);
            items.add(new Object());
        }

        @Override
        public int getItemCount() {
            return items.size();
        }

        public void setSections(List<Section<Summary>> sections) {
            this.sections = sections;

            // shift past the header and every summary row already inserted
            int delta = 1;
            // Example with days A,A,B: the sections start at 0 and 2. The first start becomes 1
            // and its summary goes at 1, giving header, summary, a0, a1, a2, footer. The second
            // start becomes 2+2=4, so its summary lands just before a2. delta grows by one per
            // insert because each insert pushes later entries one place further.
            for (Section<Summary> section : sections) {
                section.start += delta;
                section.end += delta;

                items.add(section.start, section.item);
                delta += 1;
            }
            // A full refresh, because the inserts moved positions throughout the list.
            notifyDataSetChanged();
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int type) {
            // The header and footer get plain anonymous holders, since onBindViewHolder never
            // touches them.
            if (type == 1) {
                ConstraintLayout itemView = ItemHeaderBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false).getRoot();
                RecyclerView.ViewHolder viewHolder = new RecyclerView.ViewHolder(itemView) {
                };
                return viewHolder;
            }

            if (type == 4) {
                ConstraintLayout itemView = ItemMainMonthDetailsListFoot.inflate(LayoutInflater.from(parent.getContext()), parent, false).getRoot();
                RecyclerView.ViewHolder viewHolder = new RecyclerView.ViewHolder(itemView) {
                };
                return viewHolder;
            }

            if (type == 2) {
                LinearLayout layout = MonthSummary.inflate(LayoutInflater.from(parent.getContext()), parent, false).getRoot();
                SummaryHolder viewHolder = new SummaryHolder(layout);
                return viewHolder;
            }

            // Any other type, which in practice is entry type 3, gets an EntryHolder.
            ConstraintLayout layout = ItemEntryBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false).getRoot();
            EntryHolder viewHolder = new EntryHolder(layout);
            return viewHolder;
        }

        @Override
        public int getItemViewType(int position) {
            // The list is only empty before setAccounts runs; afterwards it holds at least the two
            // placeholders.
            if (items.size() == 0) {
                return -1;
            }

            if (position == 0) {
                return 1;
            }

            if (position == items.size() - 1) {
                return 4;
            }

            // Section starts ascend, so the scan stops at the first start beyond position. With
            // starts 1 and 4, position 3 meets start 4 > 3 and is an entry, while position 4
            // matches and is a summary.
            if (sections.size() > 0) {
                for (Section<Summary> section : sections) {
                    if (section.start > position) {
                        return 3;
                    }

                    if (section.start == position) {
                        return 2;
                    }
                }
                return 3;
            }

            return 3;
        }

        /**
         * Holds the MonthSummary binding for one day's summary row, created only for view type 2.
         */
        public class SummaryHolder extends RecyclerView.ViewHolder {
            MonthSummary binding;

            public SummaryHolder(View itemView) {
                super(itemView);
                binding = MonthSummary.bind(itemView);
            }
        }

        public class EntryHolder extends RecyclerView.ViewHolder {
            ItemEntryBinding binding;

            public EntryHolder(View itemView) {
                super(itemView);
                binding = ItemEntryBinding.bind(itemView);
            }
        }
    }

}
