/*
 * Click handler for an exit dialog button: it dismisses the dialog first and then kills the app's
 * own process, ending the app.
 */
package org.cocos2dx.javascript;

import android.app.Dialog;
import android.os.Process;
import android.view.View;

class ExitDialogClickListener implements View.OnClickListener {
    final AppActivity activity;
    final Dialog dialog;

    ExitDialogClickListener(final AppActivity act, final Dialog dlg) {
        activity = act;
        dialog = dlg;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
        Process.killProcess(Process.myPid());
    }
}
