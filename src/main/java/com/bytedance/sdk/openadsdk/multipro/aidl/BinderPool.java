/*
 * A lazily created singleton that owns one ListenerManagerImpl and returns it as the binder for
 * both listener codes. Because dialog and permission callers get the same object, they share one
 * manager with separate maps inside it.
 */
package com.bytedance.sdk.openadsdk.multipro.aidl;

import android.content.Context;
import android.os.IBinder;

/**
 * Hands out the SDK's binders by code: 2 for dialog listeners, 4 for permission listeners. In
 * one process both are the same listener manager.
 */
public class BinderPool {
    public static final int BINDER_DIALOG_LISTENER = 2;
    public static final int BINDER_PERMISSION_LISTENER = 4;

    private static volatile BinderPool instance;

    private final ListenerManagerImpl listenerManager = new ListenerManagerImpl();

    /**
     * Double-checked locking on a volatile field ensures only one pool, and so only one listener
     * manager, is created even when first calls race.
     */
    public static BinderPool getInstance(Context context) {
        if (instance == null) {
            synchronized (BinderPool.class) {
                if (instance == null) {
                    instance = new BinderPool();
                }
            }
        }
        return instance;
    }

    public IBinder queryBinder(int code) {
        switch (code) {
            case BINDER_DIALOG_LISTENER:
            case BINDER_PERMISSION_LISTENER:
                return listenerManager;
            default:
                // Any code other than 2 or 4 gets null, so callers must check before using the
                // result.
                return null;
        }
    }
}
