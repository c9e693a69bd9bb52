/*
 * Wraps a PermissionManager.PermissionListener in a Binder so ListenerManagerImpl can store it and
 * call it once with the outcome.
 */
package com.bytedance.sdk.openadsdk.multipro.aidl.listener;

import android.os.Binder;

import com.bytedance.sdk.openadsdk.view.PermissionManager;

/**
 * Carries a permission listener to the listener manager. A null permission means granted, any
 * other names the one denied.
 */
public class PermissionListenerBinder extends Binder {
    private final PermissionManager.PermissionListener listener;

    public PermissionListenerBinder(PermissionManager.PermissionListener listener) {
        this.listener = listener;
    }

    /**
     * Example: onResult(null) calls onPermissionGranted, while
     * onResult("android.permission.CAMERA") calls onPermissionDenied with that name.
     */
    public void onResult(String deniedPermission) {
        if (deniedPermission == null) {
            listener.onPermissionGranted();
        } else {
            listener.onPermissionDenied(deniedPermission);
        }
    }
}
