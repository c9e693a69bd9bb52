/*
 * Background task that validates a slot, sets its orientation and ad type to 1, and passes it to
 * the shared ExpressAdLoader with the express callback; any throwable is reported through
 * AdManager.
 */
package com.bytedance.sdk.openadsdk.loader;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.loader.callback.ExpressAdCallback;
import com.bytedance.sdk.openadsdk.loader.express.ExpressAdLoader;

import component.sdk.base.core.thread.NamedTask;
import component.sdk.base.core.utils.Logger;

public class BannerExpressLoadTask extends NamedTask {
    public final ExpressAdCallback callback;
    public final AdSlot adSlot;
    public final AdManager adManager;

    public BannerExpressLoadTask(AdManager manager, String name, ExpressAdCallback callback, AdSlot slot) {
        super(name);
        adManager = manager;
        this.callback = callback;
        adSlot = slot;
    }

    @Override
    public void run() {
        try {
            // Ends the task without reporting anything when AdManager.checkCallback returns true.
            if (AdManager.checkCallback(adManager, callback)) {
                return;
            }
            // A slot rejected by checkSlot reaches the callback as code 110, with the message from
            // ErrorCodes.
            if (!AdManager.checkSlot(adManager, adSlot, false)) {
                callback.onError(110, ErrorCodes.getErrorMessage(110));
                return;
            }
            // Changes the caller's slot in place, so these values stay on it after this task.
            this.adSlot.setOrientation(1);
            this.adSlot.setAdType(1);
            ExpressAdLoader.getInstance(AdManager.getContext(adManager)).loadAd(this.adSlot, 1, callback, 5000);
        } catch (Throwable th) {
            // Any throwable from the steps above, loader included, becomes a code 4000 report
            // carrying the exception message.
            AdManager.reportError(adManager, callback, 4000, " msg = " + th.getMessage());
            Logger.error("TTAdNativeImpl", "Banner express error, pls check", th);
        }
    }
}
