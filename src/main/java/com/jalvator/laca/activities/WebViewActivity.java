/*
 * Shows either a web page or an HTML string under a header title, driven by intent extras that the
 * static builders fill in. onCreate reads TITLE_KEY, URL_KEY and DATA_KEY in that order. A URL is
 * loaded with a WebViewClient that keeps followed links inside this view. HTML data is loaded with
 * an empty base URL as UTF-8. If an intent carries both URL and data extras, both loads start, and
 * the data load is issued last.
 */
package com.jalvator.laca.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.StringRes;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.jalvator.laca.R;
import com.jalvator.laca.customizer.CustomizerPipe;

public class WebViewActivity extends CustomizableActivity {
    public static final String URL_KEY = "web view url key";
    public static final String TITLE_KEY = "title key";
    public static final String DATA_KEY = "data key";

    private TextView title;
    private WebView webView;
    private View back;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web_view);

        Intent intent = getIntent();
        title = (TextView)findViewById(R.id.header);
        webView = (WebView)findViewById(R.id.web_view);
        back = findViewById(R.id.back_button);

        // With no title extra or a null title, the header keeps its layout text.
        if (intent.hasExtra(TITLE_KEY)) {
            String titleString = intent.getStringExtra(TITLE_KEY);
            if (titleString != null) {
                title.setText(titleString);
            }
        }
        if (intent.hasExtra(URL_KEY)) {
            String url = intent.getStringExtra(URL_KEY);
            if (url != null) {
                webView.loadUrl(url);
                webView.setWebViewClient(new WebViewClient() {
                    @Override
                    public boolean shouldOverrideUrlLoading(WebView view, String url) {
                        // This will prevent from opening the link in external browser
                        view.loadUrl(url);
                        return false;
                    }
                });
            }
        }
        if (intent.hasExtra(DATA_KEY)) {
            String data = intent.getStringExtra(DATA_KEY);
            if (data != null) {
                // The empty base URL and empty history URL mean the HTML has no origin to resolve
                // relative links against.
                webView.loadDataWithBaseURL("", data, "text/html; charset=utf-8", "UTF-8", "");
            }
        }

        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        CustomizerPipe.customize(this);
    }

    /**
     * Core builder; the other URL overloads resolve their resource ids and delegate here.
     */
    public static Intent prepareIntentWithUrl(Context context, String title, String url) {
        Intent intent = new Intent(context, WebViewActivity.class);
        intent.putExtra(TITLE_KEY, title);
        intent.putExtra(URL_KEY, url);
        return intent;
    }

    /**
     * Resolves both the title and the URL from string resources.
     */
    public static Intent prepareIntentWithUrl(Context context, @StringRes int title, @StringRes int url) {
        return prepareIntentWithUrl(context, context.getResources().getString(title), context.getResources().getString(url));
    }

    public static Intent prepareIntentWithUrl(Context context, @StringRes int title, String url) {
        return prepareIntentWithUrl(context, context.getResources().getString(title), url);
    }

    /**
     * Builds an intent carrying raw HTML in DATA_KEY, with the title resolved from a string
     * resource; onCreate renders it without any URL extra.
     */
    public static Intent prepareIntentWithContent(Context context, @StringRes int title, String data) {
        Intent intent = new Intent(context, WebViewActivity.class);
        intent.putExtra(TITLE_KEY, context.getResources().getString(title));
        intent.putExtra(DATA_KEY, data);
        return intent;
    }
}
