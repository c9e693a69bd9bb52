/*
 * Full-screen video callback; unlike the list callbacks it gets a single ad, and it also acts as
 * FullScreenAdParams.
 */
package com.bytedance.sdk.openadsdk.loader.callback;

import com.bytedance.sdk.openadsdk.NativeAd;
import com.bytedance.sdk.openadsdk.api.FullScreenAdParams;

public interface FullScreenAdCallback extends AdCallback, FullScreenAdParams {
    void onFullScreenVideoAdLoad(NativeAd ad);
}
