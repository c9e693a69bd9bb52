/*
 * Stores dialog and permission listener binders by key and fires each one when its key is
 * broadcast. Registration and broadcast can come from different threads, such as the caller and
 * TTDelegateActivity's UI thread, hence the concurrent maps. Removing before calling makes every
 * registration single-use.
 */
package com.bytedance.sdk.openadsdk.multipro.aidl;

import com.bytedance.sdk.openadsdk.IListenerManager;
import com.bytedance.sdk.openadsdk.multipro.aidl.listener.DialogListenerBinder;
import com.bytedance.sdk.openadsdk.multipro.aidl.listener.PermissionListenerBinder;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Keeps the registered listener binders; a broadcast calls the key's listener once.
 */
public class ListenerManagerImpl extends IListenerManager.Stub {
    /**
     * ConcurrentHashMap rejects null keys and values, so registering or broadcasting with a null
     * key throws NullPointerException.
     */
    private final Map<String, DialogListenerBinder> dialogListeners = new ConcurrentHashMap<>();
    private final Map<String, PermissionListenerBinder> permissionListeners = new ConcurrentHashMap<>();

    @Override
    public void registerDialogListener(String key, DialogListenerBinder listener) {
        // Registering again under the same key replaces the earlier listener, which is then never
        // called.
        dialogListeners.put(key, listener);
    }

    @Override
    public void broadcastDialogListener(String key, int action) {
        // Removing first means a second broadcast for the same key, or one for an unknown key,
        // finds nothing and does nothing.
        DialogListenerBinder listener = dialogListeners.remove(key);
        if (listener != null) {
            listener.onAction(action);
        }
    }

    @Override
    public void registerPermissionListener(String key, PermissionListenerBinder listener) {
        permissionListeners.put(key, listener);
    }

    @Override
    public void broadcastPermissionListener(String key, String permission) {
        // Same single-use rule as for dialogs: the permission listener is removed before it is
        // told the result.
        PermissionListenerBinder listener = permissionListeners.remove(key);
        if (listener != null) {
            listener.onResult(permission);
        }
    }
}
