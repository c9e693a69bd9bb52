package com.bytedance.sdk.openadsdk.view;

import com.bytedance.sdk.openadsdk.multipro.aidl.listener.PermissionListenerBinder;

import platform.common.core.lib.log.Logger;
import platform.common.core.lib.thread.PriorityTask;

/**
 * Registers the listener with the cross-process manager, wrapped in a binder. As in the dialog
 * task, failures are printed and logged, but the listener still stays unregistered.
 */
public final class RegisterPermissionListenerTask extends PriorityTask {
    public final PermissionManager.PermissionListener listener;
    public final String key;

    public RegisterPermissionListenerTask(String name, String key, PermissionManager.PermissionListener listener) {
        super(name);
        this.key = key;
        this.listener = listener;
    }

    @Override
    public void run() {
        try {
            Logger.info("MultiProcess", "getListenerManager().registerPermissionListener...");
            PermissionManager.getListenerManager().registerPermissionListener(key, new PermissionListenerBinder(listener));
        } catch (Throwable e) {
            e.printStackTrace();
            Logger.info("MultiProcess", e.toString());
        }
    }
}
