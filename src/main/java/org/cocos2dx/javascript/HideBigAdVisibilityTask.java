/*
 * Hides the big native ad through the shared activity instance's visibility handler.
 */
package org.cocos2dx.javascript;

class HideBigAdVisibilityTask implements Runnable {
    @Override
    public void run() {
        AppActivity._appInstance.HandleNativeBigVisibility(false);
    }
}
