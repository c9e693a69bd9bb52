package org.cocos2dx.javascript;

/**
 * Shows the privacy text through the shared activity instance when run.
 */
class ShowPrivacyTextTask implements Runnable {
    @Override
    public void run() {
        AppActivity._appInstance.ShowPrivacyText();
    }
}
