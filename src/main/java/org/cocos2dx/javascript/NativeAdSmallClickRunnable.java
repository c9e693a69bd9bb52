/*
 * Runnable that tells the JavaScript game layer the small native ad was clicked, then makes the
 * ad's close button clickable and sets the activity's close-by-button flag.
 */
package org.cocos2dx.javascript;

import android.util.Log;

import org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge;

class NativeAdSmallClickRunnable implements Runnable {
    final NativeSmallAdListener owner;

    NativeAdSmallClickRunnable(NativeSmallAdListener owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        String script = "cc.gameManager.getManisSDK().NativeAdClicked('small');";
        Log.i("AppActivity", script);
        Cocos2dxJavascriptJavaBridge.evalString(script);
        // Reads the static activity instance directly, so _appInstance and its small-ad layout
        // must exist before this runs.
        AppActivity._appInstance.mNativeAdSmallLayout.findViewById(R.id.bt_close_native_small_ad).setClickable(true);
        AppActivity._appInstance.mIsClickButtonToClose_NativeSmall = true;
    }
}
