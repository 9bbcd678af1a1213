/*
 * Keeps the state for an accounts screen in LiveData: year and month, a toggle, a page index, a
 * type id, a list of categories with a selection, and monthly trend lists for a chosen year. Year,
 * month and the toggle feed getRangeRecords, which queries the records between the start and end
 * of the chosen month. yearTrigger feeds getMonthlyIncome and getMonthlyExpense, which load twelve
 * monthly totals on worker threads and post them into incomeRecords and expenseRecords.
 * getMonthEntries joins those two lists into one list of twelve entries.
 */
package app.accounts.viewmodel;

import android.content.Context;
import android.util.Log;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;
import androidx.lifecycle.ViewModel;

import com.ralterix.bc.accounts.db.AccountsDataBase;
import com.ralterix.bc.accounts.db.entity.AccountSummary;
import com.ralterix.bc.accounts.utils.DateUtil;

import java.util.ArrayList;
import java.util.List;

import app.accounts.core.common.constants.TypeIds;
import app.trend.percentage.model.TrendPercentageEntry;
import app.trend.percentage.model.TrendEntry;

public class AccountViewModel extends ViewModel {
    /**
     * Created lazily in getTypeId, which posts TypeIds.DEFAULT as its first value.
     */
    private MutableLiveData<Integer> typeId;
    /**
     * Flipped by toggleFlag; as the outer source of getRangeRecords, each flip runs the date-range
     * query again.
     */
    private MutableLiveData<Boolean> toggled;
    //当前记录点击
    public MutableLiveData<AccountSummary> selectedCategory;
    /**
     * The year whose totals getMonthlyIncome and getMonthlyExpense load; each new value starts
     * both loads.
     */
    public MutableLiveData<Integer> yearTrigger;
    /**
     * Filled from a worker thread by getMonthlyExpense and read by getMonthEntries, as
     * incomeRecords is.
     */
    public MutableLiveData<List<TrendEntry>> expenseRecords;//支出
    public MutableLiveData<List<TrendEntry>> incomeRecords;//收入
    /**
     * Built once by getRangeRecords, so the Context passed on that first call is the one every
     * later query uses.
     */
    public LiveData<List<com.ralterix.bc.accounts.db.entity.Account>> rangeRecords;

    private MutableLiveData<Integer> page;
    //监听年和月变化
    public MutableLiveData<Integer> year;
    public MutableLiveData<Integer> month;

    /**
     * Public, but null until getMonthEntries builds it.
     */
    public LiveData<List<TrendPercentageEntry>> monthEntries;
    private LiveData<List<TrendEntry>> monthlyIncome;
    private LiveData<List<TrendEntry>> monthlyExpense;

    public MutableLiveData<List<AccountSummary>> categories;

    private static final String TAG = "富法善国";

    /**
     * page, typeId and categories stay null here and are created by their getters; year and month
     * get no value, so they must be set before nextMonth, previousMonth or getRangeRecords results
     * can work.
     */
    public AccountViewModel() {

        year = new MutableLiveData<>();
        month = new MutableLiveData<>();
        toggled = new MutableLiveData<>();
        selectedCategory = new MutableLiveData<>();

        yearTrigger = new MutableLiveData<>();
        expenseRecords = new MutableLiveData<>();
        incomeRecords = new MutableLiveData<>();
    }

    /**
     * postValue delivers the 0 later, on the main thread, so a caller reading getValue right away
     * still sees null.
     */
    public MutableLiveData<Integer> getPage() {
        if (page == null) {
            page = new MutableLiveData<>();
            page.postValue(0);
        }
        return page;
    }

    /**
     * Month 12 wraps to month 1 of the next year, and any other month just adds one. Year is set
     * before month, so getRangeRecords first queries the new year with the old month before month
     * changes.
     */
    public void nextMonth() {
        // Unboxing throws if month holds no value yet.
        int curMonth = month.getValue();
        if (curMonth >= 12) {//最大12个月
            int curYear = year.getValue();
            year.setValue(curYear + 1);
            month.setValue(1);
        } else {
            month.setValue(curMonth + 1);
        }
    }

