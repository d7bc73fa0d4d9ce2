package com.selvatra.cristo.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's settings, kept in one SharedPreferences file. AppController calls init once when the
 * process starts, so activities, fragments and the messaging service can all read and write
 * through these static methods. Keys are plain strings, spelled as the callers spell them.
 */
public class ApplicationSettings {

    private static final String PREFERENCES_NAME = "application_settings";

    private static SharedPreferences mPreferences;

    private ApplicationSettings() {
    }

    /**
     * Opens the settings file. The application context is kept, so no activity is held.
     */
    public static void init(Context context) {
        mPreferences = context.getApplicationContext()
                .getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE);
    }

    public static String read(String key, String defValue) {
        return mPreferences.getString(key, defValue);
    }

    public static int read(String key, int defValue) {
        return mPreferences.getInt(key, defValue);
    }

    public static boolean read(String key, boolean defValue) {
        return mPreferences.getBoolean(key, defValue);
    }

    public static void write(String key, String value) {
        mPreferences.edit().putString(key, value).apply();
    }

    public static void write(String key, int value) {
        mPreferences.edit().putInt(key, value).apply();
    }

    public static void write(String key, boolean value) {
        mPreferences.edit().putBoolean(key, value).apply();
    }
}
