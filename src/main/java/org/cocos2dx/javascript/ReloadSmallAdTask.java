/*
 * Delayed retry posted by SmallFeedAdListener when a load returns no ads; it logs its delay and
 * loads the small native ad again.
 */
package org.cocos2dx.javascript;

import android.util.Log;

class ReloadSmallAdTask implements Runnable {
    final SmallFeedAdListener listener;
    final long delayMillis;

    ReloadSmallAdTask(final SmallFeedAdListener l, final long delay) {
        listener = l;
        delayMillis = delay;
    }

    @Override
    public void run() {
        Log.i("AppActivity", "mNativeAdSmall LoadNativeAdSmall() " + delayMillis);
        listener.activity.LoadNativeAdSmall();
    }
}
