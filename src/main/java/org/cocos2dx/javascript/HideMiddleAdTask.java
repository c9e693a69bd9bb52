/*
 * Makes the middle native ad layout invisible while keeping its layout space; a null layout is
 * skipped.
 */
package org.cocos2dx.javascript;

import android.view.View;

class HideMiddleAdTask implements Runnable {
    @Override
    public void run() {
        if (AppActivity._appInstance.mNativeAdMiddleLayout != null) {
            AppActivity._appInstance.mNativeAdMiddleLayout.setVisibility(View.INVISIBLE);
        }
    }
}
