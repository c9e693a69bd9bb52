/*
 * Wraps the list of ad records a native load returns; the list reference is stored as given, so a
 * null or empty list reaches the caller unchanged.
 */
package com.bytedance.sdk.openadsdk.loader.model;

import java.util.List;

public class NativeAdResponse {
    private final List<NativeAdData> nativeAdDataList;

    public NativeAdResponse(List<NativeAdData> nativeAdDataList) {
        this.nativeAdDataList = nativeAdDataList;
    }

    public List<NativeAdData> getNativeAdDataList() {
        return nativeAdDataList;
    }
}
