/*
 * Checks the 图表 tab, which shows expense and income records as a pie per type with the total as
 * its centre text, each pie followed by a ranking of categories. A ranking row gives amount, share
 * and progress bar. The recycler's four rows run expense pie, expense ranking, income pie, income
 * ranking. The test then inserts a record while the page is open and expects the income rows to
 * follow it. Last, it leaves for 我的 and returns, expecting a rebuilt page with the same four rows.
 */
package com.ralterix.bc.accounts.ui;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.RecyclerView;

import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.data.PieEntry;
import com.ralterix.bc.accounts.AppTest;

import org.junit.Test;

import java.util.List;

import app.accounts.core.common.constants.TypeIds;
import app.ledger.ui.ViewIds;

/**
 * The pies and rankings on 图表.
 */
public class StatisticsTest extends AppTest {

    /** Checks a ranking row: rank, name, amount, percent and bar. */
    private static void assertRank(View ranking, int position, String name, String amount, String percent, int bar)
            throws Exception {
        // The position is zero-based while the rank label is one-based, so position 0 must read
        // "1.".
        View item = row(ranking.findViewById(ViewIds.list), position);
        assertEquals((position + 1) + ".", text(item, ViewIds.rank_text));
        assertEquals(name, text(item, ViewIds.title));
        assertEquals(amount, text(item, ViewIds.value_text));
        assertEquals(percent, text(item, ViewIds.percent_text));
        assertEquals(bar, ((ProgressBar) item.findViewById(ViewIds.progress)).getProgress());
    }

    @Test
    public void piesAndRankingsSumByCategoryAndFollowNewRecords() throws Exception {
        // All four records share one timestamp, so they fall in the same period on the page.
        long now = System.currentTimeMillis();
        insert(TypeIds.EXPENSE, 0, "餐饮", 10, now);
        insert(TypeIds.EXPENSE, 2, "交通", 20, now);
        insert(TypeIds.EXPENSE, 0, "餐饮", 30, now);
        insert(TypeIds.INCOME, 0, "工资", 100, now);

        AccountMainActivity main = startMain();
        selectTab(main, 1);
        RecyclerView list = page(main, 1).findViewById(ViewIds.recycler_view);
        // The expense total is 10 + 20 + 30 = 60. The two 餐饮 records merge into one slice of 40,
        // which leaves two slices, 餐饮 first.
        waitFor(() -> ((PieChart) row(list, 0).findViewById(ViewIds.pie)).getCenterText().equals("¥60.00"));
        List<PieEntry> slices = ((PieChart) row(list, 0).findViewById(ViewIds.pie)).getData().getDataSet().getEntries();
        assertEquals(2, slices.size());
        assertEquals("餐饮", slices.get(0).getLabel());
        assertEquals(40f, slices.get(0).getValue(), 0);
        assertEquals("交通", slices.get(1).getLabel());

        View expense = row(list, 1);
        assertEquals("支出排行占比", text(expense, ViewIds.title));
        // The shares are 40 / 60 = 66.7% and 20 / 60 = 33.3%. The bar keeps the whole-number part,
        // 66 and not 67.
        assertRank(expense, 0, "餐饮", "¥40.0", "66.7%", 66);
        assertRank(expense, 1, "交通", "¥20.0", "33.3%", 33);

        assertEquals("¥100.00", ((PieChart) row(list, 2).findViewById(ViewIds.pie)).getCenterText());
        View income = row(list, 3);
        assertEquals("收入排行占比", text(income, ViewIds.title));
        assertRank(income, 0, "工资", "¥100.0", "100.0%", 100);

        // A 300 income added while the page is open raises the income total to 100 + 300 = 400,
        // and 兼职 takes the top rank with 300 / 400 = 75%.
        insert(TypeIds.INCOME, 3, "兼职", 300, now);
        waitFor(() -> ((PieChart) row(list, 2).findViewById(ViewIds.pie)).getCenterText().equals("¥400.00"));
        assertRank(row(list, 3), 0, "兼职", "¥300.0", "75.0%", 75);

        // 我的 and back makes the page anew: the same four rows, not four more
        selectTab(main, 4);
        selectTab(main, 1);
        RecyclerView again = page(main, 1).findViewById(ViewIds.recycler_view);
        assertEquals(4, again.getAdapter().getItemCount());
        // The rebuilt page must still total 400, so the income inserted after the first load is
        // read again.
        waitFor(() -> ((PieChart) row(again, 2).findViewById(ViewIds.pie)).getCenterText().equals("¥400.00"));
    }
}
