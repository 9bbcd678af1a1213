/*
 * Base for the Robolectric UI tests, run with native graphics so that views draw into real
 * bitmaps. After each test the database singleton is closed and cleared, so the next test opens a
 * new database. Room work runs off the main thread, so the helpers either join their own thread,
 * as insert does, or poll with waitFor, which advances the main looper between checks until
 * LiveData or views catch up.
 */
package com.ralterix.bc.accounts;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.ralterix.bc.accounts.db.AccountsDataBase;
import com.ralterix.bc.accounts.db.entity.Account;
import com.ralterix.bc.accounts.ui.AccountMainActivity;
import com.ralterix.bc.accounts.utils.DateUtil;

import org.junit.After;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.List;
import java.util.concurrent.Callable;

import app.ledger.ui.ViewIds;

/**
 * What the app's tests share: the database singleton reset, waits for Room's threads, records
 * inserted as the + tab stores them, and screenshots under target/screens.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public abstract class AppTest {

    @After
    public void resetDatabase() throws Exception {
        // The private static field is reached by reflection, so its name must stay "instance" in
        // AccountsDataBase or every test fails here.
        Field field = AccountsDataBase.class.getDeclaredField("instance");
        field.setAccessible(true);
        AccountsDataBase db = (AccountsDataBase) field.get(null);
        if (db != null) {
            db.close();
        }
        // Clearing the field makes the next getDatabase build a new database; without it, later
        // tests would receive the closed one.
        field.set(null, null);
    }

    /** Runs the main looper, letting worker threads go on, until the condition holds. */
    public static void waitFor(Callable<Boolean> condition) throws Exception {
        // The test fails once the condition has not held for 10 seconds.
        long end = System.currentTimeMillis() + 10_000;
        // Boolean.TRUE.equals also treats a null result from the condition as false.
        while (!Boolean.TRUE.equals(condition.call())) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            // Idling the looper delivers posted LiveData values and layout passes, and sleeping
            // lets background threads make progress.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            Thread.sleep(10);
        }
    }

    public static AccountMainActivity startMain() {
        return Robolectric.buildActivity(AccountMainActivity.class).setup().get();
    }

    public static void selectTab(AccountMainActivity activity, int position) throws Exception {
        TabLayout tabs = activity.findViewById(ViewIds.indicator);
        tabs.getTabAt(position).select();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Stores a record made at the given time, as AddAccountFragment.saveRecord does. */
    public static void insert(int type, int categoryId, String name, float amount, long time) throws Exception {
        Account account = new Account();
        String date = DateUtil.format(time);
        // The date string's characters 0 to 4 are the year, 4 to 6 the month and 6 to 8 the day,
        // each kept as zero-padded text.
        account.year = date.substring(0, 4);
        account.month = date.substring(4, 6);
        account.day = date.substring(6, 8);
        account.createdAt = time;
        account.type = type;
        account.categoryId = categoryId;
        account.name = name;
        account.amount = amount;
        // Room rejects queries on the main thread by default, so the insert runs on a new thread
        // and join waits until it has finished.
        Thread thread = new Thread(() -> AccountsDataBase.getDatabase(RuntimeEnvironment.getApplication())
                .trendDao().insert(account));
        thread.start();
        thread.join();
    }

    /** Every stored record, read through the DAO's month query over all time. */
    public static List<Account> allRecords() throws Exception {
        // The range from 0 to Long.MAX_VALUE is the widest the query can take.
        LiveData<List<Account>> live = AccountsDataBase.getDatabase(RuntimeEnvironment.getApplication())
                .trendDao().findByDateRange(0, Long.MAX_VALUE);
        // Room's LiveData runs its query only while it has an active observer, so an empty
        // observer is attached to make it load.
        live.observeForever(list -> { });
        waitFor(() -> live.getValue() != null);
        return live.getValue();
    }

    /** A list's row, scrolled to and laid out. */
    public static View row(RecyclerView list, int position) throws Exception {
        list.scrollToPosition(position);
        // The holder exists only after a layout pass, which the looper idling inside waitFor
        // brings about.
        waitFor(() -> list.findViewHolderForAdapterPosition(position) != null);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    public static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    /** The page the pager made for a tab. */
    public static View page(AccountMainActivity activity, int position) {
        // "f" + position is the tag ViewPager2's FragmentStateAdapter gives its fragments, so a
        // page is found only after the pager has created it, e.g. after selectTab.
        return activity.getSupportFragmentManager().findFragmentByTag("f" + position).requireView();
    }

    /** Draws the view as it shows now into target/screens/NAME.png. */
    public static void screenshot(View view, String name) throws Exception {
        // Idling first lets pending layout and drawing finish before the capture.
        shadowOf(Looper.getMainLooper()).idle();
        // Each side is at least 1 because a zero-size bitmap cannot be created, e.g. for a view
        // not yet laid out; the white fill makes transparent areas white in the PNG.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, view.getWidth()), Math.max(1, view.getHeight()), Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.WHITE);
        view.draw(new Canvas(bitmap));
        // Resolved against the directory the tests run in.
        File dir = new File("target/screens");
        dir.mkdirs();
        try (FileOutputStream out = new FileOutputStream(new File(dir, name + ".png"))) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
