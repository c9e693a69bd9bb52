package com.bytedance.sdk.openadsdk.loader.model;

/**
 * The request a native load sends along with its slot; it carries nothing else yet.
 */
public class NativeAdRequest {
}
