/*
 * Shows the middle2 native ad: if its layout exists it is made visible, ShowNativeAdMiddle2 is
 * called with tag and type, and the close button is configured; a null layout skips all of this.
 */
package org.cocos2dx.javascript;

import android.view.View;
import android.widget.Button;

class ShowMiddle2AdTask implements Runnable {
    final String adTag;
    final String adType;
    final String closeButtonMode;

    ShowMiddle2AdTask(final String tag, final String type, final String mode) {
        adTag = tag;
        adType = type;
        closeButtonMode = mode;
    }

    @Override
    public void run() {
        if (AppActivity._appInstance.mNativeAdMiddle2Layout != null) {
            AppActivity._appInstance.mNativeAdMiddle2Layout.setVisibility(View.VISIBLE);
            AppActivity._appInstance.ShowNativeAdMiddle2(adTag, adType);
            Button closeButton = AppActivity._appInstance.mNativeAdMiddle2Layout.findViewById(R.id.ad_feed_close_rl);

            // The button stays clickable unless the mode equals "CloseButtonToAD"; unlike the big
            // ad, no flag is stored.
            boolean isClickable = !closeButtonMode.equals("CloseButtonToAD");

            closeButton.setClickable(isClickable);
        }
    }
}
