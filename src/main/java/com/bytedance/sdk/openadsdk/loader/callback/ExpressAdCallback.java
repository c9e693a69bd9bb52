/*
 * Callback shared by the banner, interaction and full-screen express loads, each of which answers
 * with a list.
 */
package com.bytedance.sdk.openadsdk.loader.callback;

import com.bytedance.sdk.openadsdk.NativeAd;

import java.util.List;

public interface ExpressAdCallback extends AdCallback {
    void onExpressAdLoad(List<NativeAd> ads);
}
