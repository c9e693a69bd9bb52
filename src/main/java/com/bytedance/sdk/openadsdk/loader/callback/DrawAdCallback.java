/*
 * Draw-feed load callback. Because it also implements DrawAdParams, the callback object itself
 * serves as the loader's parameter.
 */
package com.bytedance.sdk.openadsdk.loader.callback;

import com.bytedance.sdk.openadsdk.NativeAd;
import com.bytedance.sdk.openadsdk.api.DrawAdParams;

import java.util.List;

public interface DrawAdCallback extends AdCallback, DrawAdParams {
    void onDrawFeedAdLoad(List<NativeAd> ads);
}
