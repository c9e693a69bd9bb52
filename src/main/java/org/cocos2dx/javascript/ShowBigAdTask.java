/*
 * Shows the big native ad on the shared activity and sets how its close button behaves. If
 * HandleShowNativeBigAd accepts the tag and type, the ad is made visible and the close button
 * follows the mode; otherwise mNativeAdBigVisible is set to INVISIBLE.
 */
package org.cocos2dx.javascript;

import android.view.View;
import android.widget.Button;

class ShowBigAdTask implements Runnable {
    final String adTag;
    final String adType;
    final String closeButtonMode;

    ShowBigAdTask(final String tag, final String type, final String mode) {
        adTag = tag;
        adType = type;
        closeButtonMode = mode;
    }

    @Override
    public void run() {
        if (AppActivity._appInstance.HandleShowNativeBigAd(adTag, adType)) {
            AppActivity._appInstance.HandleNativeBigVisibility(true);

            if (AppActivity._appInstance.mNativeAdBigLayout != null) {
                Button closeButton = AppActivity._appInstance.mNativeAdBigLayout.findViewById(R.id.ad_feed_close_rl);
                // Mode "CloseButtonToAD" makes the button unclickable and stores false in the
                // close flag; any other mode enables it and stores true.
                boolean isClickable = !closeButtonMode.equals("CloseButtonToAD");
                closeButton.setClickable(isClickable);
                AppActivity._appInstance.mIsClickButtonToClose_NativeBig = isClickable;
            }
        }
        else{
            AppActivity._appInstance.mNativeAdBigVisible = View.INVISIBLE;
        }
    }
}
