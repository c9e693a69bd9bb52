/*
 * Background task that prepares a slot and loads stream ads by reflectively calling a static
 * loadStream on a proxy class. Its report and log text match FeedLoadTask, so logs alone do not
 * tell the two apart.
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

public class StreamLoadTask extends NamedTask {
    public final FeedAdCallback callback;
    public final AdSlot adSlot;
    public final AdManager adManager;

    public StreamLoadTask(AdManager manager, String name, FeedAdCallback callback, AdSlot slot) {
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
            // Runs before the lookup, so the slot is already changed even if loadStream is not
            // found.
            AdManager.prepareSlot(adManager, adSlot);
            Method m = ReflectUtils.getMethod("com.bytedance.sdk.openadsdk.TTC5Proxy", "loadStream", new Class[]{Context.class, AdSlot.class, FeedAdParams.class});
            if (m != null) {
                // A null receiver works only for a static method; the callback fills the
                // FeedAdParams parameter.
                m.invoke(null, AdManager.getContext(adManager), this.adSlot, callback);
            }
        } catch (Throwable th) {
            // Invocation failures arrive as InvocationTargetException and are reported here as
            // code 4000.
            AdManager.reportError(adManager, callback, 4000, "feed component maybe not exist, pls check1, msg = " + th.getMessage());
            Logger.error("TTAdNativeImpl", "feed component maybe not exist, pls check1", th);
        }
    }

}
