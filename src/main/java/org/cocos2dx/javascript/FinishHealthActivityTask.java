/*
 * Closes a HealthActivity when run, logging the milliseconds it was given; that value is only
 * logged and does not change when finish happens.
 */
package org.cocos2dx.javascript;

import android.util.Log;

class FinishHealthActivityTask implements Runnable {
    final HealthActivity activity;
    final long elapsedMillis;

    FinishHealthActivityTask(final HealthActivity act, final long millis) {
        activity = act;
        elapsedMillis = millis;
    }

    @Override
    public void run() {
        Log.i("HealthActivity ", "HealthActivity finish " + elapsedMillis);
        activity.finish();
    }
}
