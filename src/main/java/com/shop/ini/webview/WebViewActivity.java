package com.shop.ini.webview;

import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.shop.ini.R;

import app.productdetails.listeners.ProgressWebChromeClient;

/**
 * Shows one web page in the app: a help or invite page's HTML ("help_key"), a banner's link
 * ("redirect"), a product's video ("VIDEO") or PDF ("PDF"), or the card payment page (no type).
 * Extras: param_url, webview_type, toolbar_title_key.
 */
public class WebViewActivity extends AppCompatActivity {

    /** A WebView cannot show a PDF itself, so a PDF is opened through Google's document viewer. */
    public static final String PDF_VIEWER = "https://docs.google.com/gview?embedded=true&url=";

    public String url;
    public String webviewType;
    public String toolbarTitle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web_view);
        url = getIntent().getStringExtra(getString(R.string.param_url));
        webviewType = getIntent().getStringExtra(getString(R.string.webview_type));
        toolbarTitle = getIntent().getStringExtra(getString(R.string.toolbar_title_key));

        Toolbar toolbar = findViewById(R.id.toolbarWebView);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayShowTitleEnabled(false);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        toolbar.setNavigationOnClickListener(view -> onBackPressed());
        ((TextView) findViewById(R.id.tvWebViewTitle)).setText(toolbarTitle == null ? "" : toolbarTitle);

        final ProgressBar progressBar = findViewById(R.id.pbWebView);
        WebView webView = findViewById(R.id.webView);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        webView.setWebChromeClient(new ProgressWebChromeClient());
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String pageUrl) {
                super.onPageFinished(view, pageUrl);
                progressBar.setVisibility(View.GONE);
            }
        });
        if (url == null || url.isEmpty()) {
            progressBar.setVisibility(View.GONE);
            return;
        }
        progressBar.setVisibility(View.VISIBLE);
        if ("PDF".equalsIgnoreCase(webviewType)) {
            webView.loadUrl(PDF_VIEWER + Uri.encode(url));
        } else if (getString(R.string.help_key).equals(webviewType)) {
            // help and invite pages come as their HTML itself, not as an address
            webView.loadDataWithBaseURL(null, url, "text/html", "UTF-8", null);
        } else {
            webView.loadUrl(url);
        }
    }

    @Override
    public void onBackPressed() {
        WebView webView = findViewById(R.id.webView);
        // Back goes back in the page's history first, then leaves the screen.
        if (webView != null && webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }
}
