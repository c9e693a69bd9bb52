/*
 * Delayed retry posted by BigAdInteractionListener after an ad error; it logs the delay it was
 * scheduled with and starts a new big native ad load.
 */
package org.cocos2dx.javascript;

import android.util.Log;

class ReloadBigAdAfterDelayTask implements Runnable {
    final BigAdInteractionListener listener;

    final long delayMillis;

    ReloadBigAdAfterDelayTask(final BigAdInteractionListener l, final long delay) {
        listener = l;
        delayMillis = delay;
    }

    @Override
    public void run() {
        Log.i("AppActivity", "mNativeAdBig LoadNativeAdBig() " + delayMillis);
        listener.activity.LoadNativeAdBig();
    }
}
