/*
 * Helpers for ad views. They keep a process-wide flag for the design width, hide or show a view
 * while tolerating null, and cache one image per ad id. setImage optionally blurs the bitmap with
 * BitmapBlurUtil before storing it, so readers of adImages get whichever form was last stored.
 */
package com.bytedance.sdk.openadsdk.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;

import com.bytedance.sdk.openadsdk.loader.model.NativeAdData;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import platform.common.core.lib.log.Logger;

public class AdViewUtil {
    /**
     * Volatile so a value written through setHasDesignWidth on a background thread is seen on the
     * UI thread.
     */
    public static volatile boolean hasDesignWidth;

    /**
     * The image of each ad, keyed by ad id, blurred when setImage was asked to.
     */
    public static final Map<String, Bitmap> adImages = new ConcurrentHashMap<>();

    public static void setHasDesignWidth(boolean value) {
        hasDesignWidth = value;
    }

    public static void setVisibility(View view, int visibility) {
        if (view != null) {
            view.setVisibility(visibility);
        }
    }

    public static void setImage(Context context, NativeAdData info, String title, String subtitle, Bitmap bitmap, boolean blur, int radius) {
        // Nothing is stored or logged when the ad or the bitmap is missing.
        if (info == null || bitmap == null) {
            return;
        }
        Bitmap image = blur ? BitmapBlurUtil.blurBitmap(context, bitmap, radius) : bitmap;
        // A null result from the blur stores nothing, leaving any earlier image for the same ad id
        // in place.
        if (image != null) {
            // A later call for the same ad id replaces the earlier image.
            adImages.put(info.getAdId(), image);
        }
        Logger.debug("AdViewUtil", "setImage " + title + " / " + subtitle);
    }

    public interface LayoutCallback {
        void onLayout(View view);
    }
}
