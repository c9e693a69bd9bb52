/*
 * Makes the middle2 native ad layout invisible while it keeps its space, and does nothing if the
 * layout is null.
 */
package org.cocos2dx.javascript;

import android.view.View;

class HideMiddle2AdLayoutTask implements Runnable {
    @Override
    public void run() {
        if (AppActivity._appInstance.mNativeAdMiddle2Layout != null) {
            AppActivity._appInstance.mNativeAdMiddle2Layout.setVisibility(View.INVISIBLE);
        }
    }
}
