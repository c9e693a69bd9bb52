/*
 * Background task that logs, then sends a grant for a key to the cross-process listener manager
 * with null as the permission; any error, including a null manager, is swallowed.
 */
package com.bytedance.sdk.openadsdk.view;

import platform.common.core.lib.log.Logger;
import platform.common.core.lib.thread.PriorityTask;

public final class PermissionYesTask extends PriorityTask {

    public final String key;

    public PermissionYesTask(String name, int priority, String key) {
        super(name, priority);
        this.key = key;
    }

    @Override
    public void run() {
        try {
            Logger.debug("MultiProcess", "handleYes-1，key=" + key);
            PermissionManager.getListenerManager().broadcastPermissionListener(key, null);
        } catch (Throwable ignore) {
        }
    }
}
