// Stand-in for Downloader (com.download.library, not served): only the members this app calls.
// Downloads with OkHttp on a background thread; callbacks arrive on the main thread.
package com.download.library;

/** A download's settings, as the result callback reports them. */
public class Extra {
    /** Show a progress notification while downloading. */
    public boolean mEnableIndicator = true;
    /** Report progress after every chunk instead of at most once a second. */
    public boolean quickProgress;
    /** The URL to download. */
    public String mUrl;
}
