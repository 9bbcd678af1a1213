/*
 * Keeps the Room database over the Account table as a lazily built, process-wide singleton, opened
 * from the file "accounts.db" on the first getDatabase call.
 */
package com.ralterix.bc.accounts.db;

import android.content.Context;

import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;

import com.ralterix.bc.accounts.db.dao.AccountDao;
import com.ralterix.bc.accounts.db.entity.Account;

/**
 * The app's one Room database; Room generates the AccountDao behind trendDao().
 */
@Database(entities = {Account.class}, version = 1, exportSchema = false)
public abstract class AccountsDataBase extends RoomDatabase {
    // volatile so a thread that sees the field non-null also sees the fully built database; the
    // tests reset it by reflection.
    private static volatile AccountsDataBase instance;

    public abstract AccountDao trendDao();

    public static AccountsDataBase getDatabase(Context context) {
        // Double-checked: the unlocked check skips the lock once built, and the locked one stops
        // two threads from both building.
        if (instance == null) {
            synchronized (AccountsDataBase.class) {
                if (instance == null) {
                    // Only the application context is kept, so the singleton holds no reference to
                    // whichever activity called first.
                    instance = Room.databaseBuilder(context.getApplicationContext(),
                            AccountsDataBase.class, "accounts.db").build();
                }
            }
        }
        return instance;
    }
}
