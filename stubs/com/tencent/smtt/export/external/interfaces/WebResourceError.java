// Stand-in for Tencent TBS/X5 (served 44286 cannot run here: its TbsReaderView constructor always
// throws, the X5 kernel is a downloaded native component, and QbSdk.openFileReader is gone):
// only the members this app calls, on android.webkit.WebView.
package com.tencent.smtt.export.external.interfaces;

/** A network error while loading a resource. */
public class WebResourceError {
    private final android.webkit.WebResourceError error;

    public WebResourceError(android.webkit.WebResourceError error) {
        this.error = error;
    }

    public CharSequence getDescription() {
        return error.getDescription();
    }
}
