/*
 * Click handler for the big native ad close button; it forwards to OnNativeBigCloseButtonClicked
 * on the static _appInstance rather than on the stored activity.
 */
package org.cocos2dx.javascript;

import android.view.View;

class BigAdCloseClickListener implements View.OnClickListener {
    final AppActivity activity;

    BigAdCloseClickListener(final AppActivity act) {
        activity = act;
    }

    @Override
    public void onClick(View view) {
        AppActivity._appInstance.OnNativeBigCloseButtonClicked();
    }
}
