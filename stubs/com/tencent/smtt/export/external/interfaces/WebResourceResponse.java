// Stand-in for Tencent TBS/X5 (served 44286 cannot run here: its TbsReaderView constructor always
// throws, the X5 kernel is a downloaded native component, and QbSdk.openFileReader is gone):
// only the members this app calls, on android.webkit.WebView.
package com.tencent.smtt.export.external.interfaces;

/** An HTTP error response. */
public class WebResourceResponse {
    private final android.webkit.WebResourceResponse response;

    public WebResourceResponse(android.webkit.WebResourceResponse response) {
        this.response = response;
    }

    public int getStatusCode() {
        return response.getStatusCode();
    }

    public String getReasonPhrase() {
        return response.getReasonPhrase();
    }

    @Override
    public String toString() {
        return "WebResourceResponse{statusCode=" + getStatusCode() + ", reasonPhrase=" + getReasonPhrase()
                + ", mimeType=" + response.getMimeType() + "}";
    }
}
