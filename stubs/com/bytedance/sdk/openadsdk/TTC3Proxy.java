// Stand-in for the ad service's full-screen component (an ad service: not rebuilt here). The
// full-screen load task finds it by name; a load answers one ad made from the slot's code id.
package com.bytedance.sdk.openadsdk;

import android.content.Context;

import com.bytedance.sdk.openadsdk.api.FullScreenAdParams;
import com.bytedance.sdk.openadsdk.loader.NativeAds;
import com.bytedance.sdk.openadsdk.loader.callback.FullScreenAdCallback;

public class TTC3Proxy {
    public static void loadFull(Context context, AdSlot slot, FullScreenAdParams params) {
        ((FullScreenAdCallback) params).onFullScreenVideoAdLoad(
                new NativeAds.BaseAdView(context, TTC5Proxy.dataFor(slot, 1).get(0), 1, slot));
    }
}
