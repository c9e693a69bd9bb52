/*
 * One-shot global layout listener: on the first layout pass it unregisters itself from the view's
 * tree observer, then passes the view to the callback if one is set.
 */
package com.bytedance.sdk.openadsdk.view;

import android.view.View;
import android.view.ViewTreeObserver;

public final class ViewLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {

    public final View view;
    public final AdViewUtil.LayoutCallback callback;

    public ViewLayoutListener(View view, AdViewUtil.LayoutCallback callback) {
        this.view = view;
        this.callback = callback;
    }

    @Override
    public void onGlobalLayout() {
        view.getViewTreeObserver().removeGlobalOnLayoutListener(this);
        if (callback != null) {
            callback.onLayout(view);
        }
    }
}
