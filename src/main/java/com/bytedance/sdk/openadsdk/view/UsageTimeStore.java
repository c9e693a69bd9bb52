/*
 * Reads values from the SharedPreferences file named PREFS_NAME. Each call fetches the preferences
 * through AppContext, so it must run after AdManager has set the context. Keys that are absent
 * read as 0 or null.
 */
package com.bytedance.sdk.openadsdk.view;

import android.content.Context;
import android.content.SharedPreferences;

import com.bytedance.sdk.openadsdk.loader.AppContext;

/**
 * Reads the SDK's stored last use: its time, event name and slot id.
 */
public class UsageTimeStore {
    public static final String PREFS_NAME = "ad_sdk_usage";

    public static long getLastUseTime() {
        // 0 means no use time has been stored.
        return prefs().getLong("last_use_time", 0);
    }

    public static String getEventName() {
        return prefs().getString("event_name", null);
    }

    public static String getSlotId() {
        return prefs().getString("slot_id", null);
    }

    private static SharedPreferences prefs() {
        return AppContext.get().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }
}
