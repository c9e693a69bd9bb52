/*
 * A single activity serves three kinds of request, chosen by the type extra that the static
 * starters put into its Intent. For a dialog it maps the closing gesture to an action code and
 * reports it once to DialogManager under the request key. For permissions it asks Android and
 * reports the first denial, or success, to PermissionManager. Each path finishes the activity once
 * it has answered, so every start produces one short-lived instance.
 */
package com.bytedance.sdk.openadsdk.activity.base;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;

import com.bytedance.sdk.openadsdk.loader.AppContext;
import com.bytedance.sdk.openadsdk.view.DialogManager;
import com.bytedance.sdk.openadsdk.view.PermissionManager;

/**
 * The SDK's own activity. Each static call starts it with its arguments; it shows the dialog
 * and sends the button pressed back through DialogManager, asks Android for permissions and
 * answers through PermissionManager, or shows a text.
 */
public class TTDelegateActivity extends Activity {
    /**
     * Extra keys shared between the static starters, which write them, and onCreate and
     * showKeyDialog, which read them back.
     */
    static final String EXTRA_TYPE = "type";
    static final String EXTRA_KEY = "key";
    static final String EXTRA_TITLE = "title";
    static final String EXTRA_MESSAGE = "message";
    static final String EXTRA_POSITIVE = "positive";
    static final String EXTRA_NEGATIVE = "negative";
    static final String EXTRA_CANCELABLE = "cancelable";
    static final String EXTRA_PERMISSIONS = "permissions";

    /**
     * No type uses 0, because onCreate reads the type with default 0 and finishes when the extra
     * is missing or unknown.
     */
    static final int TYPE_DIALOG = 1;
    static final int TYPE_PERMISSIONS = 2;
    static final int TYPE_TEXT = 3;

    /**
     * Taken from the Intent in onCreate; it is the key under which answer and
     * onRequestPermissionsResult report back.
     */
    String key;
    /**
     * Set by the first answer so that later dialog callbacks for the same close are dropped.
     */
    boolean answered;

    /**
     * Null title and subtitle go to the four-argument overload, so the dialog gets the default OK
     * and Cancel buttons and can be cancelled.
     */
    public static void openDialog(Context context, String key) {
        showDialog(context, key, null, null);
    }

    /**
     * Passes null as the negative label, so this overload and the next one show only the positive
     * button.
     */
    public static void showDialog(Context context, String key, String title, String msg, String btnStr, boolean canCancel) {
        start(context, dialogIntent(context, key, title, msg, btnStr, null, canCancel));
    }

    public static void showDialog(Context context, String key, String title, String msg, boolean canCancel) {
        showDialog(context, key, title, msg, null, canCancel);
    }

    public static void showDialog(Context context, String key, String title, String subtitle) {
        showDialog(context, key, title, subtitle, null, null);
    }

    /**
     * The cancel label falls back to the system Cancel string, so this overload and openDialog
     * always show a negative button and are always cancelable.
     */
    public static void showDialog(Context context, String key, String title, String subtitle, String confirmButton, String cancelButton) {
        String cancel = cancelButton != null ? cancelButton : context.getString(android.R.string.cancel);
        start(context, dialogIntent(context, key, title, subtitle, confirmButton, cancel, true));
    }

    public static void requestPermissions(String key, String[] permissions) {
        // With no context argument it uses AppContext, which holds a value only after an AdManager
        // has been constructed.
        Context context = AppContext.get();
        Intent intent = new Intent(context, TTDelegateActivity.class)
                .putExtra(EXTRA_TYPE, TYPE_PERMISSIONS)
                .putExtra(EXTRA_KEY, key)
                .putExtra(EXTRA_PERMISSIONS, permissions);
        start(context, intent);
    }

    public static void showText(Context context, String text) {
        start(context, new Intent(context, TTDelegateActivity.class)
                .putExtra(EXTRA_TYPE, TYPE_TEXT)
                .putExtra(EXTRA_MESSAGE, text));
    }

