/*
 * Posted to the GL thread by BigAdInteractionListener after a big native ad click, it evaluates
 * NativeAdClicked('big') through the Cocos JavaScript bridge and then re-enables the big layout's
 * close button.
 */
package org.cocos2dx.javascript;

import android.util.Log;
import android.view.ViewGroup;
import android.widget.Button;

import org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge;

class BigAdClickedNotifier implements Runnable {
    final BigAdInteractionListener listener;

    BigAdClickedNotifier(final BigAdInteractionListener l) {
        listener = l;
    }

    @Override
    public void run() {
        String code = "big";
        String jsString = "cc.gameManager.getManisSDK().NativeAdClicked('" + code + "');";
        Log.i("AppActivity", jsString);
        Cocos2dxJavascriptJavaBridge.evalString(jsString);

        ViewGroup viewGroup = listener.activity.mNativeAdBigLayout;
        Button closeButton = viewGroup.findViewById(R.id.ad_feed_close_rl);
        // After a click the close button is clickable whatever mode ShowBigAdTask chose, and the
        // flag on the next line is set to true to match.
        closeButton.setClickable(true);

        listener.activity.mIsClickButtonToClose_NativeBig = true;
    }
}
