/*
 * Runnable posted by LongClickTouchListener that, when it fires, calls the owner's long-click
 * listener with the owner's view.
 */
package com.bytedance.sdk.openadsdk.view;

public class LongClickTask implements Runnable {

    public final LongClickTouchListener owner;

    public LongClickTask(LongClickTouchListener owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        if (owner.listener != null) {
            owner.listener.onLongClick(owner.view);
        }
    }
}
