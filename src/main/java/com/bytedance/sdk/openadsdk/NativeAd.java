/*
 * The minimal view of a loaded ad that load callbacks receive; NativeAds.BaseAdView supplies the
 * title from its data.
 */
package com.bytedance.sdk.openadsdk;

/**
 * A loaded ad as the callbacks receive it.
 */
public interface NativeAd {
    String getTitle();
}
