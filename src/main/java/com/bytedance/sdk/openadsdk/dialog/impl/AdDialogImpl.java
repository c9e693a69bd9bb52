/*
 * Sets up an AlertDialog from NativeAdData: the title is the ad's title, and DialogTextUtil builds
 * the message from that same title.
 */
package com.bytedance.sdk.openadsdk.dialog.impl;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

import com.bytedance.sdk.openadsdk.dialog.api.AdDialog;
import com.bytedance.sdk.openadsdk.loader.model.NativeAdData;

/**
 * The ad's own dialog: its title, its message and an OK button that closes it.
 */
public class AdDialogImpl extends AlertDialog implements AdDialog {
    public AdDialogImpl(Context context, NativeAdData info) {
        super(context);
        setTitle(info.getTitle());
        setMessage(DialogTextUtil.getMessage(info));
        // A null listener leaves the button with AlertDialog's default behaviour, which is to
        // close the dialog on click.
        setButton(BUTTON_POSITIVE, context.getString(android.R.string.ok), (DialogInterface.OnClickListener) null);
    }
}
