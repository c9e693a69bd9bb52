/*
 * Runnable that logs its stored load time and then asks the owning listener's activity to load the
 * small native ad.
 */
package org.cocos2dx.javascript;

import android.util.Log;

class NativeAdSmallLoadRunnable implements Runnable {
    final long loadTime;
    final NativeSmallAdListener owner;

    NativeAdSmallLoadRunnable(NativeSmallAdListener owner, long loadTime) {
        this.owner = owner;
        this.loadTime = loadTime;
    }

    @Override
    public void run() {
        Log.i("AppActivity", "mNativeAdSmall LoadNativeAdSmall() " + this.loadTime);
        // Reaches the activity through the owner, so owner.activity must be set before run is
        // called.
        this.owner.activity.LoadNativeAdSmall();
    }
}
