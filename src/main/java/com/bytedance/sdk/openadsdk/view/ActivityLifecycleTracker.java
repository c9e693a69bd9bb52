/*
 * Tracks the app's activity lifecycle for three purposes: knowing whether the app is in the
 * foreground, forwarding each callback to an optional listener, and timing usage. A start counter
 * drives the background flag, which clears on any start and is set once stops bring the count back
 * to zero; that moment also notifies the background listener. Every stop queues a
 * SdkUseReportTask. The static timestamps are shared with that task: the first resume after a
 * reset records firstResumeTime, and the task clears hasResumed while in background, so the next
 * resume opens a new period.
 */
package com.bytedance.sdk.openadsdk.view;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.text.TextUtils;

import com.bytedance.sdk.openadsdk.loader.ActivityResumeHook;
import com.bytedance.sdk.openadsdk.stats.UsageStats;

import java.util.HashSet;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

import platform.common.core.lib.activity.ActivityMonitor;
import platform.common.core.lib.thread.TaskExecutors;

public class ActivityLifecycleTracker implements Application.ActivityLifecycleCallbacks {
    /**
     * Number of started activities not yet stopped; it reaches zero only once every started
     * activity has stopped.
     */
    public AtomicInteger startedCount = new AtomicInteger(0);
    public AtomicBoolean inBackground = new AtomicBoolean(false);
    /**
     * Hash codes of resumed activities; an entry is added on resume and removed only on destroy,
     * not on pause, so it covers activities resumed at least once and not yet destroyed.
     */
    public HashSet<Integer> resumedActivities = new HashSet<>();
    public volatile LifecycleListener reportListener;
    public volatile BackgroundListener backgroundListener;
    public static boolean hasResumed = false;
    public static long firstResumeTime;
    public static long lastResumeTime;

    public void setReportListener(LifecycleListener listener) {
        this.reportListener = listener;
    }

    public void setBackgroundListener(BackgroundListener listener) {
        this.backgroundListener = listener;
    }

    public boolean isInBackground() {
        return inBackground.get();
    }

    public boolean isActivityTracked(Activity activity) {
        if (null == activity) {
            return false;
        } else if (resumedActivities.contains(activity.hashCode())) {
            return true;
        } else {
            return false;
        }
    }

    public void clearReportListener() {
        if (reportListener != null) {
            reportListener = null;
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        if (reportListener != null) {
            reportListener.onCreated();
        }
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        if (null != activity) {
            resumedActivities.remove(activity.hashCode());
        }
        if (reportListener != null) {
            reportListener.onDestroyed();
        }
    }

    @Override
    public void onActivityPaused(Activity activity) {
        if (reportListener != null) {
            reportListener.onPaused();
        }
    }

    @Override
    public void onActivityResumed(Activity activity) {

        if (null != activity) {
            resumedActivities.add(activity.hashCode());
        }

        if (reportListener != null) {
            reportListener.onResumed();
        }

        ActivityMonitor.onResumed(activity);

        // Only the first resume after a reset stamps firstResumeTime; SdkUseReportTask clears
        // hasResumed when the app is in background.
        if (!hasResumed) {
            hasResumed = true;
            firstResumeTime = System.currentTimeMillis();
        }
        ActivityResumeHook.onResume();
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
        // An increment from a non-negative count is always positive, so every start marks the app
        // as foreground.
        if (startedCount.incrementAndGet() > 0) {
            inBackground.set(false);
        }
        reportLastUseDuration();
        if (reportListener != null) {
            reportListener.onStarted();
        }
    }

    @Override
    public void onActivityStopped(Activity activity) {
        // Only the stop that brings the count to exactly zero enters background; the report task
        // is queued after every stop and checks the flag itself.
        if (startedCount.decrementAndGet() == 0) {
            inBackground.set(true);
            if (backgroundListener != null) {
                backgroundListener.onBackground();
            }
        }
        if (reportListener != null) {
            reportListener.onStopped();
        }
        reportSdkUseTime();
    }

    private void reportSdkUseTime() {
        // The task runs on an executor, so its background check happens after this callback has
        // returned.
        TaskExecutors.execute(new SdkUseReportTask(this,"reportSdkUseTime"));
    }

    private void reportLastUseDuration() {
        long lastUseTime = UsageTimeStore.getLastUseTime();
        // A non-positive stored time is treated as no recorded use, and nothing is reported.
        if (lastUseTime <= 0) {
            return;
        }
        // The limit is 86,400,000 ms; for example a gap of 90,000,000 ms is dropped, and so is a
        // zero or negative gap from a clock set back.
        long duration = System.currentTimeMillis() - lastUseTime;
        // 超过24小时的时长不上报
        if (duration < 24*60*60*1000 && duration > 0) {
            String eventName = UsageTimeStore.getEventName();
            String slotId = UsageTimeStore.getSlotId();
            if (!TextUtils.isEmpty(eventName) && !TextUtils.isEmpty(slotId)) {
                UsageStats.reportBackgroundDuration(duration, eventName, slotId);
            }
        }
    }

    public interface LifecycleListener {
        void onCreated();
        void onStarted();
        void onStopped();
        void onResumed();
        void onPaused();
        void onDestroyed();
    }

    public interface BackgroundListener {
        void onBackground();
    }
}
