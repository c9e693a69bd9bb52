/*
 * Turns a held press into a delayed long-click callback by posting one shared LongClickTask on the
 * view's handler. The press position is stored for the move check.
 */
package com.bytedance.sdk.openadsdk.view;

import android.os.Handler;
import android.view.MotionEvent;
import android.view.View;

/**
 * Custom long press. A DOWN schedules the callback after delayMillis, and an UP, a CANCEL or a move
 * of more than 50 px on either axis cancels it.
 */
public final class LongClickTouchListener implements View.OnTouchListener {

    public final View view;
    public final long delayMillis;
    public final View.OnLongClickListener listener;
    public Runnable pendingRunnable;

    public int downX;
    public int downY;

    public LongClickTouchListener(View view, long delayMillis, View.OnLongClickListener listener) {
        this.view = view;
        this.delayMillis = delayMillis;
        this.listener = listener;
        this.pendingRunnable = new LongClickTask(this);
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        final Handler handler = view.getHandler();
        // Without a handler, for example before the view is attached, the touch is not consumed
        // and no long click is scheduled.
        if (handler == null) {
            return false;
        }
        final int x = (int) event.getX();
        final int y = (int) event.getY();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Clearing first means a repeated DOWN restarts the full delay instead of stacking
                // two callbacks.
                handler.removeCallbacks(pendingRunnable);
                downX = x;
                downY = y;
                handler.postDelayed(pendingRunnable, delayMillis);
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                handler.removeCallbacks(pendingRunnable);
                break;
            case MotionEvent.ACTION_MOVE:
                // For example, a press at (100, 100) that moves to (151, 120) cancels, because 51
                // exceeds 50; moving back afterwards does not reschedule.
                if (Math.abs(downX - x) > 50 || Math.abs(downY - y) > 50) {
                    handler.removeCallbacks(pendingRunnable);
                }
                break;
        }
        // Every event is consumed, so the view's own click and long-click handling never receive
        // these touches.
        return true;
    }
}
