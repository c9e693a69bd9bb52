/*
 * Receives the result of a big native feed ad load and writes it into the activity's shared state:
 * errors into mFeedBigAdError, the first loaded ad into mFeedBigAd, and readiness into
 * mNativeBigReady. An empty result is treated as a failure and retried.
 */
package org.cocos2dx.javascript;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.xiaomi.ad.mediation.MMAdError;
import com.xiaomi.ad.mediation.feedad.MMAdFeed;
import com.xiaomi.ad.mediation.feedad.MMFeedAd;

import java.util.List;
import java.util.concurrent.TimeUnit;

class BigFeedAdListener implements MMAdFeed.FeedAdListener {
    final AppActivity activity;
    BigFeedAdListener(final AppActivity act) {
        activity = act;
    }

    @Override
    public void onFeedAdLoadError(MMAdError mmAdError) {
        activity.mFeedBigAdError.set(mmAdError);
    }

    @Override
    public void onFeedAdLoaded(List<MMFeedAd> mmFeedAdList) {
        // A null or empty list stores error code -100, posts ReloadBigAdTask to the main looper to
        // run after 2000 ms, and clears mNativeBigReady before returning.
        if (mmFeedAdList == null || mmFeedAdList.size() == 0) {
            activity.mFeedBigAdError.set(new MMAdError(-100));
            long delay = TimeUnit.SECONDS.toMillis(2);
            Log.i("AppActivity", "mNativeAdBig onAdLoadFailed reload after" + delay);
            new Handler(Looper.getMainLooper()).postDelayed(new ReloadBigAdTask(this, delay), delay);
            activity.mNativeBigReady = false;
            return;
        }
        activity.mFeedBigAd.set(mmFeedAdList.get(0));
        Log.i("AppActivity", "mNativeAdBig onFeedAdLoaded succeed");

        MMFeedAd ad = activity.mFeedBigAd.get();

        // Readiness is set only after mFeedBigAd already holds the new ad.
        activity.mNativeBigReady = true;

        activity.runOnUiThread(new LogBigAdDetailsTask(this, ad));
    }
}
