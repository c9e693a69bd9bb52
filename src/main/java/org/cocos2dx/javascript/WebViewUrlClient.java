/*
 * Keeps link navigation inside the activity's WebView: each requested URL is loaded into that
 * WebView and true is returned so the system does not handle it.
 */
package org.cocos2dx.javascript;

import android.webkit.WebView;
import android.webkit.WebViewClient;

class WebViewUrlClient extends WebViewClient {
    final WebViewActivity activity;


    WebViewUrlClient(final WebViewActivity act) {
        activity = act;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView webView, String link) {
        activity.webview.loadUrl(link);
        return true;
    }
}
