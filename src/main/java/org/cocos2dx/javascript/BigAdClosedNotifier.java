/*
 * Tells the game a big native ad was closed by evaluating NativeAdClosed('big') through the Cocos
 * JavaScript bridge, logging the script first.
 */
package org.cocos2dx.javascript;

import android.util.Log;

import org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge;

class BigAdClosedNotifier implements Runnable {
    final AppActivity activity;

    BigAdClosedNotifier(final AppActivity act) {
        activity = act;
    }

    @Override
    public void run() {
        String code = "big";
        String jsString = "cc.gameManager.getManisSDK().NativeAdClosed('" + code + "');";
        Log.i("AppActivity", jsString);
        Cocos2dxJavascriptJavaBridge.evalString(jsString);
    }
}
