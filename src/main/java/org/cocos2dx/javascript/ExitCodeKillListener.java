/*
 * Exit callback for the Mi game center SDK that kills the app's own process when the result code
 * is 10001 and ignores every other code.
 */
package org.cocos2dx.javascript;

import android.os.Process;

import com.xiaomi.gamecenter.sdk.OnExitListner;

class ExitCodeKillListener implements OnExitListner {
    final AppActivity activity;

    ExitCodeKillListener(final AppActivity act) {
        activity = act;
    }

    @Override
    public void onExit(int resultCode) {
        if (resultCode == 10001) {
            //退出游戏
            Process.killProcess(Process.myPid());
        }
    }
}
