package com.bytedance.sdk.openadsdk.dialog.impl;

import android.app.Dialog;
import android.content.Context;
import android.widget.TextView;

import com.bytedance.sdk.openadsdk.dialog.api.AdDialog;
import com.bytedance.sdk.openadsdk.loader.model.NativeAdData;

/**
 * The ad's own dialog: its title and message.
 */
public class AdDialogImpl extends Dialog implements AdDialog {
    public AdDialogImpl(Context context, NativeAdData info) {
        super(context);
        setTitle(info.getTitle());
        TextView message = new TextView(context);
        message.setText(DialogTextUtil.getMessage(info));
        setContentView(message);
    }
}