    /**
     * Every dialog starter goes through here, so onCreate can rely on all seven extras being
     * present for TYPE_DIALOG, some possibly null.
     */
    static Intent dialogIntent(Context context, String key, String title, String msg, String positive, String negative, boolean cancelable) {
        return new Intent(context, TTDelegateActivity.class)
                .putExtra(EXTRA_TYPE, TYPE_DIALOG)
                .putExtra(EXTRA_KEY, key)
                .putExtra(EXTRA_TITLE, title)
                .putExtra(EXTRA_MESSAGE, msg)
                .putExtra(EXTRA_POSITIVE, positive)
                .putExtra(EXTRA_NEGATIVE, negative)
                .putExtra(EXTRA_CANCELABLE, cancelable);
    }

    static void start(Context context, Intent intent) {
        // Android requires FLAG_ACTIVITY_NEW_TASK when an activity is started from a non-Activity
        // context, such as the application context from AppContext.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        // Read before the switch so that both the dialog path and the permission path report under
        // the same key.
        key = intent.getStringExtra(EXTRA_KEY);
        switch (intent.getIntExtra(EXTRA_TYPE, 0)) {
            case TYPE_DIALOG:
                showKeyDialog(intent);
                break;
            case TYPE_PERMISSIONS:
                // Request code 1 is passed, but the result handler does not look at it.
                requestPermissions(intent.getStringArrayExtra(EXTRA_PERMISSIONS), 1);
                break;
            case TYPE_TEXT:
                // Plain text has no key and no answer; dismissing it only finishes the activity.
                new AlertDialog.Builder(this)
                        .setMessage(intent.getStringExtra(EXTRA_MESSAGE))
                        .setPositiveButton(android.R.string.ok, null)
                        .setOnDismissListener(d -> finish())
                        .show();
                break;
            default:
                finish();
        }
    }

    /**
     * A button answers confirm or cancel; closing the dialog any other way answers dismiss, or
     * cancel when it was cancelled with the back key.
     */
    void showKeyDialog(Intent intent) {
        // The labels may be null; the positive button then falls back to the system OK text, and
        // the negative button is left out.
        String positive = intent.getStringExtra(EXTRA_POSITIVE);
        String negative = intent.getStringExtra(EXTRA_NEGATIVE);
        AlertDialog.Builder builder = new AlertDialog.Builder(this)
                .setTitle(intent.getStringExtra(EXTRA_TITLE))
                .setMessage(intent.getStringExtra(EXTRA_MESSAGE))
                .setCancelable(intent.getBooleanExtra(EXTRA_CANCELABLE, true))
                .setPositiveButton(positive != null ? positive : getString(android.R.string.ok), (d, w) -> answer(1))
                .setOnCancelListener(d -> answer(2))
                .setOnDismissListener(d -> {
                    // Dismiss also fires after a button click or a cancel, so this call runs after
                    // every close. The answered flag makes the first code win: a confirm click
                    // calls answer(1), then dismiss calls answer(3), which returns early.
                    answer(3);
                    // Finishing on dismiss, not on click, closes the activity on every path out of
                    // the dialog.
                    finish();
                });
        if (negative != null) {
            builder.setNegativeButton(negative, (d, w) -> answer(2));
        }
        builder.show();
    }

    /**
     * Reports at most once per activity; action 1 goes to confirm, 2 to cancel and anything else
     * to dismiss, the same codes DialogListenerBinder decodes.
     */
    void answer(int action) {
        if (answered) {
            return;
        }
        answered = true;
        if (action == 1) {
            DialogManager.confirmDialog(key);
        } else if (action == 2) {
            DialogManager.cancelDialog(key);
        } else {
            DialogManager.dismissDialog(key);
        }
    }

    /**
     * Reports the first denied permission in request order. For example, ["A","B"] with [GRANTED,
     * DENIED] calls denyPermission(key, "B"). When everything is granted, or the arrays are empty,
     * denied stays null and confirmPermission is called.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        String denied = null;
        for (int i = 0; i < permissions.length && denied == null; i++) {
            if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                denied = permissions[i];
            }
        }
        if (denied == null) {
            PermissionManager.confirmPermission(key);
        } else {
            PermissionManager.denyPermission(key, denied);
        }
        // The activity exists only to carry the request, so it closes as soon as the result is
        // passed on.
        finish();
    }
}
