/*
 * Screen for entering a ledger record: a five-column grid of categories and an amount keypad, both
 * wired to an activity-scoped AccountViewModel. The view model's type id decides which category
 * list is loaded from SPUtil, and built-in defaults are used when that list is empty. The adapter
 * pushes the highlighted category back to the view model, and the view model's selected value also
 * drives the header icon. When the keypad reports an amount, saveRecord combines it with the
 * current type and selected category into an Account and inserts it on a background thread.
 * BaseLazyFragment calls createRootView first, then initView, which fetches the view model before
 * setting up the categories and the keypad.
 */
package com.ralterix.bc.accounts.ui;

import android.content.Context;
import android.text.InputType;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.accounts.viewmodel.AccountViewModel;
import app.ledger.ui.LayoutIds;
import app.ledger.ui.ViewIds;
import app.ledger.ui.binding.FragmentAddAccountBinding;

import com.ralterix.bc.accounts.db.AccountsDataBase;
import com.ralterix.bc.accounts.db.entity.Account;
import com.ralterix.bc.accounts.db.entity.AccountSummary;
import com.ralterix.bc.accounts.utils.AmountKeypad;
import com.ralterix.bc.accounts.utils.DateUtil;
import com.ralterix.bc.accounts.utils.SPUtil;

import java.util.ArrayList;
import java.util.List;

import app.accounts.core.common.constants.TypeIds;
import app.accounts.core.common.constants.IncomeArrays;
import app.accounts.core.common.constants.ExpenseArrays;

public class AddAccountFragment extends BaseLazyFragment {

    /**
     * Hold the category list last built for each type; each is replaced on every type change
     * rather than appended to.
     */
    private List<AccountSummary> incomeList = new ArrayList<>();
    private List<AccountSummary> expenseList = new ArrayList<>();

    private AmountKeypad keypad;

    private AccountViewModel viewModel;

    private void setupCategories() {
        // Five categories per row.
        GridLayoutManager layoutManager = new GridLayoutManager(requireContext(), 5);
        binding.categoryRecycler.setLayoutManager(layoutManager);
        // The adapter starts with the saved income categories; its items are replaced whenever
        // either categories LiveData below emits.
        CategoryAdapter categoryAdapter = new CategoryAdapter(requireContext(), SPUtil.loadCategories(requireContext(), TypeIds.INCOME));
        binding.categoryRecycler.setAdapter(categoryAdapter);
        // Both category sources feed the same adapter, and each emission swaps the whole list and
        // redraws every row, so whichever source emits last is what is shown.
        viewModel.getCategories().observe(getViewLifecycleOwner(), list -> {
            categoryAdapter.setItems(list);
            categoryAdapter.notifyDataSetChanged();
        });
        viewModel.getCategoriesLive().observe(getViewLifecycleOwner(), list -> {
            categoryAdapter.setItems(list);
            categoryAdapter.notifyDataSetChanged();
        });
        // Shows the selected icon variant of whichever category the view model currently marks as
        // selected.
        viewModel.getSelectedCategory().observe(getViewLifecycleOwner(),
                accountSummary -> binding.categoryIcon.setImageResource(accountSummary.selectedIconRes));
        // Runs on each type change: income goes to setCategories, and any other value goes to
        // updateCategories.
        viewModel.getTypeId().observe(getViewLifecycleOwner(), type -> {
            if (type == TypeIds.INCOME) {
                incomeList = SPUtil.loadCategories(requireContext(), TypeIds.INCOME);
                // When the saved list is empty, defaults are built from parallel arrays, where
                // element i of names, ids and icons describes the same category; the ids and icons
                // arrays must be at least as long as names.
                if (incomeList.size() == 0) {
                    String[] names = IncomeArrays.names;
                    int[] ids = IncomeArrays.ids;
                    int[] icons = IncomeArrays.icons;
                    for (int i = 0; i < names.length; i++) {
                        AccountSummary category = new AccountSummary();
                        // index is the position in the default arrays and is later stored as
                        // categoryId; with three names the indexes are 0, 1 and 2.
                        category.index = i;
                        category.name = names[i];
                        category.selectedIconRes = ids[i];
                        category.iconRes = icons[i];
                        incomeList.add(category);
                    }
                }
                viewModel.setCategories(incomeList);
            } else {
                expenseList = SPUtil.loadCategories(requireContext(),TypeIds.INCOME);
                if (expenseList.size() == 0) {
                    String[] names = ExpenseArrays.names;
                    int[] ids = ExpenseArrays.ids;
                    int[] icons = ExpenseArrays.icons;
                    for (int i = 0; i < names.length; i++) {
                        AccountSummary category = new AccountSummary();
                        category.index = i;
                        category.name = names[i];
                        category.selectedIconRes = ids[i];
                        category.iconRes = icons[i];
                        expenseList.add(category);
                    }
                }
                viewModel.updateCategories(expenseList);
            }
        });
    }

