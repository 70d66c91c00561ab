/*
 * Shows a web page under a header title. The caller passes the URL and title as intent extras
 * through start or actionStart, and onCreate reads them back.
 */
package anda.travel.driver.module.web;

import anda.travel.driver.R;
import anda.travel.driver.common.BaseActivity;
import anda.travel.view.HeadView;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * Shows a server page (e.g. the pricing rules) under a title.
 */
public class WebActivity extends BaseActivity {

    public static void start(Context context, String url, String title) {
        Intent starter = new Intent(context, WebActivity.class);
        // The keys "URL" and "TITLE" must match the ones read in onCreate.
        starter.putExtra("URL", url);
        starter.putExtra("TITLE", title);
        context.startActivity(starter);
    }

    /**
     * Does the same as start and adds nothing of its own.
     */
    public static void actionStart(Context context, String url, String title) {
        start(context, url, title);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web);
        ((HeadView) findViewById(R.id.head_view)).setTitle(getIntent().getStringExtra("TITLE"));
        WebView webView = findViewById(R.id.web_view);
        // Setting a plain WebViewClient keeps links the user taps inside this WebView instead of
        // passing them to another app.
        webView.setWebViewClient(new WebViewClient());
        // If the activity was started without the URL extra, null is passed here.
        webView.loadUrl(getIntent().getStringExtra("URL"));
    }
}
