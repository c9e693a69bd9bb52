/*
 * Animator listener that, when an animation ends, hides the view with GONE and then resets its
 * alpha to 1.
 */
package com.bytedance.sdk.openadsdk.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.view.View;

public final class HideAnimatorListener extends AnimatorListenerAdapter {

    public final View view;

    public HideAnimatorListener(View view) {
        this.view = view;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        super.onAnimationEnd(animation);
        // GONE is applied before the alpha reset, so the next time the view is shown it is opaque
        // rather than left at a faded value.
        AdViewUtil.setVisibility(view, View.GONE);
        // 隐藏后立即恢复透明度
        ObjectAnimator.ofFloat(view, "alpha", 0, 1).setDuration(0).start();
    }
}
