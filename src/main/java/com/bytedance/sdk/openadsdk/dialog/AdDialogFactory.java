/*
 * Builds the AdDialog for an ad's data; the result is an AdDialogImpl that shows that ad's title
 * and a confirmation message.
 */
package com.bytedance.sdk.openadsdk.dialog;

import android.content.Context;

import com.bytedance.sdk.openadsdk.dialog.api.AdDialog;
import com.bytedance.sdk.openadsdk.dialog.impl.AdDialogImpl;
import com.bytedance.sdk.openadsdk.loader.model.NativeAdData;

public class AdDialogFactory {
    public static AdDialog create(Context context, NativeAdData info, String key) {
        return new AdDialogImpl(context, info);
    }
}
