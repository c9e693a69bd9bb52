/*
 * Runs after an activity stops, and only if the tracker is still in background it closes the usage
 * period: it clears hasResumed, stamps lastResumeTime and reports the first and last times in
 * seconds.
 */
package com.bytedance.sdk.openadsdk.view;

import com.bytedance.sdk.openadsdk.event.EventReporter;
import com.bytedance.sdk.openadsdk.loader.SdkStatus;

import platform.common.core.lib.thread.PriorityTask;

public class SdkUseReportTask extends PriorityTask {
    public final ActivityLifecycleTracker tracker;
    public SdkUseReportTask(ActivityLifecycleTracker tracker, String key) {
        super(key);
        this.tracker = tracker;
    }

    @Override
    public void run() {
        if (tracker.isInBackground()) {
            ActivityLifecycleTracker.hasResumed = false;
            ActivityLifecycleTracker.lastResumeTime = System.currentTimeMillis();

            // A set usage flag reports 0 and a cleared one reports 1; the flag is then cleared for
            // the next period.
            int isSwitchApp = SdkStatus.usageFlag.get() ? 0 : 1;
            // Integer division by 1000 turns milliseconds into whole seconds; for example 123,456
            // ms becomes 123.
            EventReporter.getInstance().reportUseTime(ActivityLifecycleTracker.firstResumeTime / 1000, ActivityLifecycleTracker.lastResumeTime / 1000,isSwitchApp);
            SdkStatus.usageFlag.set(false);
        }
    }
}
