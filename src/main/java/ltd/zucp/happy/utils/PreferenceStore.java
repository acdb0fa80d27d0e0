/*
 * Wraps one private SharedPreferences file behind a stateless singleton, with typed put and get
 * pairs keyed by string. Writes use apply(), so reads see them at once while the disk write
 * happens in the background.
 */
package ltd.zucp.happy.utils;

import android.content.Context;
import android.content.SharedPreferences;

import ltd.zucp.happy.base.CCApplication;

/**
 * The app's key/value settings (one SharedPreferences file), called as PreferenceStore.getInstance().
 * Missing values read as "", 0, 0L and false.
 */
public class PreferenceStore {

    private static final String FILE_NAME = "happy_preferences";
    private static PreferenceStore instance;

    private PreferenceStore() {
    }

    /**
     * The instance holds no data; it only gives callers one shared entry point.
     */
    public static synchronized PreferenceStore getInstance() {
        if (instance == null) {
            instance = new PreferenceStore();
        }
        return instance;
    }

    /** Looked up on each use, so it always belongs to the current application object. */
    private SharedPreferences preferences() {
        return CCApplication.getInstance().getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    public void putString(String key, String value) {
        // apply() reports no failure. A value stored under one type and read with another type's
        // getter makes SharedPreferences throw ClassCastException.
        preferences().edit().putString(key, value).apply();
    }

    public String getString(String key) {
        return preferences().getString(key, "");
    }

    public void putInt(String key, int value) {
        preferences().edit().putInt(key, value).apply();
    }

    public int getInt(String key) {
        return preferences().getInt(key, 0);
    }

    public void putLong(String key, long value) {
        preferences().edit().putLong(key, value).apply();
    }

    public long getLong(String key) {
        return preferences().getLong(key, 0L);
    }

    public void putBoolean(String key, boolean value) {
        preferences().edit().putBoolean(key, value).apply();
    }

    public boolean getBoolean(String key) {
        return preferences().getBoolean(key, false);
    }

    /**
     * Both two-argument boolean getters return defaultValue for a missing key instead of false.
     */
    public boolean getBoolean(String key, boolean defaultValue) {
        return preferences().getBoolean(key, defaultValue);
    }

    public boolean getBooleanOrDefault(String key, boolean defaultValue) {
        return preferences().getBoolean(key, defaultValue);
    }
}