    public MutableLiveData<Integer> getMonth() {
        return month;
    }

    /**
     * Mirrors nextMonth: month 1 becomes month 12 of the year before.
     */
    public void previousMonth() {
        int curMonth = month.getValue();
        if (curMonth == 1) {
            int curYear = year.getValue();
            year.setValue(curYear-1);
            month.setValue(12);//12 月
        } else {
            month.setValue(curMonth - 1);
        }
    }

    /**
     * A missing value counts as false, so the first call sets true.
     */
    public void toggleFlag() {
        var value = toggled.getValue();
        if (value != null) {
            toggled.setValue(!value);
        } else {
            toggled.setValue(true);
        }
    }

    public LiveData<List<TrendPercentageEntry>> getMonthEntries() {
        if (monthEntries == null) {
            // The list is rebuilt whenever either list changes. It first appears only after
            // expenseRecords and then incomeRecords have values, and neither may be null.
            monthEntries = Transformations.switchMap(expenseRecords, expenseList -> {
                return Transformations.switchMap(incomeRecords, incomeList -> {
                    var entries = new ArrayList<TrendPercentageEntry>();
                    // Builds twelve empty entries for months 12 down to 1; months absent from both
                    // lists keep their default amounts.
                    for (int i = 12; i > 0; i--) {
                        var model = new TrendPercentageEntry();
                        model.month = i;
                        entries.add(model);
                    }

                    for (var entry : expenseList) {
                        // Entries were added from month 12 down to 1, so month m sits at index 12 -
                        // m. Month 12 is at index 0 and month 1 at index 11. A month outside 1..12
                        // throws.
                        var model = entries.get(12 - entry.month);
                        model.expense = entry.amount;
                    }

                    for (var entry : incomeList) {
                        var model = entries.get(12 - entry.month);
                        model.income = entry.amount;
                    }
                    // Wrapping the list in a new LiveData lets the inner switchMap emit it at
                    // once.
                    var result = new MutableLiveData<List<TrendPercentageEntry>>();
                    result.setValue(entries);
                    return result;
                });
            });
        }
        return monthEntries;
    }

    public LiveData<List<AccountSummary>> getCategories() {
        if (categories == null) {
            categories = new MutableLiveData<>();
        }
        return categories;
    }

    public MutableLiveData<Integer> getTypeId() {
        if (typeId == null) {
            typeId = new MutableLiveData<>();
            typeId.postValue(TypeIds.DEFAULT);
        }
        return typeId;
    }

    /**
     * Three nested switchMaps, so a change to toggled, year or month builds a new query. No result
     * comes until all three hold values.
     */
    public LiveData<List<com.ralterix.bc.accounts.db.entity.Account>> getRangeRecords(Context context) {
        if (rangeRecords == null) {
            rangeRecords = Transformations.switchMap(toggled, toggled -> {
                return Transformations.switchMap(year, year -> {
                    return Transformations.switchMap(month, month -> {
                        // DateUtil gives the first and last day of the month, and parseDate turns
                        // each into the long values the query compares.
                        final var startYM = DateUtil.startOfMonth(year, month);
                        final var endYM = DateUtil.endOfMonth(year, month);
                        long dateStart = DateUtil.parseDate(startYM);
                        long dateEnd = DateUtil.parseDate(endYM);
                        Log.e(TAG, "startYM:" + startYM + ", endYM:" + endYM + ", dateStart: " + dateStart + ", dateEnd: " + dateEnd);
                        // The database is fetched again on each rebuild from the Context held by
                        // this lambda.
                        var db = AccountsDataBase.getDatabase(context);
                        return db.trendDao().findByDateRange(dateStart, dateEnd);
                    });
                });
            });
        }
        return rangeRecords;
    }

    public MutableLiveData<Integer> getYear() {
        return year;
    }

    public void setCategories(List<AccountSummary> data) {
        categories.setValue(data);
        var selected = selectedCategory.getValue();
        // The first category becomes the selection only when nothing is selected yet. In that case
        // data must not be empty, and categories must already exist through getCategories or
        // getCategoriesLive.
        if (selected == null) {
            selected = data.get(0);
            selectedCategory.setValue(selected);
        }
    }

