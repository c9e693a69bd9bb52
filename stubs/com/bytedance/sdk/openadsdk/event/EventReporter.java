// Stand-in for the ad SDK's event upload (a server: not rebuilt here). It writes each event to
// the log.
package com.bytedance.sdk.openadsdk.event;

import android.util.Log;

public class EventReporter {
    private static final EventReporter INSTANCE = new EventReporter();

    public static EventReporter getInstance() {
        return INSTANCE;
    }

    public void reportUseTime(long firstResumeSec, long lastResumeSec, int isSwitchApp) {
        Log.i("EventReporter", "use time first=" + firstResumeSec + " last=" + lastResumeSec + " switch=" + isSwitchApp);
    }

    public void reportShowText(String text) {
        Log.i("EventReporter", "show text " + text);
    }
}
