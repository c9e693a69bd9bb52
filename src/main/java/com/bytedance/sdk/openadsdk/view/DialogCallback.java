/*
 * Dialog listener that, on confirm, opens the ad dialog for the stored ad data, context and key;
 * cancel and dismiss do nothing.
 */
package com.bytedance.sdk.openadsdk.view;

import android.content.Context;

import com.bytedance.sdk.openadsdk.loader.model.NativeAdData;

public final class DialogCallback implements DialogManager.DialogListener {
    public final NativeAdData info;
    public final Context context;
    public final String dialogKey;

    public DialogCallback(NativeAdData info, Context context, String dialogKey) {
        this.info = info;
        this.context = context;
        this.dialogKey = dialogKey;
    }

    @Override
    public void onConfirm() {
        // launchAdDialog returns early unless the ad type is 4.
        DialogManager.launchAdDialog(info, context, dialogKey);
    }

    @Override
    public void onCancel() {

    }

    @Override
    public void onDismiss() {

    }
}
