// Stand-in for the ad service's express loader (an ad service: not rebuilt here). A load
// answers with as many ads as the slot asks for, made from its code id.
package com.bytedance.sdk.openadsdk.loader.express;

import android.content.Context;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTC5Proxy;
import com.bytedance.sdk.openadsdk.loader.callback.ExpressAdCallback;

public class ExpressAdLoader {
    private static volatile ExpressAdLoader instance;

    private final Context context;

    private ExpressAdLoader(Context context) {
        this.context = context;
    }

    public static synchronized ExpressAdLoader getInstance(Context context) {
        if (instance == null) {
            instance = new ExpressAdLoader(context);
        }
        return instance;
    }

    public void loadAd(AdSlot slot, int type, ExpressAdCallback callback, int timeoutMs) {
        callback.onExpressAdLoad(TTC5Proxy.adsFor(context, slot));
    }
}
