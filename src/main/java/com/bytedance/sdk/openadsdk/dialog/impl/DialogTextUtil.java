/*
 * Builds the dialog message by quoting the ad title; title Foo gives Open "Foo"?, and a null title
 * appears as null inside the quotes.
 */
package com.bytedance.sdk.openadsdk.dialog.impl;

import com.bytedance.sdk.openadsdk.loader.model.NativeAdData;

public class DialogTextUtil {
    public static String getMessage(NativeAdData info) {
        return "Open \"" + info.getTitle() + "\"?";
    }
}
