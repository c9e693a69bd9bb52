/*
 * Priority task that carries a context, ad data, two strings, a bitmap, a flag and a radius, and
 * passes them unchanged to AdViewUtil.setImage when it runs.
 */
package com.bytedance.sdk.openadsdk.view;

import android.content.Context;
import android.graphics.Bitmap;

import com.bytedance.sdk.openadsdk.loader.model.NativeAdData;

import platform.common.core.lib.thread.PriorityTask;

public final class ImageSetTask extends PriorityTask {

    public final Context context;
    public final NativeAdData info;
    public final String title;
    public final String subtitle;
    /**
     * The task holds this bitmap by reference until it runs, so the bitmap must not be recycled
     * before then.
     */
    public final Bitmap bitmap;
    public final boolean flag;
    public final int radius;

    public ImageSetTask(String key, Context context, NativeAdData info, String title, String subtitle, Bitmap bitmap, boolean flag, int radius) {
        super(key);
        this.context = context;
        this.info = info;
        this.title = title;
        this.subtitle = subtitle;
        this.bitmap = bitmap;
        this.flag = flag;
        this.radius = radius;
    }

    @Override
    public void run() {
        AdViewUtil.setImage(context, info, title, subtitle, bitmap, flag, radius);
    }
}
