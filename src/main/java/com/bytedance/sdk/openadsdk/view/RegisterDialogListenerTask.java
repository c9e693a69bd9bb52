package com.bytedance.sdk.openadsdk.view;

import com.bytedance.sdk.openadsdk.multipro.aidl.listener.DialogListenerBinder;

import platform.common.core.lib.log.Logger;
import platform.common.core.lib.thread.PriorityTask;

/**
 * Registers the listener with the cross-process listener manager, wrapped in a binder. Any
 * failure, including a null manager, is printed and logged, and the listener stays unregistered.
 */
public final class RegisterDialogListenerTask extends PriorityTask {
    public final DialogManager.DialogListener listener;
    public final String dialogKey;

    public RegisterDialogListenerTask(String key, String dialogKey, DialogManager.DialogListener listener) {
        super(key);
        this.dialogKey = dialogKey;
        this.listener = listener;
    }

    @Override
    public void run() {
        try {
            DialogManager.getListenerManager().registerDialogListener(dialogKey, new DialogListenerBinder(listener));
        } catch (Throwable e) {
            e.printStackTrace();
            Logger.info("MultiProcess", e.toString());
        }
    }
}
