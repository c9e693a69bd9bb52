/*
 * Runnable whose run method has an empty body.
 */
package org.cocos2dx.javascript;

class NoOpTask implements Runnable {
    final AppActivity activity;

    NoOpTask(final AppActivity act) {
        activity = act;
    }

    @Override
    public void run() {

    }
}
