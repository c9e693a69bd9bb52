/*
 * Handles events from a small native feed ad shown inside AppActivity. A click is handed to the GL
 * thread as a NativeAdSmallClickRunnable. An error schedules a NativeAdSmallLoadRunnable on the
 * main looper after two seconds. A shown event does nothing.
 */
package org.cocos2dx.javascript;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.xiaomi.ad.mediation.MMAdError;
import com.xiaomi.ad.mediation.feedad.MMFeedAd;

import java.util.concurrent.TimeUnit;

// 小图原生广告交互监听器
class NativeSmallAdListener implements MMFeedAd.FeedAdInteractionListener {
    final AppActivity activity;

    NativeSmallAdListener(final AppActivity act) {
        activity = act;
    }

    @Override
    public void onAdShown(MMFeedAd mmFeedAd) {

    }

    // 点击事件回调
    @Override
    public void onAdClicked(MMFeedAd mmFeedAd) {
        Log.i("AppActivity", "mNativeAdInteractionListener small onAdClick");
        activity.runOnGLThread(new NativeAdSmallClickRunnable(this));
    }

    @Override
    public void onAdError(MMFeedAd mmFeedAd, MMAdError mmAdError) {
        long delay = TimeUnit.SECONDS.toMillis(2);
        Log.i("AppActivity", "mNativeAdSmall onAdLoadFailed reload after" + delay);
        // The same 2000 ms is both given to the runnable and used as the post delay.
        new Handler(Looper.getMainLooper()).postDelayed(new NativeAdSmallLoadRunnable(this, delay), delay);
    }
}
