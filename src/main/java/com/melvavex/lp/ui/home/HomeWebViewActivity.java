/*
 * Opens a page in a WebView: onCreate binds the views and initView reads the "title" and
 * "webViewUrl" extras, sets up the view and loads the page. onBackPressed moves back through the
 * WebView history before the screen closes, and onDestroy frees the WebView before the activity is
 * torn down. The settings allow scripts and DOM storage and scale the page to the screen width.
 */
package com.melvavex.lp.ui.home;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageButton;
import android.widget.TextView;

import com.melvavex.basicfun.BaseAppCompatActivity;
import com.melvavex.lp.R;
import com.melvavex.resources.RedirectUtils;

/**
 * Web page of a home banner ("1" link mode): the extra "title" goes into the title bar and the
 * page at "webViewUrl" opens in the screen's WebView. Links open in the same view; the back key
 * steps back through the visited pages before it leaves the screen.
 */
public class HomeWebViewActivity extends BaseAppCompatActivity {

    private ImageButton returnIb;
    private TextView subjectTv;
    private WebView homeWebView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.home_web_view_activity);
        returnIb = (ImageButton) findViewById(R.id.return_ib);
        subjectTv = (TextView) findViewById(R.id.subject_tv);
        homeWebView = (WebView) findViewById(R.id.home_web_view);
        initView();
    }

    private void initView() {
        // Either extra may be missing; a missing title leaves the title bar blank.
        String title = getIntent().getStringExtra("title");
        String webViewUrl = getIntent().getStringExtra("webViewUrl");
        subjectTv.setText(title);

        returnIb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                RedirectUtils.finishActivity(HomeWebViewActivity.this);
            }
        });

        WebSettings settings = homeWebView.getSettings();
        // Scripts are enabled for pages that need them to render or navigate.
        settings.setJavaScriptEnabled(true);
        // Needed by pages that use localStorage; without it those scripts fail.
        settings.setDomStorageEnabled(true);
        // Together with overview mode, lays the page out at its own viewport width and zooms it
        // out to fit the screen.
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        // Keeps followed links inside this view instead of handing them to a browser.
        homeWebView.setWebViewClient(new WebViewClient());
        // A banner without a url shows an empty page.
        if (webViewUrl != null) {
            homeWebView.loadUrl(webViewUrl);
        }
    }

    @Override
    public void onBackPressed() {
        // Only pages visited inside this view count; on the first page back finishes the screen.
        if (homeWebView != null && homeWebView.canGoBack()) {
            homeWebView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        // Released before super.onDestroy so the WebView's resources are freed while the activity
        // still exists.
        if (homeWebView != null) {
            homeWebView.destroy();
        }
        super.onDestroy();
    }
}
