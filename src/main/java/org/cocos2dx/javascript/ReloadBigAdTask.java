/*
 * Delayed retry posted by BigFeedAdListener when a load returns no ads; it logs its delay and
 * loads the big native ad again.
 */
package org.cocos2dx.javascript;

import android.util.Log;

class ReloadBigAdTask implements Runnable {
    final BigFeedAdListener listener;

    final long delayMillis;

    ReloadBigAdTask(final BigFeedAdListener l, final long delay) {
        listener = l;
        delayMillis = delay;
    }

    @Override
    public void run() {
        Log.i("AppActivity", "mNativeAdBig LoadNativeAdBig() " + delayMillis);
        listener.activity.LoadNativeAdBig();
    }
}
