/*
 * Blurs a bitmap with RenderScript's intrinsic blur after first shrinking it to a fifth of its
 * size, and returns a new bitmap of that reduced size.
 */
package com.bytedance.sdk.openadsdk.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.renderscript.Allocation;
import android.renderscript.Element;
import android.renderscript.RenderScript;
import android.renderscript.ScriptIntrinsicBlur;

public class BitmapBlurUtil {

    public static Bitmap blurBitmap(Context context, Bitmap bitmap, int radius) {
        float scale = 0.20f;
        // For example, 1080 x 720 becomes 216 x 144, and the returned bitmap keeps that smaller
        // size.
        int width = Math.round(bitmap.getWidth() * scale);
        int height = Math.round(bitmap.getHeight() * scale);
        bitmap = Bitmap.createScaledBitmap(bitmap, width, height, false);
        Bitmap result = Bitmap.createBitmap(bitmap);

        RenderScript renderScript = RenderScript.create(context);
        // When RenderScript cannot be created the method returns null, so callers must handle a
        // null result.
        if (null == renderScript) {
            return null;
        }

        ScriptIntrinsicBlur intrinsicBlur = ScriptIntrinsicBlur.create(renderScript, Element.U8_4(renderScript));
        Allocation input = Allocation.createFromBitmap(renderScript, bitmap);
        Allocation output = Allocation.createFromBitmap(renderScript, result);
        // ScriptIntrinsicBlur accepts only radii greater than 0 and at most 25.
        intrinsicBlur.setRadius(radius);
        intrinsicBlur.setInput(input);
        intrinsicBlur.forEach(output);

        output.copyTo(result);
        input.destroy();
        output.destroy();
        intrinsicBlur.destroy();
        renderScript.destroy();
        return result;
    }

}
