/*
 * Background task that prepares a slot and loads feed ads by reflectively calling a static
 * loadFeed on a proxy class. If the lookup yields null, the task ends without touching the
 * callback; any throwable is reported as code 4000.
 */
package com.bytedance.sdk.openadsdk.loader;

import android.content.Context;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.api.FeedAdParams;
import com.bytedance.sdk.openadsdk.loader.callback.FeedAdCallback;

import component.sdk.base.core.thread.NamedTask;
import component.sdk.base.core.utils.Logger;
import component.sdk.base.core.utils.ReflectUtils;

import java.lang.reflect.Method;

public class FeedLoadTask extends NamedTask {
    public final FeedAdCallback callback;
    public final AdSlot adSlot;
    public final AdManager adManager;

    public FeedLoadTask(AdManager manager, String name, FeedAdCallback callback, AdSlot slot) {
        super(name);
        adManager = manager;
        this.callback = callback;
        adSlot = slot;
    }

    @Override
    public void run() {
        try {
            if (AdManager.checkCallback(adManager, callback)) {
                return;
            }
            // Runs before the lookup, so the slot is already changed even if loadFeed is not
            // found.
            AdManager.prepareSlot(adManager, adSlot);
            Method m = ReflectUtils.getMethod("com.bytedance.sdk.openadsdk.TTC5Proxy", "loadFeed", new Class[]{Context.class, AdSlot.class, FeedAdParams.class});
            if (m != null) {
                // The callback fills the FeedAdParams parameter; invoke throws if it is not
                // assignable, and the catch reports that.
                m.invoke(null, AdManager.getContext(adManager), this.adSlot, callback);
            }
        } catch (Throwable th) {
            // Failures in the invoked method surface as InvocationTargetException and land here as
            // well.
            AdManager.reportError(adManager, callback, 4000, "feed component maybe not exist, pls check1, msg = " + th.getMessage());
            Logger.error("TTAdNativeImpl", "feed component maybe not exist, pls check1", th);
        }
    }
}
