// Stand-in for the ad service's feed component (an ad service: not rebuilt here). The feed,
// stream and draw load tasks find it by name. Each load answers with as many ads as the slot
// asks for, made from its code id; a count of 0 gets an empty answer.
package com.bytedance.sdk.openadsdk;

import android.content.Context;

import com.bytedance.sdk.openadsdk.api.DrawAdParams;
import com.bytedance.sdk.openadsdk.api.FeedAdParams;
import com.bytedance.sdk.openadsdk.loader.NativeAds;
import com.bytedance.sdk.openadsdk.loader.callback.DrawAdCallback;
import com.bytedance.sdk.openadsdk.loader.callback.FeedAdCallback;
import com.bytedance.sdk.openadsdk.loader.model.NativeAdData;

import java.util.ArrayList;
import java.util.List;

public class TTC5Proxy {
    public static void loadFeed(Context context, AdSlot slot, FeedAdParams params) {
        ((FeedAdCallback) params).onFeedAdLoad(adsFor(context, slot));
    }

    public static void loadStream(Context context, AdSlot slot, FeedAdParams params) {
        ((FeedAdCallback) params).onFeedAdLoad(adsFor(context, slot));
    }

    public static void loadDraw(Context context, AdSlot slot, DrawAdParams params) {
        ((DrawAdCallback) params).onDrawFeedAdLoad(adsFor(context, slot));
    }

    public static List<NativeAd> adsFor(Context context, AdSlot slot) {
        List<NativeAd> ads = new ArrayList<>();
        for (NativeAdData data : dataFor(slot, slot.getAdCount())) {
            ads.add(new NativeAds.BaseAdView(context, data, slot.getAdCount(), slot));
        }
        return ads;
    }

    public static List<NativeAdData> dataFor(AdSlot slot, int count) {
        List<NativeAdData> list = new ArrayList<>();
        for (int i = 1; i <= count; i++) {
            list.add(new NativeAdData(slot.getCodeId() + "-" + i, "Ad " + i + " of " + slot.getCodeId(), slot.getAdType()));
        }
        return list;
    }
}
