/*
 * Checks the 账单 tab: a year's twelve months listed December first, each with its expense and
 * income sums, and a line chart with one point per month for each type. A year picker popup lets
 * the user choose another year, and its choice reloads the list. The second test rebuilds the page
 * by switching tabs and then picks a year. It expects that choice to reach the new page's list,
 * which it reads again after the switch.
 */
package com.ralterix.bc.accounts.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.data.LineDataSet;
import com.ralterix.bc.accounts.AppTest;

import org.junit.Test;

import java.util.Calendar;

import app.accounts.core.common.constants.TypeIds;
import app.ledger.ui.ViewIds;

/**
 * The yearly bill on 账单 and its year picker.
 */
public class YearBillTest extends AppTest {

    /**
     * clear() zeroes every field, seconds and milliseconds included, so the time is exactly 12:00
     * on the 10th. The month argument is 1-based and becomes Calendar's 0-based month by
     * subtracting 1.
     */
    private static long at(int year, int month) {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(year, month - 1, 10, 12, 0);
        return calendar.getTimeInMillis();
    }

    /** Checks the list's row of a month: the list runs from December down to January. */
    private static void assertMonth(RecyclerView list, int month, String expense, String income) throws Exception {
        // December is row 0, so month m is row 12 − m: March is row 9 and July is row 5.
        View row = row(list, 12 - month);
        assertEquals(month + "月", text(row, ViewIds.month_txt));
        assertEquals(expense, text(row, ViewIds.expend_sum));
        assertEquals(income, text(row, ViewIds.income_sum));
    }

    @Test
    public void monthsOfTheYearShownAndPickedYearReloads() throws Exception {
        int year = Calendar.getInstance().get(Calendar.YEAR);
        // The records fall in March and July of this year and in May of last year, which only
        // shows once last year is picked.
        insert(TypeIds.EXPENSE, 0, "餐饮", 50, at(year, 3));
        insert(TypeIds.INCOME, 0, "工资", 80, at(year, 7));
        insert(TypeIds.EXPENSE, 1, "购物", 70, at(year - 1, 5));

        AccountMainActivity main = startMain();
        selectTab(main, 3);
        TextView yearText = main.findViewById(ViewIds.year_text);
        assertEquals(year + "年", yearText.getText().toString());
        RecyclerView list = page(main, 3).findViewById(ViewIds.list);
        // Row 9 is March, so the wait lasts until the 50 expense has arrived in the list.
        waitFor(() -> list.getAdapter().getItemCount() == 12
                && text(row(list, 9), ViewIds.expend_sum).equals("支出 ¥50.00"));
        assertMonth(list, 3, "支出 ¥50.00", "收入 ¥0.00");
        assertMonth(list, 7, "支出 ¥0.00", "收入 ¥80.00");
        LineChart chart = page(main, 3).findViewById(ViewIds.chart);
        LineDataSet expenseLine = chart.getData().getDataSets().get(0);
        assertEquals(12, expenseLine.getEntries().size());
        // Chart entries run January first, unlike the list. Set 0 is expense and set 1 is income,
        // so index 2 holds March's 50 and index 6 holds July's 80.
        assertEquals(50f, expenseLine.getEntries().get(2).getY(), 0);
        assertEquals(80f, chart.getData().getDataSets().get(1).getEntries().get(6).getY(), 0);

        yearText.performClick();
        assertTrue(main.popupWindow.isShowing());
        GridView years = main.popupWindow.getContentView().findViewById(ViewIds.list);
        // The picker offers ten years. Item 9 is nine years back, and position 1 is last year, as
        // the header check below shows.
        assertEquals(10, years.getAdapter().getCount());
        assertEquals(year - 9, years.getAdapter().getItem(9));
        years.performItemClick(null, 1, 1);
        assertEquals((year - 1) + "年", yearText.getText().toString());
        // Row 7 is May, where last year's 70 expense sits, and March and July are now empty.
        waitFor(() -> text(row(list, 7), ViewIds.expend_sum).equals("支出 ¥70.00"));
        assertMonth(list, 3, "支出 ¥0.00", "收入 ¥0.00");
        assertMonth(list, 7, "支出 ¥0.00", "收入 ¥0.00");
    }

    /** 账单, then 首页, then 账单 again makes the page anew; a year picked then still reloads it. */
    @Test
    public void pickedYearReloadsAfterThePageWasMadeAgain() throws Exception {
        int year = Calendar.getInstance().get(Calendar.YEAR);
        insert(TypeIds.EXPENSE, 1, "购物", 70, at(year - 1, 5));
        AccountMainActivity main = startMain();
        selectTab(main, 3);
        View first = page(main, 3);
        waitFor(() -> ((RecyclerView) first.findViewById(ViewIds.list)).getAdapter().getItemCount() == 12);
        selectTab(main, 0);
        selectTab(main, 3);
        // A different page object shows that the tab was rebuilt, so the list is fetched from the
        // new page and not from first.
        assertTrue(first != page(main, 3));
        RecyclerView list = page(main, 3).findViewById(ViewIds.list);
        waitFor(() -> list.getAdapter().getItemCount() == 12);
        main.findViewById(ViewIds.year_text).performClick();
        ((GridView) main.popupWindow.getContentView().findViewById(ViewIds.list)).performItemClick(null, 1, 1);
        // Last year's May expense must appear in the rebuilt page's list once the picker is used.
        waitFor(() -> text(row(list, 7), ViewIds.expend_sum).equals("支出 ¥70.00"));
    }
}
