/*
 * Wraps loaded NativeAdData into the NativeAd objects that callbacks receive, keeping the context,
 * count and slot next to the data.
 */
package com.bytedance.sdk.openadsdk.loader;

import android.content.Context;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.NativeAd;
import com.bytedance.sdk.openadsdk.loader.model.NativeAdData;

public class NativeAds {
    /**
     * One loaded ad, with the slot it was loaded for.
     */
    public static class BaseAdView implements NativeAd {
        public final Context context;
        public final NativeAdData data;
        /**
         * Stored apart from adSlot, so it keeps the value given at construction even if the slot's
         * count changes later.
         */
        public final int adCount;
        public final AdSlot adSlot;

        public BaseAdView(Context context, NativeAdData data, int adCount, AdSlot adSlot) {
            this.context = context;
            this.data = data;
            this.adCount = adCount;
            this.adSlot = adSlot;
        }

        @Override
        public String getTitle() {
            // Reads through to the data, so the title shown always matches the loaded record.
            return data.getTitle();
        }
    }
}
