package com.bytedance.sdk.openadsdk.view;

import android.view.View;

public class LongClickUtil {
    /**
     * 绑定自定义的长按逻辑，长按延迟由delayMillis决定
     *
     * @param view       监听view
     * @param delayMillis 延迟调用long click时间，单位：毫秒
     * @param listener   onLongClick回调监听器
     */
    public static void bindLongClick(View view, long delayMillis, View.OnLongClickListener listener) {
        // A null view or listener leaves the view's current touch listener in place.
        if (view == null || listener == null) {
            return;
        }
        // This replaces any touch listener already set on the view.
        view.setOnTouchListener(new LongClickTouchListener(view, delayMillis, listener));
    }

    /**
     * 绑定长按处理文案，长按延迟为3000ms
     *
     * @param view       监听view
     * @param text       长按时处理的文案
     */
    public static void bindCopyLongClick(View view, String text) {
        // Example: holding for 3000 ms without moving more than 50 px shows the text.
        bindLongClick(view, 3000, new CopyTextLongClickListener(view, text));
    }
}
