/*
 * Only a WeakReference is kept, so get() on it returns null once the activity is collected. Each
 * onResumed call replaces the previous reference.
 */
package platform.common.core.lib.activity;

import android.app.Activity;

import java.lang.ref.WeakReference;

/**
 * Remembers the activity that resumed last, without keeping it alive.
 */
public class ActivityMonitor {
    public static volatile WeakReference<Activity> lastResumed = new WeakReference<>(null);

    public static void onResumed(Activity activity) {
        lastResumed = new WeakReference<>(activity);
    }
}
