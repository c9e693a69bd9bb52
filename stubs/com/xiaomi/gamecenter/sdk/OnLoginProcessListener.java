// Stand-in for the game-centre SDK's sign-in callback (a sign-in service: not rebuilt here).
package com.xiaomi.gamecenter.sdk;

public interface OnLoginProcessListener {
    void finishLoginProcess(int code);
}
