/*
 * Shows a page from the "url" extra inside the app.
 */
package com.norbelix.dycarpassenger.activity;

import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.norbelix.dycarpassenger.R;

/**
 * Shows the terms page at the "url" extra in a WebView.
 */
public class ServiceItemsDetailActivity extends BaseActivity {
    @Bind(R.id.webView)
    WebView webView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_service_items_detail);
        ButterKnife.bind(this);
        // With a WebViewClient set, links open inside this WebView instead of being handed to a
        // browser.
        webView.setWebViewClient(new WebViewClient());
        webView.loadUrl(getIntent().getStringExtra("url"));
    }
}
