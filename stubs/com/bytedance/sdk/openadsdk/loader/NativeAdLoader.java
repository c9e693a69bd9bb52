// Stand-in for the ad service's native loader (an ad service: not rebuilt here). A load answers
// with as many entries as asked for, made from the slot's code id; a count of 0 gets an empty
// answer.
package com.bytedance.sdk.openadsdk.loader;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTC5Proxy;
import com.bytedance.sdk.openadsdk.loader.model.NativeAdRequest;
import com.bytedance.sdk.openadsdk.loader.model.NativeAdResponse;

public class NativeAdLoader {
    public void loadAds(AdSlot slot, NativeAdRequest request, int count, AdLoadListener listener) {
        listener.onAdLoaded(new NativeAdResponse(TTC5Proxy.dataFor(slot, count)));
    }

    public interface AdLoadListener {
        void onError(int errCode, String errMsg);

        void onAdLoaded(NativeAdResponse response);
    }
}
