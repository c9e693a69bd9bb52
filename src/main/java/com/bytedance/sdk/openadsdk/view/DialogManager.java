/*
 * Shows dialogs through TTDelegateActivity and routes the user's answer back to a listener stored
 * under the dialog's key. In a single process, listeners sit in a synchronized map: a show call
 * stores the listener, and confirm, cancel or dismiss removes it and calls the matching method, so
 * each listener fires at most once. In multi-process mode, both registering and answering go
 * through background tasks. Those tasks reach an IListenerManager that comes from the binder pool
 * and is cached in a static field.
 */
package com.bytedance.sdk.openadsdk.view;

import android.content.Context;
import android.text.TextUtils;

import com.bytedance.sdk.openadsdk.IListenerManager;
import com.bytedance.sdk.openadsdk.activity.base.TTDelegateActivity;
import com.bytedance.sdk.openadsdk.dialog.AdDialogFactory;
import com.bytedance.sdk.openadsdk.dialog.api.AdDialog;
import com.bytedance.sdk.openadsdk.dialog.impl.AdDialogImpl;
import com.bytedance.sdk.openadsdk.dialog.impl.DialogTextUtil;
import com.bytedance.sdk.openadsdk.event.EventReporter;
import com.bytedance.sdk.openadsdk.loader.AppContext;
import com.bytedance.sdk.openadsdk.loader.model.NativeAdData;
import com.bytedance.sdk.openadsdk.multipro.MultiProcessHelper;
import com.bytedance.sdk.openadsdk.multipro.aidl.BinderPool;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import platform.common.core.lib.thread.TaskExecutors;

public class DialogManager {
    /**
     * Keyed by dialog key; a second listener under the same key replaces the first. The map is
     * used only in single-process mode.
     */
    public static final Map<String, DialogListener> dialogListeners
        = Collections.synchronizedMap(new HashMap<String, DialogListener>());

    /**
     * Filled by fetchListenerManager on first use.
     */
    public static IListenerManager listenerManager;

    public static IListenerManager getListenerManager() {
        return fetchListenerManager();
    }

    public static void openDialog(Context context, String key) {
        TTDelegateActivity.openDialog(context, key);
    }

    public static void showDialog(Context context, String key, String title, DialogListener listener,
                         String msg, String btnStr, boolean canCancel) {
        // An empty key or a null listener means nothing is shown, since the answer would have
        // nowhere to go.
        if (!TextUtils.isEmpty(key) && listener != null) {
            addDialogListener(key, listener);
            TTDelegateActivity.showDialog(context, key, title, msg, btnStr, canCancel);
        }
    }

    public static void showDialog(Context context, String key, String title, DialogListener listener, String msg, boolean canCancel) {
        if (!TextUtils.isEmpty(key) && listener != null) {
            addDialogListener(key, listener);
            TTDelegateActivity.showDialog(context, key, title, msg, canCancel);
        }
    }

    public static void showDialog(Context context, String key, String title, String subtitle, DialogListener listener) {
        if (!TextUtils.isEmpty(key) && listener != null) {
            addDialogListener(key, listener);
            TTDelegateActivity.showDialog(context, key, title, subtitle);
        }
    }

    public static void showDialog(Context context, String key, String title, String subtitle,
                         String confirmButton, String cancelButton, DialogListener listener) {

        if (!TextUtils.isEmpty(key) && listener != null) {
            addDialogListener(key, listener);
            TTDelegateActivity.showDialog(context, key, title, subtitle, confirmButton, cancelButton);
        }
    }

    public static void showAdDialog(NativeAdData info, Context context, String key) {
        if (info == null || context == null || TextUtils.isEmpty(key)) {
            return;
        }

        String message = DialogTextUtil.getMessage(info);
        String title = info.getTitle();
        // This boolean fills the canCancel argument of showDialog, so the dialog is cancelable
        // only for ad type 4.
        boolean showCountDown = info.getAdType() == 4;
        // The dialog is shown under the ad id, so an empty ad id shows nothing; the callback keeps
        // the caller's key and later passes it on to the ad dialog.
        showDialog(context, info.getAdId(), title, new DialogCallback(info, context, key), message, showCountDown);
    }

    public static void confirmDialog(String dialogKey) {
        handleDialogAction(dialogKey, 1);
    }

    /**
     * Action codes are 1 for confirm, 2 for cancel, and anything else for dismiss, for example 3
     * from dismissDialog.
     */
    public static void handleDialogAction(String dialogKey, int action) {
        if (TextUtils.isEmpty(dialogKey)) return;

        // In multi-process mode the listener is held by the remote manager, so the action is
        // broadcast by a priority-5 task instead of being looked up locally.
        if (MultiProcessHelper.isMultiProcess()) {
            TaskExecutors.executeWithPriority(new BroadcastDialogListenerTask("doHandler", dialogKey, action), 5);
        } else {
            // Removing the listener before calling it makes every listener one-shot; a second
            // action on the same key finds nothing and returns.
            DialogListener listener = removeDialogListener(dialogKey);
            if (null == listener) return;
            switch (action) {
                case 1:
                    listener.onConfirm();
                    break;
                case 2:
                    listener.onCancel();
                    break;
                default:
                    listener.onDismiss();
                    break;
            }
        }
    }

    public static void addDialogListener(String key, DialogListener listener) {
        if (!TextUtils.isEmpty(key) && listener != null) {
            // Registration here runs later on a task, and the local map is not used in this mode.
            if (MultiProcessHelper.isMultiProcess()) {
                TaskExecutors.executeWithPriority(new RegisterDialogListenerTask("addDialogListener", key, listener), 5);
            } else {
                dialogListeners.put(key, listener);
            }
        }
    }

    public static IListenerManager fetchListenerManager() {
        if (listenerManager == null) {
            // Binder code 2 selects this manager, while PermissionManager uses 4; a null binder
            // leaves the cache null, so the next call queries the pool again.
            listenerManager = IListenerManager.Stub.asInterface(BinderPool.getInstance(AppContext.get()).queryBinder(2));
        }

        return listenerManager;
    }

    public static void showText(Context context, String key) {
        TTDelegateActivity.showText(context, key);
        EventReporter.getInstance().reportShowText(key);
    }

    public static void launchAdDialog(NativeAdData info, Context context, String key) {
        // Only ad type 4 with non-null data and context opens a dialog; any other call is ignored.
        if (info == null || context == null || (info.getAdType() != 4)) {
            return;
        }

        AdDialog awemeAdDialog = AdDialogFactory.create(context, info, key);
        // The dialog is made non-cancelable only when the factory returns an AdDialogImpl; other
        // implementations keep their default.
        if (awemeAdDialog instanceof AdDialogImpl) {
            ((AdDialogImpl) awemeAdDialog).setCancelable(false);
        }
        awemeAdDialog.show();
    }

    public static void cancelDialog(String dialogKey) {
        handleDialogAction(dialogKey, 2);
    }

    public static void dismissDialog(String dialogKey) {
        handleDialogAction(dialogKey, 3);
    }

    public static DialogListener removeDialogListener(String dialogKey) {
        if (TextUtils.isEmpty(dialogKey)) {
            return null;
        } else {
            return dialogListeners.remove(dialogKey);
        }
    }

    public interface DialogListener {
        void onConfirm();
        void onCancel();
        void onDismiss();
    }
}
