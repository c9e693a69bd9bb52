/*
 * Holds the application context for the whole process. The field is volatile so a value set by
 * AdManager on one thread is seen by executor tasks and activities on others; get returns null
 * until then.
 */
package com.bytedance.sdk.openadsdk.loader;

import android.content.Context;

/**
 * The application context, stored when the SDK's entry AdManager is created.
 */
public class AppContext {
    private static volatile Context context;

    public static Context get() {
        return context;
    }

    static void set(Context appContext) {
        context = appContext;
    }
}