    /**
     * Builds an Account from the keypad amount, the current type and the selected category, then
     * persists it off the main thread.
     */
    private void saveRecord(float amount) {
        Account record = new Account();
        long now = System.currentTimeMillis();
        String timeStamp = DateUtil.format(now);
        record.createdAt = now;
        // An empty formatted string leaves year, month and day unset; a non-empty one shorter than
        // eight characters makes substring throw.
        if (!TextUtils.isEmpty(timeStamp)) {
            record.year = timeStamp.substring(0, 4);   // 前4位
            record.month = timeStamp.substring(4, 6);  // 第5-6位
            record.day = timeStamp.substring(6, 8);    // 第7-8位
        }

        record.amount = amount;
        record.type = viewModel.getTypeId().getValue();
        // Expects a category to be selected already; the adapter sets one when it binds the row at
        // selectedIndex.
        AccountSummary accountSummary = viewModel.getSelectedCategory().getValue();
        record.name = accountSummary.name;
        record.categoryId = accountSummary.index;

        // The insert runs on a new thread; toggleFlag is handed back to the UI thread, while page
        // 0 is sent with postValue, which LiveData allows from a background thread.
        new Thread(() -> {
            AccountsDataBase.getDatabase(requireContext()).trendDao().insert(record);
            requireActivity().runOnUiThread(viewModel::toggleFlag);
            viewModel.getPage().postValue(0);
        }).start();
    }

    private void setupKeypad() {
        // The keypad writes into amountInput and is shown right away.
        keypad = new AmountKeypad(requireContext(), requireActivity(), binding.amountInput, binding.keypadView);
        keypad.show();
        // TYPE_NULL keeps the system soft keyboard from opening, so the custom keypad is the only
        // input.
        binding.amountInput.setInputType(InputType.TYPE_NULL);
        binding.amountInput.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                keypad.show();
                // Returning false leaves the touch unconsumed, so the field still gets its normal
                // touch handling.
                return false;
            }
        });
        keypad.setOnAmountChangeListener(new AmountKeypad.OnAmountChangeListener() {
            @Override
            public void onAmountChanged(float amount) {
                // Each amount the keypad reports is saved as a new record.
                saveRecord(amount);
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return LayoutIds.fragment_add_account;
    }

    /**
     * Set in createRootView, which BaseLazyFragment calls before initView, so the setup methods
     * can read it.
     */
    private FragmentAddAccountBinding binding;

    @Override
    protected View createRootView() {
        binding = FragmentAddAccountBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();
        // keypad is only created in initView, so this assumes the view was created before onResume
        // runs.
        keypad.reset();
    }

    @Override
    protected void initView() {
        // Scoped to requireActivity(), so the same view model instance is shared with anything fetching it
        // from that owner.
        viewModel = new ViewModelProvider(requireActivity()).get(AccountViewModel.class);
        // The view model must be assigned first, since both setup methods register observers on
        // it.
        setupCategories();
        setupKeypad();
    }

    @Override
    protected void lazyLoad() {

    }

    /**
     * Grid adapter that highlights one row by position and reports that row's category to the view
     * model.
     */
    public class CategoryAdapter extends RecyclerView.Adapter<CategoryAdapter.CategoryViewHolder> {

        private List<AccountSummary> items = new ArrayList<>();
        /**
         * Starts at 0, so the first item shows as selected; setItems keeps this index, and with a
         * list shorter than it no row is highlighted.
         */
        private int selectedIndex = 0;
        private Context context;

        public CategoryAdapter(Context context,List<AccountSummary> items) {
            this.context = context;
            this.items = items;
        }

        public void setItems(List<AccountSummary> items) {
            this.items = items;
        }

        @Override
        public CategoryViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(context).inflate(LayoutIds.item_grid_classify_pager, parent, false);
            return new CategoryViewHolder(view);
        }

        @Override
        public int getItemCount() {
            return items.size();
        }

        @Override
        public void onBindViewHolder(CategoryViewHolder holder, int position) {
            // Binding the selected row also pushes its category to the view model, which keeps the
            // header icon and saveRecord in step with the grid.
            if (position == selectedIndex) {
                holder.iconView.setImageResource(items.get(position).selectedIconRes);
                viewModel.setSelectedCategory(items.get(position));
            } else {
                holder.iconView.setImageResource(items.get(position).iconRes);
            }
            holder.titleView.setText(items.get(position).name);
            // The click captures the bound position; redrawing every row lets the previously
            // selected row fall back to its plain icon.
            holder.itemView.setOnClickListener(v -> {
                selectedIndex = position;
                notifyDataSetChanged();
                viewModel.setSelectedCategory(items.get(position));
            });
        }

        class CategoryViewHolder extends RecyclerView.ViewHolder {
            public TextView titleView;
            public ImageView iconView;

            public CategoryViewHolder(View view) {
                super(view);
                titleView = view.findViewById(ViewIds.tv_classify);
                iconView = view.findViewById(ViewIds.iv_classify);
            }
        }
    }
}
