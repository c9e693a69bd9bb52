/*
 * Thin wrappers over android.util.Log. The String overload of error joins detail to msg with no
 * separator, so ("load failed", ": 4000") logs load failed: 4000.
 */
package component.sdk.base.core.utils;

import android.util.Log;

public class Logger {
    public static void error(String tag, String msg, Throwable th) {
        Log.e(tag, msg, th);
    }

    public static void error(String tag, String msg, String detail) {
        Log.e(tag, msg + detail);
    }

    public static void warn(String tag, String msg, Throwable th) {
        Log.w(tag, msg, th);
    }
}
