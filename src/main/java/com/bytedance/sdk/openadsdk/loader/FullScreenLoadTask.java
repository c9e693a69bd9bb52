/*
 * Background task that loads full-screen ads by reflectively calling a static loadFull on a proxy
 * class. Unlike the feed tasks, it does no slot preparation first. If the lookup yields null, the
 * task ends silently; any throwable is reported as code 4000 and logged as a warning.
 */
package com.bytedance.sdk.openadsdk.loader;

import android.content.Context;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.api.FullScreenAdParams;
import com.bytedance.sdk.openadsdk.loader.callback.FullScreenAdCallback;

import component.sdk.base.core.thread.NamedTask;
import component.sdk.base.core.utils.Logger;
import component.sdk.base.core.utils.ReflectUtils;

import java.lang.reflect.Method;

public class FullScreenLoadTask extends NamedTask {
    public final FullScreenAdCallback callback;
    public final AdSlot adSlot;
    public final AdManager adManager;

    public FullScreenLoadTask(AdManager manager, String name, FullScreenAdCallback callback, AdSlot slot) {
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
            // The slot goes to loadFull exactly as the caller built it.
            Method m = ReflectUtils.getMethod("com.bytedance.sdk.openadsdk.TTC3Proxy", "loadFull", new Class[]{Context.class, AdSlot.class, FullScreenAdParams.class});
            if (m != null) {
                // A null receiver works only for a static method; the callback fills the
                // FullScreenAdParams parameter.
                m.invoke(null, AdManager.getContext(adManager), this.adSlot, callback);
            }
        } catch (Throwable th) {
            AdManager.reportError(adManager, callback, 4000, " msg = " + th.getMessage());
            Logger.warn("TTAdNativeImpl", "reward component maybe not exist, pls check2", th);
        }
    }
}
