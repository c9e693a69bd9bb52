/*
 * Exit callback for the Mi game center SDK that logs every result code at error level and kills
 * the app's own process only for code 10001.
 */
package org.cocos2dx.javascript;

import android.os.Process;
import android.util.Log;

import com.xiaomi.gamecenter.sdk.OnExitListner;

class ExitErrorLogListener implements OnExitListner {
    final AppActivity activity;

    ExitErrorLogListener(final AppActivity act) {
        activity = act;
    }

    @Override
    public void onExit(int resultCode) {
        Log.e("errorCode===",resultCode+"");
        if (resultCode == 10001) {
            Process.killProcess(Process.myPid());
        }
    }
}
