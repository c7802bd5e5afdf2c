package com.galmedex.bulkbuildr_mobile.collectr;

import android.app.Activity;
import android.os.Bundle;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.widget.Toast;

import java.net.URI;

import kotlin.jvm.functions.Function1;

import org.json.JSONObject;

import unnamed.CollectrPortfolioParser;
import unnamed.DispatchingTask;
import unnamed.RequestIdRegistry;
import unnamed.ShowcaseLinksKt;

/**
 * Shows a public Collectr sharing page for the Collectr channel's "captureSharingPage" request
 * (extras request_id and url) and hands the portfolio the page reports back as the capture file:
 * the portfolio is checked by CollectrPortfolioParser, then DispatchingTask kind 4 writes it to the
 * cache and finishes with RESULT_OK and the file's name. A request that is no longer registered,
 * or a link that is not a Collectr profile, ends the activity with nothing.
 */
public final class CollectrShowcaseActivity extends Activity {
    public static final int BACKGROUND_COLOR = 0xFFFFFFFF;

    public String requestId;
    public URI profileUri;
    public WebView webView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestId = getIntent().getStringExtra("request_id");
        String url = getIntent().getStringExtra("url");
        profileUri = url != null ? ShowcaseLinksKt.parseProfileUrl(url) : null;
        if (requestId == null || profileUri == null || !RequestIdRegistry.isRegistered(requestId)) {
            finish();
            return;
        }
        webView = new WebView(this);
        webView.setBackgroundColor(BACKGROUND_COLOR);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.addJavascriptInterface(this, "collectr");
        setContentView(webView);
        webView.loadUrl(profileUri.toString());
    }

    // The page reports the portfolio it shows; a page that moved to another profile, or a
    // portfolio that fails the checks, shows the failure and stays open.
    @JavascriptInterface
    public void submit(String portfolioJson) {
        runOnUiThread(() -> {
            try {
                // Only pages of the profile this activity opened pass.
                Function1<Object, Object> sameProfile = text -> {
                    URI page = ShowcaseLinksKt.parseProfileUrl((String) text);
                    return page != null && page.getPath().equals(profileUri.getPath());
                };
                JSONObject portfolio = CollectrPortfolioParser.parseCollectrPortfolio(new JSONObject(portfolioJson), sameProfile);
                new DispatchingTask(this, 4, portfolio).get();
            } catch (Exception e) {
                showError(e.getMessage() != null ? e.getMessage() : "This portfolio could not be read. Try again.");
            }
        });
    }

    public void showError(String message) {
        Toast.makeText(this, message, Toast.LENGTH_LONG).show();
    }

    @Override
    protected void onDestroy() {
        if (webView != null) {
            webView.destroy();
        }
        super.onDestroy();
    }
}