    /**
     * A selection set here stays in place, since setCategories and updateCategories only fill it
     * when it is empty.
     */
    public void setSelectedCategory(AccountSummary category) {
        selectedCategory.setValue(category);
    }

    /**
     * The constructor already creates selectedCategory, so this check only matters if the field is
     * set back to null.
     */
    public LiveData<AccountSummary> getSelectedCategory() {
        if (selectedCategory == null) {
            selectedCategory = new MutableLiveData<>();
        }
        return selectedCategory;
    }

    public LiveData<List<TrendEntry>> getMonthlyIncome(Context context) {
        // Cached on the first call, so a page made again still reloads when yearTrigger changes.
        if (monthlyIncome == null) {
            // Each year change starts a new load. The same incomeRecords object is returned each
            // time, so the result keeps one source, and the year's list shows up only once the
            // worker's post arrives.
            monthlyIncome = Transformations.switchMap(yearTrigger, year -> {
                Log.d(TAG, " year1:" + yearTrigger.getValue());
                new Thread(() -> {
                    var db = AccountsDataBase.getDatabase(context);
                    var dataList = db.trendDao().findIncomeByYear(year);
                    var result = new ArrayList<TrendEntry>();
                    // Twelve entries for months 1 to 12, so month m sits at index m - 1; a month
                    // outside 1..12 from the query throws on the worker thread.
                    for (int i = 0; i < 12; i++) {
                        var model = new TrendEntry();
                        model.month = i + 1;
                        result.add(model);
                    }
                    for (var entry : dataList) {
                        // Slot month - 1 holds that month. Months missing from the query keep the
                        // default amount of a new TrendEntry.
                        result.get(entry.month - 1).amount = entry.amount;
                    }

                    // runs on a worker thread, so the value has to be posted
                    incomeRecords.postValue(result);
                }).start();
                return incomeRecords;
            });
        }
        return monthlyIncome;
    }

    public LiveData<List<TrendEntry>> getMonthlyExpense(Context context) {
        // Cached as with income.
        if (monthlyExpense == null) {
            // Works as getMonthlyIncome does, but loads expenses into expenseRecords.
            monthlyExpense = Transformations.switchMap(yearTrigger, year -> {
                Log.d(TAG, " year2:" + yearTrigger.getValue());
                new Thread(() -> {
                    var db = AccountsDataBase.getDatabase(context);
                    var expendList = db.trendDao().findExpenseByYear(year);
                    // Logs how many months the query returned, before the twelve slots are filled.
                    Log.d(TAG, " expendList:" + expendList.size());
                    var result = new ArrayList<TrendEntry>();

                    for (int i = 0; i < 12; i++) {
                        var model = new TrendEntry();
                        model.month = i + 1;
                        result.add(model);
                    }

                    for (var entry : expendList) {
                        result.get(entry.month - 1).amount = entry.amount;
                    }

                    // runs on a worker thread, so the value has to be posted
                    expenseRecords.postValue(result);
                }).start();
                return expenseRecords;
            });

        }
        return monthlyExpense;
    }

    /**
     * Same effect as setCategories: it replaces the list and selects the first item only when
     * nothing is selected, so data must not be empty then.
     */
    public void updateCategories(List<AccountSummary> data) {
        categories.setValue(data);
        var selected = selectedCategory.getValue();
        if (selected == null) {
            selected = data.get(0);
            selectedCategory.setValue(selected);
        }
    }

    /**
     * Returns the same categories field as getCategories, creating it on first use.
     */
    public LiveData<List<AccountSummary>> getCategoriesLive() {
        if (categories == null) {
            categories = new MutableLiveData<>();
        }
        return categories;
    }

    /**
     * Setting a value here starts the yearly income and expense loads once their LiveData is
     * observed.
     */
    public MutableLiveData<Integer> getYearTrigger() {
        return yearTrigger;
    }
}
