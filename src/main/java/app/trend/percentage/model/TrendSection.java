/*
 * Carries one month's display data: year and month strings, expense and income as ready-made
 * strings, the account entries, and a view model reference.
 */
package app.trend.percentage.model;

import android.view.View;

import com.ralterix.bc.accounts.db.entity.Account;

import java.util.List;

import app.accounts.viewmodel.AccountViewModel;

public class TrendSection {
    public String year;
    public String month;
    public String expense;

    public String income;
    /**
     * These entries are the database Account entity, not the model Account class in this package.
     */
    public List<Account> entries;
    public AccountViewModel viewModel;

    public TrendSection(String year, String month, String expense, String income, List<Account> entries, AccountViewModel viewModel, View.OnClickListener moreClickListener) {

        this.year = year;
        this.month = month;
        this.expense = expense;

        this.income = income;
        this.entries = entries;
        this.viewModel = viewModel;
    }
}
