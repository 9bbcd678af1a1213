package com.ralterix.bc.accounts.db.dao;

import androidx.lifecycle.LiveData;

import app.trend.percentage.model.TrendEntry;
import app.trend.percentage.model.TrendItemFields;
import com.ralterix.bc.accounts.db.entity.Account;

import java.util.List;

/**
 * Storage operations for Account rows and trend data. LiveData methods deliver results to
 * observers, and the others return lists directly.
 */
public interface AccountDao {
    void insert(Account account);

    LiveData<List<Account>> getAccountsBetween(long from, long to);

    List<TrendEntry> getTrendsByType(int id);

    List<TrendEntry> getTopTrends(int count);

    LiveData<List<TrendItemFields>> getTrendItems();

    LiveData<List<TrendItemFields>> getTrendLabels();
}
