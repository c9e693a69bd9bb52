/*
 * Stores and reads string settings in one private SharedPreferences file named game_data. put
 * writes in the background through apply(), and get returns null for a key that was never stored.
 */
package org.cocos2dx.javascript;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's stored key-value settings.
 */
public class DataUtils {
    static final String PREFS_NAME = "game_data";

    public static void put(Context context, String key, String value) {
        prefs(context).edit().putString(key, value).apply();
    }

    public static String get(Context context, String key) {
        return prefs(context).getString(key, null);
    }

    static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }
}
