/*
 * Tells the game the middle2 native ad was closed by evaluating NativeAdClosed('middle2') through
 * the Cocos JavaScript bridge, logging the script before it runs.
 */
package org.cocos2dx.javascript;

import android.util.Log;

import org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge;

class Middle2AdClosedNotifier implements Runnable {
    final AppActivity activity;

    Middle2AdClosedNotifier(final AppActivity act) {
        activity = act;
    }

    @Override
    public void run() {
        String code = "middle2";
        String jsString = "cc.gameManager.getManisSDK().NativeAdClosed('" + code + "');";
        Log.i("AppActivity", jsString);
        Cocos2dxJavascriptJavaBridge.evalString(jsString);
    }
}
