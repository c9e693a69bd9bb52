/*
 * Reacts to clicks on the middle2 native ad: a click calls
 * OnNativeMiddle2CloseButtonClicked(false) on the shared instance and then reloads the big or
 * small ad according to curAdType. Shows and errors are ignored.
 */
package org.cocos2dx.javascript;

import android.util.Log;

import com.xiaomi.ad.mediation.MMAdError;
import com.xiaomi.ad.mediation.feedad.MMFeedAd;

// 中间2广告交互监听器
class Middle2AdInteractionListener implements MMFeedAd.FeedAdInteractionListener {
    Middle2AdInteractionListener(final AppActivity act) {
        activity = act;
    }

    @Override
    public void onAdShown(MMFeedAd mmFeedAd) {

    }

    // 点击事件回调
    @Override
    public void onAdClicked(MMFeedAd mmFeedAd) {
        Log.i("AppActivity", "mNativeAdInteractionListener middle2Native Ad onAdClick");
        AppActivity._appInstance.OnNativeMiddle2CloseButtonClicked(false);

        // Value 1 reloads the big ad, 2 the small ad, and any other value nothing.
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

    }

    final AppActivity activity;
}
