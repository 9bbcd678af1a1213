/*
 * Checks the month bill on 首页 in two ways. The first test inserts records on fixed days of this
 * month and last month, then expects the totals, the year and month headers, and a list grouped by
 * day. It then expects the previous-month button to reload last month. The second test drives
 * AccountViewModel directly to check that stepping months wraps across a year boundary. Record
 * times come from the at helper and are relative to today, so the tests hold on any run date.
 */
package com.ralterix.bc.accounts.ui;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ralterix.bc.accounts.AppTest;

import org.junit.Test;

import java.util.Calendar;

import app.accounts.core.common.constants.TypeIds;
import app.accounts.viewmodel.AccountViewModel;
import app.ledger.ui.ViewIds;

/**
 * The month bill on 首页.
 */
public class MonthBillTest extends AppTest {

    /**
     * Returns noon on the given day of the month that lies monthsBack before the current one; for
     * example, at(1, 15) run in March 2025 gives 15 February 2025. Only the hour is fixed, so
     * minutes and seconds keep the current clock values.
     */
    private static long at(int monthsBack, int day) {
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.DAY_OF_MONTH, 1);
        calendar.add(Calendar.MONTH, -monthsBack);
        calendar.set(Calendar.DAY_OF_MONTH, day);
        calendar.set(Calendar.HOUR_OF_DAY, 12);
        return calendar.getTimeInMillis();
    }

    @Test
    public void monthShowsTotalsAndRecordsByDayAndPreviousMonth() throws Exception {
        // Three records fall in the current month, on days 1 and 2, and one falls on the 15th of
        // last month. The income sits a minute (60 000 ms) after the day-1 expense, on the same
        // day.
        insert(TypeIds.EXPENSE, 0, "餐饮", 20, at(0, 1));
        insert(TypeIds.INCOME, 0, "工资", 100, at(0, 1) + 60_000);
        insert(TypeIds.EXPENSE, 2, "交通", 5, at(0, 2));
        insert(TypeIds.EXPENSE, 1, "购物", 30, at(1, 15));
        // The expected year and month headers come from the same dates the records use, so the
        // checks also hold in January, when last month is in the previous year.
        Calendar now = Calendar.getInstance();
        Calendar last = Calendar.getInstance();
        last.setTimeInMillis(at(1, 15));

        AccountMainActivity main = startMain();
        View page = page(main, 0);
        // This month's expense is 20 + 5 = 25, shown with two decimals; the wait lasts until the
        // page has loaded it.
        waitFor(() -> page.findViewById(ViewIds.pay_sum) != null && text(page, ViewIds.pay_sum).equals("支出 ¥25.00"));
        assertEquals(String.valueOf(now.get(Calendar.YEAR)), text(page, ViewIds.year));
        // The month header has no leading zero, while the day headers in the list pad the month to
        // two digits (see the month string below).
        assertEquals((now.get(Calendar.MONTH) + 1) + "月", text(page, ViewIds.month));
        assertEquals("收入 ¥100.00", text(page, ViewIds.income_sum));

        RecyclerView days = page.findViewById(ViewIds.details_list);
        waitFor(() -> days.findViewHolderForAdapterPosition(6) != null);
        // Positions 1 to 5 hold the two day headers and their three records, as checked below, and
        // the count also takes in the rows at 0 and 6.
        assertEquals(7, days.getAdapter().getItemCount());
        String month = String.format("%02d月", now.get(Calendar.MONTH) + 1);
        // newest first: day 2, then day 1 with the income before the expense
        View day2 = days.findViewHolderForAdapterPosition(1).itemView;
        assertEquals(month + "02日", text(day2, ViewIds.month_txt));
        // A day with no income still shows +￥0.0. The list's amounts carry one decimal, unlike the
        // two-decimal totals at the top of the page.
        assertEquals("+￥0.0", text(day2, ViewIds.income_sum));
        assertEquals("-￥5.0", text(day2, ViewIds.expend_sum));
        assertEquals("交通", text(days.findViewHolderForAdapterPosition(2).itemView, ViewIds.category_view));
        View day1 = days.findViewHolderForAdapterPosition(3).itemView;
        assertEquals(month + "01日", text(day1, ViewIds.month_txt));
        assertEquals("+￥100.0", text(day1, ViewIds.income_sum));
        assertEquals("-￥20.0", text(day1, ViewIds.expend_sum));

        View income = days.findViewHolderForAdapterPosition(4).itemView;
        assertEquals("工资", text(income, ViewIds.category_view));
        TextView incomeAmount = income.findViewById(ViewIds.amount_view);
        assertEquals("+￥100.0", incomeAmount.getText().toString());
        // Income amounts are drawn in a gold colour and expense amounts in semi-transparent black,
        // so the two colours are checked on the 工资 and 餐饮 rows.
        assertEquals(Color.parseColor("#CD9B1D"), incomeAmount.getCurrentTextColor());
        TextView expenseAmount = days.findViewHolderForAdapterPosition(5).itemView.findViewById(ViewIds.amount_view);
        assertEquals("-￥20.0", expenseAmount.getText().toString());
        assertEquals(Color.parseColor("#66000000"), expenseAmount.getCurrentTextColor());
        ImageView icon = days.findViewHolderForAdapterPosition(2).itemView.findViewById(ViewIds.icon_view);
        // The 交通 record was inserted with icon index 2, so its row's drawable must be the resource
        // at index 2 of TypeIds.iconsFor.
        assertEquals((int) TypeIds.iconsFor(main).get(2), shadowOf(icon.getDrawable()).getCreatedFromResId());

        // Going back one month must reload the page: last month's only record is the 30 expense on
        // the 15th.
        page.findViewById(ViewIds.btn_previous).performClick();
        waitFor(() -> text(page, ViewIds.pay_sum).equals("支出 ¥30.00"));
        assertEquals(String.valueOf(last.get(Calendar.YEAR)), text(page, ViewIds.year));
        assertEquals((last.get(Calendar.MONTH) + 1) + "月", text(page, ViewIds.month));
        RecyclerView lastDays = page.findViewById(ViewIds.details_list);
        // Last month's single record gives four rows, and the record itself sits at position 2.
        waitFor(() -> lastDays.getAdapter().getItemCount() == 4 && lastDays.findViewHolderForAdapterPosition(2) != null);
        assertEquals("购物", text(lastDays.findViewHolderForAdapterPosition(2).itemView, ViewIds.category_view));
    }

    @Test
    public void monthsRollOverIntoTheNextAndPreviousYear() {
        // From December 2025, nextMonth wraps to January 2026 and previousMonth wraps back. A
        // second previousMonth then stays in 2025 and gives November.
        AccountViewModel viewModel = new AccountViewModel();
        viewModel.getYear().setValue(2025);
        viewModel.getMonth().setValue(12);
        viewModel.nextMonth();
        assertEquals(2026, (int) viewModel.getYear().getValue());
        assertEquals(1, (int) viewModel.getMonth().getValue());
        viewModel.previousMonth();
        assertEquals(2025, (int) viewModel.getYear().getValue());
        assertEquals(12, (int) viewModel.getMonth().getValue());
        viewModel.previousMonth();
        assertEquals(11, (int) viewModel.getMonth().getValue());
    }
}
