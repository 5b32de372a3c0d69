/*
 * Displays a document whose address, newspaper name and publication date arrive as intent extras.
 * An address with a pdf extension is downloaded by a background AsyncTask and rendered in the
 * PDFView, with a wait indicator shown before the download and hidden afterward. Any other address
 * loads straight into the WebView with JavaScript enabled. The name and date go into two text
 * views.
 */
package com.dravevik.ksa.features.home.ECI_Home.CANDIDATE;

import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.dravevik.ksa.BaseActivity;
import com.dravevik.ksa.R;
import com.github.barteksc.pdfviewer.PDFView;
import com.github.barteksc.pdfviewer.scroll.DefaultScrollHandle;

import java.io.BufferedInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class NewsPaper extends BaseActivity {
    WebView webView;


    PDFView pdfView;
    TextView newspaperNameView, dateView;
    String pdfUrl,newspaperName,publishDate;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.news_web);
        setupToolbar("Document", true);

        if (getIntent().getExtras() != null) {
            pdfUrl = getIntent().getExtras().getString("pdf_url");
            newspaperName=getIntent().getExtras().getString("news_paper");
            publishDate=getIntent().getExtras().getString("publish_date");


        }
        // Runs after the extras are read, because it also writes the name and date into their
        // views; a missing extra shows as the text null.
        findViews();

        webView.getSettings().setJavaScriptEnabled(true);

        webView.getSettings().setLoadWithOverviewMode(true);
        webView.getSettings().setUseWideViewPort(true);

        // Compares the text after the last dot, ignoring case. For example, .../paper.PDF gives
        // PDF and takes the PDF branch; with no dot, lastIndexOf gives -1, so the whole address is
        // compared.
        if(pdfUrl.substring(pdfUrl.lastIndexOf('.') + 1).equalsIgnoreCase("pdf")){

            // Only one of the two views is visible, chosen by this branch.
            webView.setVisibility(View.GONE);
            pdfView.setVisibility(View.VISIBLE);

            // The download runs off the main thread, and its stream comes back to onPostExecute.
            new LoadPdfTask().execute(pdfUrl);

        }else {

            webView.setVisibility(View.VISIBLE);
            pdfView.setVisibility(View.GONE);
            webView.loadUrl(pdfUrl);
        }

    }

    protected void onDestroy() {
        super.onDestroy();
        // webView is looked up in every onCreate path, so it is non-null here.
        webView.destroy();
    }

    public void findViews() {
        webView = findViewById(R.id.webview);
        pdfView = findViewById(R.id.pdfView);
        dateView=findViewById(R.id.dateOfPublication);
        newspaperNameView=findViewById(R.id.nameOfNewspaper);
        newspaperNameView.setText(newspaperName+"");
        dateView.setText(publishDate+"");

    }

    public class LoadPdfTask extends AsyncTask<String, Void, InputStream> {

        @Override
        protected InputStream doInBackground(String... params) {
            InputStream inputStream = null;
            try {
                URL url = new URL(params[0]);
                HttpURLConnection urlConnection = (HttpURLConnection) url.openConnection();
                // Only HTTP 200 yields a stream. Any other status closes the connection, and it or
                // an IOException hands null to onPostExecute.
                if (urlConnection.getResponseCode() == HttpURLConnection.HTTP_OK) {
                    inputStream = new BufferedInputStream(urlConnection.getInputStream());
                } else {
                    urlConnection.disconnect();
                }
            } catch (IOException e) {
                return null;
            }
            return inputStream;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // Runs on the UI thread before doInBackground and pairs with hideLoading in
            // onPostExecute, which runs for both outcomes.
            showPleaseWait();
        }

        @Override
        protected void onPostExecute(InputStream result) {
            if (result == null) {
                showToast(getString(R.string.ca_not_found));
            } else {
                // Renders the pages vertically, with swiping, double-tap zoom, a scroll handle and
                // 10 units of spacing between pages.
                pdfView.fromStream(result).enableSwipe(true).scrollHandle(new DefaultScrollHandle(NewsPaper.this)).spacing(10).swipeHorizontal(false).enableDoubletap(true).load();
            }
            hideLoading();
        }
    }
}
