/*
 * Drives the main activity as a user would. Selecting tabs checks which header container is shown.
 * On the + page, choosing the income tab and a category, typing on the keypad and pressing done
 * must store exactly one record and return the pager to page 0. The record is read back through
 * allRecords, and the first page's income total is polled until it shows the new amount. A done
 * with no usable amount must store nothing and leave the pager on +.
 */
package com.ralterix.bc.accounts.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.inputmethodservice.Keyboard;
import android.inputmethodservice.KeyboardView;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.ralterix.bc.accounts.AppTest;
import com.ralterix.bc.accounts.db.entity.Account;
import com.ralterix.bc.accounts.utils.DateUtil;

import org.junit.Test;

import java.time.Duration;
import java.util.List;

import app.accounts.core.common.constants.ExpenseArrays;
import app.accounts.core.common.constants.IncomeArrays;
import app.accounts.core.common.constants.TypeIds;
import app.ledger.ui.ViewIds;

/**
 * The headers that follow the tabs, and a record added on +.
 */
public class AddRecordTest extends AppTest {

    @Test
    public void plusShowsMonthHeaderAndBillShowsYearHeaderOnly() throws Exception {
        AccountMainActivity main = startMain();
        // The headers are reached through their parents, so isShown is tested on the containers
        // that hold the month tabs and the year text.
        View monthHeader = (View) main.findViewById(ViewIds.month_tabs).getParent();
        View yearHeader = (View) main.findViewById(ViewIds.year_text).getParent();
        // Before any tab is selected, neither header is shown.
        assertFalse(monthHeader.isShown());
        assertFalse(yearHeader.isShown());
        // The order reaches + and the bill tab more than once and from different tabs, e.g. 3 then
        // 0, so a header left shown by the previous tab fails the check.
        for (int tab : new int[]{2, 3, 0, 2, 1, 3, 4}) {
            selectTab(main, tab);
            assertEquals("month header on tab " + tab, tab == 2, monthHeader.isShown());
            assertEquals("year header on tab " + tab, tab == 3, yearHeader.isShown());
        }
    }

    @Test
    public void incomeTypedOnKeypadIsSavedAndPagerReturnsHome() throws Exception {
        AccountMainActivity main = startMain();
        selectTab(main, 2);
        View page = page(main, 2);
        RecyclerView grid = page.findViewById(ViewIds.category_recycler);
        ImageView icon = page.findViewById(ViewIds.category_icon);
        // Waits for the grid to load the expense set, the default, and the icon then starts as the
        // first expense category's image.
        waitFor(() -> grid.getAdapter().getItemCount() == ExpenseArrays.names.length);
        assertEquals(ExpenseArrays.ids[0], shadowOf(icon.getDrawable()).getCreatedFromResId());

        TabLayout monthTabs = main.findViewById(ViewIds.month_tabs);
        // Month tab 1 switches the grid to income categories; the wait also requires row 1 to be
        // laid out before it is clicked.
        monthTabs.getTabAt(1).select();
        waitFor(() -> grid.getAdapter().getItemCount() == IncomeArrays.names.length
                && grid.findViewHolderForAdapterPosition(1) != null);
        grid.findViewHolderForAdapterPosition(1).itemView.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(IncomeArrays.ids[1], shadowOf(icon.getDrawable()).getCreatedFromResId());

        KeyboardView keypad = page.findViewById(ViewIds.keypad_view);
        // Traces as "1", "12", "123", then delete gives "12", and the point and 5 make "12.5".
        for (int code : new int[]{'1', '2', '3', Keyboard.KEYCODE_DELETE, '.', '5'}) {
            press(keypad, code);
        }
        assertEquals("12.5", ((EditText) page.findViewById(ViewIds.amount_input)).getText().toString());
        // Taken before done, so createdAt can be checked as no earlier than the press.
        long before = System.currentTimeMillis();
        press(keypad, Keyboard.KEYCODE_DONE);
        ViewPager2 pager = main.findViewById(ViewIds.view_page);
        // The pager returning to page 0 is the sign that the save has finished.
        waitFor(() -> pager.getCurrentItem() == 0);

        List<Account> records = allRecords();
        assertEquals(1, records.size());
        Account record = records.get(0);
        assertEquals(TypeIds.INCOME, record.type);
        assertEquals(IncomeArrays.names[1], record.name);
        assertEquals(1, record.categoryId);
        assertEquals(12.5f, record.amount, 0);
        assertTrue(record.createdAt >= before);
        // The stored year, month and day must equal the first eight characters of the formatted
        // createdAt, as insert builds them.
        assertEquals(DateUtil.format(record.createdAt).substring(0, 8), record.year + record.month + record.day);
        // 首页 shows it
        waitFor(() -> text(page(main, 0), ViewIds.income_sum).equals("收入 ¥12.50"));
    }

    @Test
    public void confirmingWithNoAmountSavesNothing() throws Exception {
        AccountMainActivity main = startMain();
        selectTab(main, 2);
        KeyboardView keypad = page(main, 2).findViewById(ViewIds.keypad_view);
        // "." alone does not parse, so this done stores nothing; after the delete the field is
        // empty and the second done stores nothing either.
        press(keypad, '.');
        press(keypad, Keyboard.KEYCODE_DONE);
        press(keypad, Keyboard.KEYCODE_DELETE);
        press(keypad, Keyboard.KEYCODE_DONE);
        // There is no condition to wait on, so a fixed wait gives any save that was started time
        // to land before the check.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        Thread.sleep(200);
        assertTrue(allRecords().isEmpty());
        assertEquals(2, ((ViewPager2) main.findViewById(ViewIds.view_page)).getCurrentItem());
    }

    /** Taps the key with the code in the middle, as a finger would. */
    static void press(KeyboardView keypad, int code) {
        for (Keyboard.Key key : keypad.getKeyboard().getKeys()) {
            if (key.codes[0] == code) {
                // Key positions are relative to the keyboard's content, so padding is added to
                // reach the key's centre, e.g. a key at x 0 and width 100 with 8 px left padding
                // is hit at 58.
                float x = keypad.getPaddingLeft() + key.x + key.width / 2f;
                float y = keypad.getPaddingTop() + key.y + key.height / 2f;
                long time = SystemClock.uptimeMillis();
                keypad.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, x, y, 0));
                // The up comes 50 ms after the down, a tap rather than a long press; idling then
                // runs the resulting onKey.
                keypad.dispatchTouchEvent(MotionEvent.obtain(time, time + 50, MotionEvent.ACTION_UP, x, y, 0));
                shadowOf(Looper.getMainLooper()).idle();
                return;
            }
        }
        // Reached only when no key's first code matches.
        fail("no key " + code);
    }
}
