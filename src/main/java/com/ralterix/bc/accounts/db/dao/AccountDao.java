/*
 * Room data access for the Account table: it inserts rows, watches rows in a time window, and sums
 * amounts by month or by category for charts. The income or expense type is joined into each SQL
 * string from TypeIds constants. Annotation values must be compile-time constants, so those ids
 * have to stay constants. The result column aliases (month, amount, label, iconRes, value) must
 * match the field names of TrendEntry and TrendItemFields for Room to fill them.
 */
package com.ralterix.bc.accounts.db.dao;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.Query;

import app.accounts.core.common.constants.TypeIds;
import app.trend.percentage.model.TrendEntry;
import app.trend.percentage.model.TrendItemFields;
import com.ralterix.bc.accounts.db.entity.Account;

import java.util.List;

@Dao
public interface AccountDao {
    @Insert
    void insert(Account account);

    /**
     * Both bounds are inclusive. The LiveData emits again whenever Room sees the Account table
     * change.
     */
    @Query("SELECT * FROM Account WHERE createdAt BETWEEN :from AND :to ORDER BY createdAt DESC")
    LiveData<List<Account>> findByDateRange(long from, long to);

    /** Income of the year summed per month. */
    @Query("SELECT CAST(month AS INTEGER) AS month, SUM(amount) AS amount FROM Account"
            + " WHERE type = " + TypeIds.INCOME + " AND year = :year GROUP BY month")
    List<TrendEntry> findIncomeByYear(int year);

    /** Expense of the year summed per month. */
    @Query("SELECT CAST(month AS INTEGER) AS month, SUM(amount) AS amount FROM Account"
            + " WHERE type = " + TypeIds.EXPENSE + " AND year = :year GROUP BY month")
    List<TrendEntry> findExpenseByYear(int year);

    /** Expense summed per category, largest first: label is the name, iconRes the category index. */
    @Query("SELECT name AS label, categoryId AS iconRes, SUM(amount) AS value FROM Account"
            + " WHERE type = " + TypeIds.EXPENSE + " GROUP BY categoryId ORDER BY value DESC")
    LiveData<List<TrendItemFields>> expenseItems();

    /**
     * This is the income version of expenseItems. Rows are grouped by categoryId, so a label comes
     * from one row of its group, and iconRes carries the category index rather than a resource id.
     */
    @Query("SELECT name AS label, categoryId AS iconRes, SUM(amount) AS value FROM Account"
            + " WHERE type = " + TypeIds.INCOME + " GROUP BY categoryId ORDER BY value DESC")
    LiveData<List<TrendItemFields>> incomeItems();
}
