/*
 * Background task that prepares a native slot and asks AdManager's native loader for the slot's ad
 * count. Results go to a FeedLoadListener bound to this task, which reads its callback, slot,
 * manager and timeout.
 */
package com.bytedance.sdk.openadsdk.loader;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.loader.callback.NativeAdCallback;
import com.bytedance.sdk.openadsdk.loader.model.NativeAdRequest;

import component.sdk.base.core.thread.NamedTask;
import component.sdk.base.core.utils.Logger;

public class TimedNativeLoadTask extends NamedTask {
    public final NativeAdCallback callback;
    public final AdSlot adSlot;
    public final AdManager adManager;
    /**
     * Not used by run; FeedLoadListener reads it when it reports a successful load.
     */
    public final long timeoutMs;

    public TimedNativeLoadTask(AdManager manager, String name, NativeAdCallback callback, AdSlot slot, long timeoutMs) {
        super(name);
        adManager = manager;
        this.callback = callback;
        adSlot = slot;
        this.timeoutMs = timeoutMs;
    }

    @Override
    public void run() {
        try {
            if (AdManager.checkCallback(adManager, callback)) {
                return;
            }
            // The slot is prepared before loading, so getAdCount is read after this step.
            AdManager.prepareNativeSlot(adManager, adSlot);
            // Each call builds a new empty NativeAdRequest and a new listener for this task.
            AdManager.getNativeLoader(adManager).loadAds(adSlot, new NativeAdRequest(), adSlot.getAdCount(), new FeedLoadListener(this));
        } catch (Throwable th) {
            AdManager.reportError(adManager, callback, 4000, " msg = " + th.getMessage());
            Logger.error("TTAdNativeImpl", "Error msg = ", th.getMessage());
        }
    }
}
