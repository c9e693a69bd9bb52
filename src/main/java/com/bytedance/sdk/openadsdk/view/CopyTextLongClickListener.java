/*
 * Long-click handler that shows the given text through DialogManager.showText, using the stored
 * view's context; it returns false, so the event is not marked as consumed.
 */
package com.bytedance.sdk.openadsdk.view;

import android.view.View;

public final class CopyTextLongClickListener implements View.OnLongClickListener {

    public final View view;
    public final String text;

    public CopyTextLongClickListener(View view, String text) {
        this.view = view;
        this.text = text;
    }

    @Override
    public boolean onLongClick(View v) {
        if (view != null) {
            DialogManager.showText(view.getContext(), text);
        }
        return false;
    }
}
