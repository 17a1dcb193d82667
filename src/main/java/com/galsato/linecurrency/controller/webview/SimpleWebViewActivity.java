/*
 * Takes a title and a URL as intent extras from launch, shows the title in the toolbar with a back
 * arrow, and loads the URL in the layout's WebView.
 */
package com.galsato.linecurrency.controller.webview;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.galsato.linecurrency.R;
import com.galsato.linecurrency.controller.BaseActivity;

/**
 * Shows one web page under a toolbar that carries its title.
 */
public class SimpleWebViewActivity extends BaseActivity {
    /**
     * Extra keys shared by launch and onCreate.
     */
    private static final String TITLE = "title";
    private static final String URL = "url";

    public static void launch(Context context, String title, String url) {
        Intent intent = new Intent(context, SimpleWebViewActivity.class);
        intent.putExtra(TITLE, title);
        intent.putExtra(URL, url);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.simple_webview_activity);
        setSupportActionBar2((Toolbar) findViewById(R.id.toolbar));
        initActionBar2();
        setTitle(getIntent().getStringExtra(TITLE));
        WebView webView = (WebView) findViewById(R.id.simple_webview);
        // With a WebViewClient set, links the page follows load inside this WebView instead of
        // being handed to another app.
        webView.setWebViewClient(new WebViewClient());
        webView.loadUrl(getIntent().getStringExtra(URL));
    }
}
