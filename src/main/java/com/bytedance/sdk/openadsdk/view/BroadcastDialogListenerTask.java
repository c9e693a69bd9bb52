/*
 * Background task that forwards a dialog key and an action code to the cross-process listener
 * manager; any error, including a null manager, is swallowed and the action is dropped.
 */
package com.bytedance.sdk.openadsdk.view;

import platform.common.core.lib.thread.PriorityTask;

public final class BroadcastDialogListenerTask extends PriorityTask {
    public final String dialogKey;
    public final int action;

    public BroadcastDialogListenerTask(String key, String dialogKey, int action) {
        super(key);
        this.dialogKey = dialogKey;
        this.action = action;
    }

    @Override
    public void run() {
        try {
            DialogManager.getListenerManager().broadcastDialogListener(dialogKey, action);
        } catch (Throwable ignore) {

        }
    }
}
