/*
 * Shows a document in a WebView from a pdf_url extra. An address with a pdf extension is wrapped
 * in the Google Docs viewer address; any other address loads as it is. The PDFView stays hidden in
 * both cases. The nested PageClient shows the wait indicator as each page starts, hides it when a
 * page finishes, and replaces a failed page with about:blank.
 */
package com.dravevik.ksa.features.home.ECI_Home.CANDIDATE;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.dravevik.ksa.BaseActivity;
import com.dravevik.ksa.R;
import com.github.barteksc.pdfviewer.PDFView;

public class NominationsLinkWV extends BaseActivity {
    WebView webView;
    PDFView pdfView;
    String pdfUrl;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.web_activity);
        setupToolbar("Document", true);

        if (getIntent().getExtras() != null) {
            pdfUrl = getIntent().getExtras().getString("pdf_url");
            Log.e("getCriminal_link== ", pdfUrl);
        }

        // The indicator is hidden by PageClient.onPageFinished, and PageClient is installed in
        // both branches.
        showPleaseWait();

        webView = findViewById(R.id.webview);
        pdfView = findViewById(R.id.pdfView);

        webView.getSettings().setJavaScriptEnabled(true);

        webView.getSettings().setLoadWithOverviewMode(true);
        webView.getSettings().setUseWideViewPort(true);

        // The same case-insensitive test on the text after the last dot, so report.Pdf matches.
        if(pdfUrl.substring(pdfUrl.lastIndexOf('.') + 1).equalsIgnoreCase("pdf")){

            webView.setVisibility(View.VISIBLE);
            pdfView.setVisibility(View.GONE);


            webView.setWebViewClient(new PageClient(this));

            // PDFs are shown through the embedded Google Docs viewer
            webView.loadUrl("https://docs.google.com/gview?embedded=true&url=" + pdfUrl);
        }else {

            webView.setVisibility(View.VISIBLE);
            pdfView.setVisibility(View.GONE);

            webView.setWebViewClient(new PageClient(this));
            webView.loadUrl(pdfUrl);
        }
    }

    public class PageClient extends WebViewClient {

        private Context context;

        public PageClient(Context mContext) {
            context = mContext;
        }

        /**
         * Fires for each navigation inside the WebView, not just the first load, so the indicator
         * reappears when a link is followed.
         */
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            showPleaseWait();
        }

        /**
         * Returning the superclass result leaves link handling to the WebView, which loads the URL
         * in place.
         */
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            return super.shouldOverrideUrlLoading(view, url);
        }

        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            hideLoading();
        }

        /**
         * Loading about:blank replaces the error page, and the description is logged afterward.
         */
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            super.onReceivedError(view, errorCode, description, failingUrl);
            view.loadUrl("about:blank");
            Log.e("onReceivedError", description);
        }
    }

    /**
     * webView is assigned in onCreate before either branch, so destroy() has a view to release.
     */
    protected void onDestroy() {
        super.onDestroy();
        webView.destroy();
    }
}
