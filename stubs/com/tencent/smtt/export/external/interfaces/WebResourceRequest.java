// Stand-in for Tencent TBS/X5 (served 44286 cannot run here: its TbsReaderView constructor always
// throws, the X5 kernel is a downloaded native component, and QbSdk.openFileReader is gone):
// only the members this app calls, on android.webkit.WebView.
package com.tencent.smtt.export.external.interfaces;

/** The request a load error or URL override is about. */
public class WebResourceRequest {
    final android.webkit.WebResourceRequest request;

    public WebResourceRequest(android.webkit.WebResourceRequest request) {
        this.request = request;
    }

    public boolean isForMainFrame() {
        return request.isForMainFrame();
    }
}
