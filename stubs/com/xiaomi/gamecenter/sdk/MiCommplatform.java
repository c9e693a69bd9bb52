// Stand-in for the game-centre SDK (a sign-in service: not rebuilt here). It records the user's
// agreement, answers every sign-in with success (0), and asks before exit in a plain two-button
// dialog: exit answers 10001, staying answers 10002.
package com.xiaomi.gamecenter.sdk;

import android.app.Activity;
import android.app.AlertDialog;

public class MiCommplatform {
    public static final int LOGIN_SUCCESS = 0;
    public static final int EXIT_CONFIRMED = 10001;
    public static final int EXIT_CANCELLED = 10002;

    private static final MiCommplatform INSTANCE = new MiCommplatform();

    private boolean userAgreed;

    public static MiCommplatform getInstance() {
        return INSTANCE;
    }

    public void onUserAgreed(Activity activity) {
        userAgreed = true;
    }

    public boolean isUserAgreed() {
        return userAgreed;
    }

    public void miLogin(Activity activity, OnLoginProcessListener listener) {
        listener.finishLoginProcess(LOGIN_SUCCESS);
    }

    public void miAppExit(Activity activity, OnExitListner listener) {
        new AlertDialog.Builder(activity)
                .setMessage("Exit the game?")
                .setPositiveButton("Exit", (d, w) -> listener.onExit(EXIT_CONFIRMED))
                .setNegativeButton("Stay", (d, w) -> listener.onExit(EXIT_CANCELLED))
                .show();
    }
}
