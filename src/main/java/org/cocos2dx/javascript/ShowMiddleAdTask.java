/*
 * Shows the middle native ad when its layout exists: the layout becomes visible before
 * ShowNativeAdMiddle runs with the tag, then the close button is made unclickable only for mode
 * "CloseButtonToAD".
 */
package org.cocos2dx.javascript;

import android.view.View;
import android.widget.Button;

class ShowMiddleAdTask implements Runnable {
    final String adTag;
    final String closeButtonMode;

    ShowMiddleAdTask(final String tag, final String mode) {
        adTag = tag;
        closeButtonMode = mode;
    }

    @Override
    public void run() {
        if (AppActivity._appInstance.mNativeAdMiddleLayout != null) {
            AppActivity._appInstance.mNativeAdMiddleLayout.setVisibility(View.VISIBLE);
            AppActivity._appInstance.ShowNativeAdMiddle(adTag);
            Button closeButton = AppActivity._appInstance.mNativeAdMiddleLayout.findViewById(R.id.ad_feed_close_rl);
            boolean isClickable = !closeButtonMode.equals("CloseButtonToAD");
            closeButton.setClickable(isClickable);
        }
    }
}
