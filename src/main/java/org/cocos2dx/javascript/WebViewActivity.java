/*
 * Shows one URL in a full-screen WebView. open starts the activity with the URL in the "url"
 * extra, and onCreate reads that extra back and loads it.
 */
package org.cocos2dx.javascript;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.webkit.WebView;

// 展示用户协议、隐私政策等页面
public class WebViewActivity extends Activity {
    static final String EXTRA_URL = "url";

    public WebView webview;

    static void open(Context context, String url) {
        context.startActivity(new Intent(context, WebViewActivity.class).putExtra(EXTRA_URL, url));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        webview = new WebView(this);
        // The client is set before loadUrl, so even the first page load goes through
        // WebViewUrlClient.
        webview.setWebViewClient(new WebViewUrlClient(this));
        setContentView(webview);
        webview.loadUrl(getIntent().getStringExtra(EXTRA_URL));
    }
}
