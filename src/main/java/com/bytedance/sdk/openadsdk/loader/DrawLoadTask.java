/*
 * Background task that prepares a slot for draw ads and loads them by reflectively calling a
 * static loadDraw on a proxy class. This binds the draw component only at run time. If the lookup
 * yields null, the task ends without touching the callback; any throwable is reported as code
 * 4000.
 */
package com.bytedance.sdk.openadsdk.loader;

import android.content.Context;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.api.DrawAdParams;
import com.bytedance.sdk.openadsdk.loader.callback.DrawAdCallback;

import component.sdk.base.core.thread.NamedTask;
import component.sdk.base.core.utils.Logger;
import component.sdk.base.core.utils.ReflectUtils;

import java.lang.reflect.Method;

public class DrawLoadTask extends NamedTask {
    public final DrawAdCallback callback;
    public final AdSlot adSlot;
    public final AdManager adManager;

    public DrawLoadTask(AdManager manager, String name, DrawAdCallback callback, AdSlot slot) {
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
            // Runs before the lookup, so the slot is already changed even if the proxy method is
            // not found.
            AdManager.prepareDrawSlot(adManager, adSlot);
            Method m = ReflectUtils.getMethod("com.bytedance.sdk.openadsdk.TTC5Proxy", "loadDraw", new Class[]{Context.class, AdSlot.class, DrawAdParams.class});
            if (m != null) {
                // A null receiver works only for a static method. The callback fills the
                // DrawAdParams parameter, and invoke throws if it is not assignable, which the
                // catch reports.
                m.invoke(null, AdManager.getContext(adManager), this.adSlot, callback);
            }
        } catch (Throwable th) {
            AdManager.reportError(adManager, callback, 4000, "feed component maybe not exist, pls check2, msg = " + th.getMessage());
            Logger.error("TTAdNativeImpl", "feed component maybe not exist, pls check2", th);
        }
    }

}
