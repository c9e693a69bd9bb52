/*
 * Callback of loadNativeAd, whose list can hold no more ads than the slot count after
 * prepareNativeSlot's cap of three.
 */
package com.bytedance.sdk.openadsdk.loader.callback;

import com.bytedance.sdk.openadsdk.NativeAd;

import java.util.List;

public interface NativeAdCallback extends AdCallback {
    void onNativeAdLoad(List<NativeAd> ads);
}
