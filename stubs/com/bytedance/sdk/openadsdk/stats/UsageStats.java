// Stand-in for the ad SDK's event upload (a server: not rebuilt here). It writes the background
// duration event to the log.
package com.bytedance.sdk.openadsdk.stats;

import android.util.Log;

public class UsageStats {
    public static void reportBackgroundDuration(long duration, String eventName, String slotId) {
        Log.i("UsageStats", "background duration=" + duration + " event=" + eventName + " slot=" + slotId);
    }
}
