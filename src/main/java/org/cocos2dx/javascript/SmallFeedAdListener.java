/*
 * Receives the result of a small native feed ad load and writes it into the activity's shared
 * state: errors into mFeedSmallAdError, the first ad into mFeedSmallAd, and readiness into
 * mNativeSmallReady. An empty result is treated as a failure and retried.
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

class SmallFeedAdListener implements MMAdFeed.FeedAdListener {
    final AppActivity activity;

    SmallFeedAdListener(final AppActivity act) {
        activity = act;
    }

    @Override
    public void onFeedAdLoadError(MMAdError mmAdError) {
        activity.mFeedSmallAdError.set(mmAdError);
    }

    @Override
    public void onFeedAdLoaded(List<MMFeedAd> mmFeedAdList) {
        // A null or empty list stores error code -100, posts ReloadSmallAdTask to the main looper
        // to run after 2000 ms, and clears mNativeSmallReady before returning.
        if (mmFeedAdList == null || mmFeedAdList.size() == 0) {
            activity.mFeedSmallAdError.set(new MMAdError(-100));
            long delay = TimeUnit.SECONDS.toMillis(2);
            Log.i("AppActivity", "mNativeAdSmall onAdLoadFailed reload after" + delay);
            new Handler(Looper.getMainLooper()).postDelayed(new ReloadSmallAdTask(this, delay), delay);
            activity.mNativeSmallReady = false;
            return;
        }
        activity.mFeedSmallAd.set(mmFeedAdList.get(0));
        Log.i("AppActivity", "mNativeAdSmall onFeedAdLoaded succeed");

        MMFeedAd ad = activity.mFeedSmallAd.get();

        // Readiness is set only after mFeedSmallAd already holds the new ad.
        activity.mNativeSmallReady = true;

        activity.runOnUiThread(new LogSmallAdDetailsTask(this, ad));
    }
}
