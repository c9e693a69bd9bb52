/*
 * Click handler for the middle native ad close button; it passes true to
 * OnNativeMiddleCloseButtonClicked on the shared _appInstance.
 */
package org.cocos2dx.javascript;

import android.view.View;

class MiddleAdCloseClickListener implements View.OnClickListener {
    final AppActivity activity;

    MiddleAdCloseClickListener(final AppActivity act) {
        activity = act;
    }

    @Override
    public void onClick(View view) {
        AppActivity._appInstance.OnNativeMiddleCloseButtonClicked(true);
    }
}
