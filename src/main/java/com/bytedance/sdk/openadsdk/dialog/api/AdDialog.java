/*
 * The one operation callers need from an ad dialog; AdDialogImpl inherits show from AlertDialog.
 */
package com.bytedance.sdk.openadsdk.dialog.api;

public interface AdDialog {
    void show();
}
