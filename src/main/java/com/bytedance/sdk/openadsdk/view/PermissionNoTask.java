/*
 * Background task that logs, then sends a denial for a key together with the denied permission to
 * the cross-process listener manager; errors, including a null manager, are swallowed.
 */
package com.bytedance.sdk.openadsdk.view;

import platform.common.core.lib.log.Logger;
import platform.common.core.lib.thread.PriorityTask;

public final class PermissionNoTask extends PriorityTask {

    public final String key;
    public final String permission;

    public PermissionNoTask(String name, int priority, String key, String permission) {
        super(name, priority);
        this.key = key;
        this.permission = permission;
    }

    @Override
    public void run() {
        try {
            Logger.debug("MultiProcess", "handleNo-1，key=" + key + "，permission=" + permission);
            // PermissionYesTask makes this same call with null in place of the permission.
            PermissionManager.getListenerManager().broadcastPermissionListener(key, permission);
        } catch (Throwable ignore) {

        }
    }
}
