package com.bytedance.sdk.openadsdk.api;

/**
 * Parameter type of the loader that the load task looks up by name; its callback is one.
 */
public interface DrawAdParams {
}
