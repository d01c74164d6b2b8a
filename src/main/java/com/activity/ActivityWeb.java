/*
 * Loads the page given by the "url" extra in a WebView with JavaScript enabled; the back button
 * closes the screen.
 */
package com.activity;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.base.BaseActivity;

import org.obvaren.fzdzjy.R;

/**
 * 网页：加载 extra "url"
 */
public class ActivityWeb extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.screen_web);
        findViewById(R.id.screen_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        WebView webView = (WebView) findViewById(R.id.web_view);
        // JavaScript is off by default in WebView and is turned on here for the loaded pages.
        webView.getSettings().setJavaScriptEnabled(true);
        // 链接在本页内打开，不跳到浏览器
        webView.setWebViewClient(new WebViewClient());
        // The URL is loaded exactly as passed in the intent.
        webView.loadUrl(getIntent().getStringExtra("url"));
    }
}
