/*
 * AdManager is the SDK's entry point. Constructing one stores the application context in
 * AppContext, registers the lifecycle tracker and starts the design-width check. Each load method
 * wraps its slot and callback in a task labelled with the method name, marks the SDK as used and
 * queues the task. The static helpers that take a manager let the tasks check inputs, set the
 * slot's type and count, and report errors back through the callback.
 */
package com.bytedance.sdk.openadsdk.loader;

import android.app.Application;
import android.content.Context;
import android.text.TextUtils;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.loader.callback.AdCallback;
import com.bytedance.sdk.openadsdk.loader.callback.DrawAdCallback;
import com.bytedance.sdk.openadsdk.loader.callback.ExpressAdCallback;
import com.bytedance.sdk.openadsdk.loader.callback.FeedAdCallback;
import com.bytedance.sdk.openadsdk.loader.callback.FullScreenAdCallback;
import com.bytedance.sdk.openadsdk.loader.callback.NativeAdCallback;
import com.bytedance.sdk.openadsdk.view.ActivityLifecycleTracker;
import com.bytedance.sdk.openadsdk.view.DesignWidthCheckTask;

import platform.common.core.lib.thread.TaskExecutors;

/**
 * The SDK's entry. Each load method starts its task on the SDK's shared executor; the task
 * answers through the callback.
 */
public class AdManager {
    /**
     * Upper bound on how many ads a native load asks for; prepareNativeSlot applies it to the
     * slot.
     */
    static final int MAX_NATIVE_COUNT = 3;

    public final Context context;
    public final NativeAdLoader nativeLoader;
    public final ActivityLifecycleTracker lifecycleTracker = new ActivityLifecycleTracker();

    public AdManager(Context context) {
        // Keeps the application-wide context instead of the caller's, so neither the manager nor
        // AppContext holds on to an activity.
        this.context = context.getApplicationContext();
        // TTDelegateActivity.requestPermissions and UsageTimeStore read this value, so they work
        // only after the first AdManager exists.
        AppContext.set(this.context);
        nativeLoader = new NativeAdLoader();
        // Only an Application can register lifecycle callbacks; with any other context the tracker
        // is never registered.
        if (this.context instanceof Application) {
            ((Application) this.context).registerActivityLifecycleCallbacks(lifecycleTracker);
        }
        // The design-width check runs asynchronously, once per manager constructed.
        TaskExecutors.execute(new DesignWidthCheckTask("checkDesignWidth"));
    }

    public void loadFeedAd(AdSlot slot, FeedAdCallback callback) {
        start(new FeedLoadTask(this, "loadFeedAd", callback, slot));
    }

    public void loadStream(AdSlot slot, FeedAdCallback callback) {
        start(new StreamLoadTask(this, "loadStream", callback, slot));
    }

    public void loadDrawFeedAd(AdSlot slot, DrawAdCallback callback) {
        start(new DrawLoadTask(this, "loadDrawFeedAd", callback, slot));
    }

    public void loadFullScreenVideoAd(AdSlot slot, FullScreenAdCallback callback) {
        start(new FullScreenLoadTask(this, "loadFullScreenVideoAd", callback, slot));
    }

    public void loadBannerExpressAd(AdSlot slot, ExpressAdCallback callback) {
        start(new BannerExpressLoadTask(this, "loadBannerExpressAd", callback, slot));
    }

    public void loadInteractionExpressAd(AdSlot slot, ExpressAdCallback callback) {
        start(new InteractionExpressLoadTask(this, "loadInteractionExpressAd", callback, slot));
    }

    public void loadFullScreenExpressAd(AdSlot slot, ExpressAdCallback callback) {
        start(new FullScreenExpressLoadTask(this, "loadFullScreenExpressAd", callback, slot));
    }

    /**
     * Unlike the other loads, this one takes a timeout in milliseconds and passes it to its task.
     */
    public void loadNativeAd(AdSlot slot, NativeAdCallback callback, long timeoutMs) {
        start(new TimedNativeLoadTask(this, "loadNativeAd", callback, slot, timeoutMs));
    }

    /**
     * All loads funnel through here, so the usage flag is always set before the task is queued.
     */
    private void start(Runnable task) {
        // A load marks the SDK as used in this foreground session (see SdkUseReportTask).
        SdkStatus.usageFlag.set(true);
        TaskExecutors.execute(task);
    }

    /**
     * True when the task has to stop: there is no callback to answer.
     */
    static boolean checkCallback(AdManager manager, AdCallback callback) {
        // The manager argument is not used; any non-null callback passes.
        return callback == null;
    }

    /**
     * A slot passes with a code id, and, when needCount is set, an ad count above zero.
     */
    static boolean checkSlot(AdManager manager, AdSlot slot, boolean needCount) {
        // Examples: a slot with code id "x" and count 0 passes when needCount is false and fails
        // when it is true; a null slot, or a null or empty code id, always fails.
        return slot != null && !TextUtils.isEmpty(slot.getCodeId()) && (!needCount || slot.getAdCount() > 0);
    }

    /**
     * Gives feed-style loads ad type 5, the same value prepareNativeSlot uses; prepareDrawSlot
     * uses 6.
     */
    static void prepareSlot(AdManager manager, AdSlot slot) {
        slot.setAdType(5);
    }

    static void prepareDrawSlot(AdManager manager, AdSlot slot) {
        slot.setAdType(6);
    }

    /**
     * A native load asks for at most MAX_NATIVE_COUNT ads.
     */
    static void prepareNativeSlot(AdManager manager, AdSlot slot) {
        // Only lowers the count: 5 becomes 3, while 2 stays 2, and 0 or a negative count is left
        // as it is.
        slot.setAdType(5);
        if (slot.getAdCount() > MAX_NATIVE_COUNT) {
            slot.setAdCount(MAX_NATIVE_COUNT);
        }
    }

    static Context getContext(AdManager manager) {
        return manager.context;
    }

    /**
     * Silently does nothing without a callback, so tasks can call it after a failed checkCallback.
     */
    static void reportError(AdManager manager, AdCallback callback, int code, String msg) {
        if (callback != null) {
            callback.onError(code, msg);
        }
    }

    static NativeAdLoader getNativeLoader(AdManager manager) {
        return manager.nativeLoader;
    }
}
