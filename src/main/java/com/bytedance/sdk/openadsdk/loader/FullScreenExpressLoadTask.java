/*
 * Background task that validates a slot, sets its ad type to 9, and passes it to the shared
 * ExpressAdLoader. Unlike the banner and interaction tasks, it leaves the orientation unchanged.
 */
package com.bytedance.sdk.openadsdk.loader;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.loader.callback.ExpressAdCallback;
import com.bytedance.sdk.openadsdk.loader.express.ExpressAdLoader;

import component.sdk.base.core.thread.NamedTask;
import component.sdk.base.core.utils.Logger;

public class FullScreenExpressLoadTask extends NamedTask {
    public final ExpressAdCallback callback;
    public final AdSlot adSlot;
    public final AdManager adManager;

    public FullScreenExpressLoadTask(AdManager manager, String name, ExpressAdCallback callback, AdSlot slot) {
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
            // A rejected slot reaches the callback as code 110 and stops the task before the slot
            // is changed.
            if (!AdManager.checkSlot(adManager, adSlot, false)) {
                callback.onError(110, ErrorCodes.getErrorMessage(110));
                return;
            }
            this.adSlot.setAdType(9);
            // Uses the same loader instance and fixed 5000 argument as the other express tasks;
            // only the type 9 differs.
            ExpressAdLoader.getInstance(AdManager.getContext(adManager)).loadAd(this.adSlot, 9, callback, 5000);
        } catch (Throwable th) {
            // Any throwable, including from getInstance or loadAd, becomes a code 4000 report.
            AdManager.reportError(adManager, callback, 4000, " msg = " + th.getMessage());
            Logger.error("TTAdNativeImpl", "Error msg =", th);
        }
    }
}
