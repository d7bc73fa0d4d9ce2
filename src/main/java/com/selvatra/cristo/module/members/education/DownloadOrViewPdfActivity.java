/*
 * Shows a remote document in a WebView and lets the user reload it or pass it to the system
 * DownloadManager. onCreate copies the two extras into fields that loadDocument and
 * downloadDocument both read later. loadDocument shows the progress bar and the WebViewClient
 * hides it when a page finishes, so each load turns it on and then off.
 */
package com.selvatra.cristo.module.members.education;

import android.app.DownloadManager;
import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.selvatra.cristo.databinding.ActivityDownloadViewPdfBinding;

/**
 * Shows the document at the "Path" extra (a URL) under the "title" extra, and can reload it or
 * save it to Downloads/CristoFiles. The app logo closes the screen.
 */
public class DownloadOrViewPdfActivity extends AppCompatActivity {

    private ActivityDownloadViewPdfBinding mBinding;
    /**
     * Both fields default to empty, so a missing extra never passes null to setText, loadUrl or
     * the download file name.
     */
    private String mTitle = "";
    private String mPath = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = ActivityDownloadViewPdfBinding.inflate(getLayoutInflater());
        setContentView(mBinding.getRoot());

        // The extra is looked up twice: once to test for null and once to keep the value.
        if (getIntent().getStringExtra("title") != null) {
            mTitle = getIntent().getStringExtra("title");
        }
        if (getIntent().getStringExtra("Path") != null) {
            mPath = getIntent().getStringExtra("Path");
        }
        mBinding.toolbarHomeTitle.setText(mTitle);

        // The client is attached before the first loadDocument call, so the first page's
        // onPageFinished already hides the spinner. With a WebViewClient set, followed links also
        // load in this WebView.
        mBinding.webViewPdfViewer.getSettings().setJavaScriptEnabled(true);
        mBinding.webViewPdfViewer.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                mBinding.progressBars.setVisibility(View.GONE);
            }
        });
        loadDocument();

        mBinding.imgViewReload.setOnClickListener(v -> loadDocument());
        mBinding.imgViewDownload.setOnClickListener(v -> downloadDocument());
        mBinding.imgViewAppLogo.setOnClickListener(v -> finish());
    }

    /**
     * The reload button calls this again, which shows the progress bar until onPageFinished fires
     * for the new load.
     */
    private void loadDocument() {
        mBinding.progressBars.setVisibility(View.VISIBLE);
        mBinding.webViewPdfViewer.loadUrl(mPath);
    }

    /**
     * Queues a system download of the document to Downloads/CristoFiles/<title><extension>.
     */
    private void downloadDocument() {
        String strExtension = "";
        // Only a dot after the last slash counts as an extension. A path ending /docs/notes.pdf
        // gives ".pdf". A path ending /v1.2/report gives none, because its last dot comes before
        // the last slash. With neither character, both indexes are -1 and the test fails.
        if (mPath.lastIndexOf(".") > mPath.lastIndexOf("/")) {
            strExtension = mPath.substring(mPath.lastIndexOf("."));
        }
        DownloadManager.Request request;
        try {
            request = new DownloadManager.Request(Uri.parse(mPath));
        } catch (IllegalArgumentException e) {
            // not an http(s) address
            Toast.makeText(this, "File not found to download", Toast.LENGTH_SHORT).show();
            return;
        }
        request.setTitle(mTitle);
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
        // The saved name is the title followed by that extension, in a CristoFiles folder under
        // the public Downloads directory.
        request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, "CristoFiles/" + mTitle + strExtension);
        DownloadManager manager = (DownloadManager) getSystemService(Context.DOWNLOAD_SERVICE);
        // enqueue returns at once and its id is not kept. The system service fetches the file in
        // the background and posts the completion notification requested above.
        manager.enqueue(request);
        Toast.makeText(this, "Document saved in Downloads/CristoFiles", Toast.LENGTH_LONG).show();
    }
}
