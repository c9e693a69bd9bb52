/*
 * Declares a binder interface that delivers dialog and permission outcomes to listeners by string
 * key. Its Stub base class attaches itself under DESCRIPTOR, which lets asInterface recover the
 * implementation from an IBinder. ListenerManagerImpl is the concrete Stub that BinderPool hands
 * out.
 */
package com.bytedance.sdk.openadsdk;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

import com.bytedance.sdk.openadsdk.multipro.aidl.listener.DialogListenerBinder;
import com.bytedance.sdk.openadsdk.multipro.aidl.listener.PermissionListenerBinder;

/**
 * Routes dialog and permission answers to the listeners registered for their keys.
 */
public interface IListenerManager extends IInterface {
    void registerDialogListener(String key, DialogListenerBinder listener);

    void broadcastDialogListener(String key, int action);

    void registerPermissionListener(String key, PermissionListenerBinder listener);

    void broadcastPermissionListener(String key, String permission);

    abstract class Stub extends Binder implements IListenerManager {
        static final String DESCRIPTOR = "com.bytedance.sdk.openadsdk.IListenerManager";

        public Stub() {
            // Attaching under DESCRIPTOR is what lets asInterface find this object again through
            // queryLocalInterface.
            attachInterface(this, DESCRIPTOR);
        }

        public static IListenerManager asInterface(IBinder binder) {
            if (binder == null) {
                return null;
            }
            // queryLocalInterface returns the attached object only when it lives in this process;
            // a binder from another process gives null, since there is no proxy branch here.
            return (IListenerManager) binder.queryLocalInterface(DESCRIPTOR);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}
