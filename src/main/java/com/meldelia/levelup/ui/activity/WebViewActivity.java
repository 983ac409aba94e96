package com.meldelia.levelup.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.meldelia.levelup.app.activity.base.BaseActivity;
import com.meldelia.levelup.core.util.ReflectionKeys;
import com.meldelia.levelup.ui.R;

/**
 * Shows a web page under a title. Links within the page's URL prefix open in place; others open
 * in the browser.
 */
public final class WebViewActivity extends BaseActivity {

    private static final String EXTRA_URL = ReflectionKeys.getKey(WebViewActivity.class, "url");

    private static final String EXTRA_URL_PREFIX = ReflectionKeys.getKey(WebViewActivity.class,
            "urlPrefix");

    private static final String EXTRA_TITLE = ReflectionKeys.getKey(WebViewActivity.class,
            "title");

    /**
     * Puts the screen's extras.
     *
     * @param intent the intent starting this screen.
     * @param url the URL to show.
     * @param urlPrefix the prefix of the URLs that open in place, or null for all.
     * @param title the title, or null to keep the screen's own.
     */
    public static void setExtras(@NonNull final Intent intent, @Nullable final String url,
            @Nullable final String urlPrefix, @Nullable final String title) {
        intent.putExtra(EXTRA_URL, url).putExtra(EXTRA_URL_PREFIX, urlPrefix)
                .putExtra(EXTRA_TITLE, title);
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.levelup_activity_webview);
        final Intent intent = getIntent();
        final String title = intent.getStringExtra(EXTRA_TITLE);
        if (null != title) {
            setTitle(title);
        }
        final String prefix = intent.getStringExtra(EXTRA_URL_PREFIX);
        final WebView webView = (WebView) findViewById(R.id.levelup_webview);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(final WebView view,
                    final WebResourceRequest request) {
                if (null == prefix || request.getUrl().toString().startsWith(prefix)) {
                    return false;
                }
                startActivity(new Intent(Intent.ACTION_VIEW, request.getUrl()));
                return true;
            }
        });
        webView.loadUrl(intent.getStringExtra(EXTRA_URL));
    }
}
