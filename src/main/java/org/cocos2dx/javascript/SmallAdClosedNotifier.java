/*
 * Tells the game the small native ad was closed by evaluating NativeAdClosed('small') through the
 * Cocos JavaScript bridge, logging the script before it runs.
 */
package org.cocos2dx.javascript;

import android.util.Log;

import org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge;

class SmallAdClosedNotifier implements Runnable {
    final AppActivity activity;

    SmallAdClosedNotifier(final AppActivity act) {
        activity = act;
    }

    @Override
    public void run() {
        String code = "small";
        String jsString = "cc.gameManager.getManisSDK().NativeAdClosed('" + code + "');";
        Log.i("AppActivity", jsString);
        Cocos2dxJavascriptJavaBridge.evalString(jsString);
    }
}
