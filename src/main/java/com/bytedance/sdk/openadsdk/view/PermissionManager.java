/*
 * Requests runtime permissions through TTDelegateActivity and routes the grant or denial back to a
 * listener stored under the request key. In a single process, listeners sit in a synchronized map
 * and are removed when answered, so each fires at most once. In multi-process mode, registration
 * and answers go through tasks. Those tasks reach an IListenerManager taken from the binder pool
 * with code 4 and cached in a static field.
 */
package com.bytedance.sdk.openadsdk.view;

import android.text.TextUtils;

import com.bytedance.sdk.openadsdk.IListenerManager;
import com.bytedance.sdk.openadsdk.activity.base.TTDelegateActivity;
import com.bytedance.sdk.openadsdk.loader.AppContext;
import com.bytedance.sdk.openadsdk.multipro.MultiProcessHelper;
import com.bytedance.sdk.openadsdk.multipro.aidl.BinderPool;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import platform.common.core.lib.thread.TaskExecutors;

public class PermissionManager {

    public static final Map<String, PermissionListener> permissionListeners
        = Collections.synchronizedMap(new HashMap<String, PermissionListener>());

    public static IListenerManager listenerManager;

    public static IListenerManager getListenerManager() {
        return fetchListenerManager();
    }

    public static void confirmPermission(String key) {
        if (TextUtils.isEmpty(key)) {
            return;
        }

        if (MultiProcessHelper.isMultiProcess()) {
            TaskExecutors.executor().execute(new PermissionYesTask("handleYes", 5, key));
        } else {
            // Removing the listener before calling it makes it one-shot; an answer with no stored
            // listener is ignored.
            PermissionListener listener = removePermissionListener(key);
            if (listener == null) {
                return;
            }

            listener.onPermissionGranted();
        }
    }

    public static void denyPermission(String key, String permission) {
        if (TextUtils.isEmpty(key)) {
            return;
        }

        if (MultiProcessHelper.isMultiProcess()) {
            TaskExecutors.executor().execute(new PermissionNoTask("handleNo", 5, key, permission));
        } else {
            PermissionListener listener = removePermissionListener(key);
            if (listener == null) {
                return;
            }

            listener.onPermissionDenied(permission);
        }
    }

    public static void requestPermissions(String key, String[] permissions, PermissionListener listener) {
        // An empty key or an empty permission array does nothing. A null listener still lets the
        // request go ahead, but nothing is stored, so the answer is dropped.
        if (!TextUtils.isEmpty(key) && permissions != null && permissions.length > 0) {
            addPermissionListener(key, listener);
            TTDelegateActivity.requestPermissions(key, permissions);
        }
    }

    public static void addPermissionListener(String key, PermissionListener listener) {
        if (!TextUtils.isEmpty(key) && listener != null) {
            if (MultiProcessHelper.isMultiProcess()) {
                TaskExecutors.executeWithPriority(new RegisterPermissionListenerTask("addListener", key, listener), 5);
            } else {
                // A second request with the same key replaces the earlier listener, which is then
                // never called.
                permissionListeners.put(key, listener);
            }
        }
    }

    public static IListenerManager fetchListenerManager() {
        if (listenerManager == null) {
            // A null binder leaves the cache null, so the next call queries the pool again.
            listenerManager = IListenerManager.Stub.asInterface(BinderPool.getInstance(AppContext.get()).queryBinder(4));
        }

        return listenerManager;
    }

    public static PermissionListener removePermissionListener(String key) {
        if (TextUtils.isEmpty(key)) {
            return null;
        } else {
            return permissionListeners.remove(key);
        }
    }

    public interface PermissionListener {
        void onPermissionGranted();

        void onPermissionDenied(String deniedPermission);
    }
}
