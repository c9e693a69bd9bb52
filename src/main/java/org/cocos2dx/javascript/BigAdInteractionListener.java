/*
 * Reacts to user interaction with the big native ad. A click posts BigAdClickedNotifier to the GL
 * thread and then reloads the big or small ad according to the activity's curAdType. A display
 * error posts ReloadBigAdAfterDelayTask to the main looper to run two seconds later. Shows need no
 * action.
 */
package org.cocos2dx.javascript;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.xiaomi.ad.mediation.MMAdError;
import com.xiaomi.ad.mediation.feedad.MMFeedAd;

import java.util.concurrent.TimeUnit;

// 大图原生广告交互监听器
class BigAdInteractionListener implements MMFeedAd.FeedAdInteractionListener {
    BigAdInteractionListener(final AppActivity act) {
        activity = act;
    }

    @Override
    public void onAdShown(MMFeedAd mmFeedAd) {

    }

    // 点击事件回调
    @Override
    public void onAdClicked(MMFeedAd mmFeedAd) {
        Log.i("AppActivity", "mNativeAdInteractionListener big onAdClick");
        activity.runOnGLThread(new BigAdClickedNotifier(this));

        // curAdType 1 reloads the big ad and 2 the small ad; any other value reloads nothing.
        if (activity.curAdType == 1) {
            AppActivity.ReloadNativeBigAd();
        }
        else if(activity.curAdType == 2)
        {
            AppActivity.ReloadNativeSmallAd();
        }
    }

    @Override
    public void onAdError(MMFeedAd mmFeedAd, MMAdError mmAdError) {
        long delay = TimeUnit.SECONDS.toMillis(2);
        Log.i("AppActivity", "mNativeAdBig onAdLoadFailed reload after" + delay);

        new Handler(Looper.getMainLooper()).postDelayed(new ReloadBigAdAfterDelayTask(this, delay), delay);
    }

    final AppActivity activity;
}
