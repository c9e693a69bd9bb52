/*
 * Callback for both loadFeedAd and loadStream; as a FeedAdParams it can be passed directly as the
 * feed loader's parameter.
 */
package com.bytedance.sdk.openadsdk.loader.callback;

import com.bytedance.sdk.openadsdk.NativeAd;
import com.bytedance.sdk.openadsdk.api.FeedAdParams;

import java.util.List;

public interface FeedAdCallback extends AdCallback, FeedAdParams {
    void onFeedAdLoad(List<NativeAd> ads);
}
