/*
 * Base of every load callback, so AdManager.reportError can answer any of them with a code and a
 * message.
 */
package com.bytedance.sdk.openadsdk.loader.callback;

/**
 * What every load callback has: the error answer.
 */
public interface AdCallback {
    void onError(int code, String message);
}
