// Stand-in for Tencent TBS/X5 (served 44286 cannot run here: its TbsReaderView constructor always
// throws, the X5 kernel is a downloaded native component, and QbSdk.openFileReader is gone):
// only the members this app calls, on android.webkit.WebView.
package com.tencent.smtt.sdk;

import android.net.Uri;

/** Browser-chrome events of a {@link WebView}. */
public class WebChromeClient {
    /** What a page's file input asks for. */
    public static class FileChooserParams {
        final android.webkit.WebChromeClient.FileChooserParams params;

        public FileChooserParams(android.webkit.WebChromeClient.FileChooserParams params) {
            this.params = params;
        }
    }

    public void onProgressChanged(WebView view, int newProgress) {
    }

    public void onReceivedTitle(WebView view, String title) {
    }

    /** Returning false leaves the request unanswered, so the page's file input is cancelled. */
    public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback,
                                     FileChooserParams fileChooserParams) {
        return false;
    }
}
