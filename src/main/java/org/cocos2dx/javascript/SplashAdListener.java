/*
 * Handles splash ad events for SplashHorActivity. Dismiss and skip share the activity's canJump
 * flag: when it is already true they move on to goDummyHomePage, otherwise they only set it to
 * true so the next such event moves on. An error moves on at once; clicks and shows are only
 * logged.
 */
package org.cocos2dx.javascript;

import android.util.Log;

import com.xiaomi.ad.mediation.MMAdError;
import com.xiaomi.ad.mediation.splashad.MMAdSplash;

//代码位广告回调进行监听
class SplashAdListener implements MMAdSplash.SplashAdInteractionListener {
    final SplashHorActivity activity;

    SplashAdListener(final SplashHorActivity act) {
        activity = act;
    }

    @Override
    public void onAdClicked() {
        Log.d("AppActivity", "mAdSplash onAdClicked ");
    }

    //广告展示关闭
    @Override
    public void onAdDismissed() {
        Log.d("AppActivity", "mAdSplash onAdDismissed ");
        // Example: a dismiss with canJump false only sets it to true; a later skip or dismiss then
        // finds true and calls goDummyHomePage.
        if (activity.canJump) {
            activity.goDummyHomePage();
        } else {
            activity.canJump = true;
        }
    }

    //广告展示
    @Override
    public void onAdShow() {
        Log.d("AppActivity", "mAdSplash onAdShow ");
    }

    @Override
    public void onAdSkip() {
        Log.d("AppActivity", "mAdSplash onAdSkip ");
        if (activity.canJump) {
            activity.goDummyHomePage();
        } else {
            activity.canJump = true;
        }
    }

    @Override
    public void onError(MMAdError error) {
        Log.d("AppActivity", "mAdSplash onError goDummyHomePage");
        activity.goDummyHomePage();
    }
}
