/*
 * Native ad built from one response entry, holding a reference back to the listener that created
 * it.
 */
package com.bytedance.sdk.openadsdk.loader;

import android.content.Context;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.loader.model.NativeAdData;

public class NativeAdView extends NativeAds.BaseAdView {
    public final FeedLoadListener listener;

    public NativeAdView(FeedLoadListener listener, Context ctx, NativeAdData data, int adCount, AdSlot adSlot) {
        super(ctx, data, adCount, adSlot);
        this.listener = listener;
    }
}
