package com.ralterix.bc.accounts.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.ralterix.bc.accounts.db.entity.AccountSummary;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * The app's preferences: flags such as the consent, and the categories kept per record type.
 */
public class SPUtil {
    private final SharedPreferences preferences;

    private SPUtil(Context context) {
        preferences = context.getSharedPreferences("accounts", Context.MODE_PRIVATE);
    }

    public static SPUtil getInstance(Context context) {
        return new SPUtil(context.getApplicationContext());
    }

    /**
     * Chained as getInstance(context).edit().put(..); each put is saved at once.
     */
    public SPUtil edit() {
        return this;
    }

    public SPUtil put(String key, boolean value) {
        preferences.edit().putBoolean(key, value).apply();
        return this;
    }

    public boolean getBoolean(String key, boolean defValue) {
        return preferences.getBoolean(key, defValue);
    }

    /**
     * The categories kept for a record type, as a JSON array under "categories_" + type; empty
     * when none are kept, and the caller then builds the defaults.
     */
    public static List<AccountSummary> loadCategories(Context context, int type) {
        List<AccountSummary> categories = new ArrayList<>();
        String json = getInstance(context).preferences.getString("categories_" + type, "[]");
        try {
            JSONArray array = new JSONArray(json);
            for (int i = 0; i < array.length(); i++) {
                JSONObject object = array.getJSONObject(i);
                AccountSummary category = new AccountSummary();
                category.index = object.getInt("index");
                category.name = object.getString("name");
                category.selectedIconRes = object.getInt("selectedIconRes");
                category.iconRes = object.getInt("iconRes");
                categories.add(category);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return categories;
    }
}
