/*
 * Checks what the NominationsLinkWV activity does with the link in its "pdf_url" extra: which URL
 * its WebView loads, and how the page client it installs shows and hides a waiting dialog and
 * blanks the view on an error. Each test starts a fresh activity through open and inspects it with
 * Robolectric shadows.
 */
package com.dravevik.ksa.features.home.ECI_Home.CANDIDATE;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.dravevik.ksa.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class NominationsLinkWVTest {

    private WebView open(String link) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), NominationsLinkWV.class).putExtra("pdf_url", link);
        // setup() takes the activity through create, start and resume, so the WebView has already
        // been given its URL when it is returned.
        return Robolectric.buildActivity(NominationsLinkWV.class, intent).setup().get().findViewById(R.id.webview);
    }

    @Test
    public void aPdfLinkLoadsInTheDocumentViewerWithItsPageClient() {
        WebView web = open("http://127.0.0.1:8080/files/nominations.pdf");
        assertEquals("https://docs.google.com/gview?embedded=true&url=http://127.0.0.1:8080/files/nominations.pdf", shadowOf(web).getLastLoadedUrl());
        WebViewClient client = shadowOf(web).getWebViewClient();
        // This is the dialog the activity opened during setup. The client callbacks below are
        // called by hand to show that it appears when a page starts and goes away when it
        // finishes.
        Dialog wait = ShadowDialog.getLatestDialog();
        client.onPageStarted(web, "page", null);
        assertTrue(wait.isShowing());
        client.onPageFinished(web, "page");
        assertFalse(wait.isShowing());
        // -2 is WebViewClient.ERROR_HOST_LOOKUP. After the error the test expects the view to be
        // reset to about:blank.
        client.onReceivedError(web, -2, "no host", "page");
        assertEquals("about:blank", shadowOf(web).getLastLoadedUrl());
    }

    @Test
    public void onlyALinkEndingInPdfInAnyCaseGoesThroughTheViewer() {
        // A link ending in upper-case .PDF still goes through the viewer, so the suffix check
        // ignores case.
        assertTrue(shadowOf(open("http://127.0.0.1:8080/files/NOMINATIONS.PDF")).getLastLoadedUrl().startsWith("https://docs.google.com/gview"));
        WebView page = open("http://127.0.0.1:8080/files/nominations.html");
        assertEquals("http://127.0.0.1:8080/files/nominations.html", shadowOf(page).getLastLoadedUrl());
        shadowOf(page).getWebViewClient().onPageFinished(page, "page");
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        // A link with no file suffix at all is loaded unchanged.
        assertEquals("http://localhost/nominations", shadowOf(open("http://localhost/nominations")).getLastLoadedUrl());
    }
}
