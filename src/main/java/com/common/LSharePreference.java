package com.common;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Key-value store of the app (SharedPreferences file "lshare").
 */
public class LSharePreference {
    private static final String NAME = "lshare";
    private SharedPreferences preferences;

    private LSharePreference(Context context) {
        preferences = context.getSharedPreferences(NAME, Context.MODE_PRIVATE);
    }

    public static LSharePreference getInstance(Context context) {
        // Each call makes a new wrapper. Android hands back the same SharedPreferences for one
        // name, so all wrappers share values.
        return new LSharePreference(context);
    }

    public void setString(String key, String value) {
        // apply writes to disk in the background, and reads right after already see the new value.
        preferences.edit().putString(key, value).apply();
    }

    /**
     * @return the stored value, or "" when none is stored
     */
    public String getString(String key) {
        return preferences.getString(key, "");
    }
}
