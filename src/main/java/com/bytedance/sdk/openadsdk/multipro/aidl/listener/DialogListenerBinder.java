/*
 * Wraps a DialogManager.DialogListener in a Binder so ListenerManagerImpl can store it; the action
 * codes match those TTDelegateActivity.answer produces.
 */
package com.bytedance.sdk.openadsdk.multipro.aidl.listener;

import android.os.Binder;

import com.bytedance.sdk.openadsdk.view.DialogManager;

/**
 * Carries a dialog listener to the listener manager. Action 1 confirms, 2 cancels, any other
 * dismisses.
 */
public class DialogListenerBinder extends Binder {
    private final DialogManager.DialogListener listener;

    public DialogListenerBinder(DialogManager.DialogListener listener) {
        this.listener = listener;
    }

    /**
     * Example: action 3 calls onDismiss, and so does 0 or any other value that is not 1 or 2.
     */
    public void onAction(int action) {
        if (action == 1) {
            listener.onConfirm();
        } else if (action == 2) {
            listener.onCancel();
        } else {
            listener.onDismiss();
        }
    }
}
