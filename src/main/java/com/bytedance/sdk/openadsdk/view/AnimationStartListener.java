/*
 * Animator listener whose only override, for animation start, calls the base adapter's end
 * callback, which is empty in AnimatorListenerAdapter.
 */
package com.bytedance.sdk.openadsdk.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

public final class AnimationStartListener extends AnimatorListenerAdapter {
    @Override
    public void onAnimationStart(Animator animation) {
        super.onAnimationEnd(animation);
    }
}
