// Stand-in for the ad SDK's event upload (a server: not rebuilt here). It writes the load event
// to the log.
package com.bytedance.sdk.openadsdk.stats;

import android.content.Context;
import android.util.Log;

import com.bytedance.sdk.openadsdk.loader.model.NativeAdData;

public class LoadEventReporter {
    public static void reportLoaded(Context context, NativeAdData data, String slotInfo, long timeoutMs) {
        Log.i("LoadEventReporter", "loaded ad=" + data.getAdId() + " " + slotInfo + " timeout=" + timeoutMs);
    }
}
