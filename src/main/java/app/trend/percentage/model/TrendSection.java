package app.trend.percentage.model;

import android.view.View;

import com.ralterix.bc.accounts.db.entity.Account;

import java.util.List;

import app.accounts.viewmodel.AccountViewModel;

public class TrendSection {
    public String title;
    public String subtitle;
    public String value;

    public String typeId;
    public List<Account> entries;
    public AccountViewModel viewModel;

    /**
     * moreClickListener is accepted but not stored. The entries list and view model are kept by
     * reference.
     */
    public TrendSection(String title, String subtitle, String value, String typeId, List<Account> entries, AccountViewModel viewModel, View.OnClickListener moreClickListener) {

        this.title = title;
        this.subtitle = subtitle;
        this.value = value;

        this.typeId = typeId;
        this.entries = entries;
        this.viewModel = viewModel;
    }
}
