// Stand-in for AgentWeb (not served; this app uses its X5 flavour, on com.tencent.smtt.sdk.WebView):
// only the members this app calls.
package com.just.agentweb;

import android.app.Activity;
import android.net.Uri;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import com.tencent.smtt.sdk.ValueCallback;
import com.tencent.smtt.sdk.WebView;

/**
 * Puts a WebView into a parent view (with a thin progress bar on top when asked), wires the
 * clients and loads a URL.
 */
public class AgentWeb {
    private final WebView webView;
    private final WebLifeCycle lifeCycle;

    private AgentWeb(WebView webView) {
        this.webView = webView;
        this.lifeCycle = new WebLifeCycle(webView);
    }

    public static AgentBuilder with(Activity activity) {
        return new AgentBuilder(activity);
    }

    /**
     * This stub returns the same AgentWeb, while AgentWeb returns a separate pre-load object whose
     * go() loads the page.
     */
    public AgentWeb ready() {
        return this;
    }

    public AgentWeb go(String url) {
        webView.loadUrl(url);
        return this;
    }

    public WebLifeCycle getWebLifeCycle() {
        return lifeCycle;
    }

    public void clearWebCache() {
        webView.clearCache(true);
    }

    /** The back key goes back in the page history while there is one. */
    public boolean handleKeyEvent(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && webView.canGoBack()) {
            webView.goBack();
            return true;
        }
        return false;
    }

    /** Passes the activity's lifecycle on to the WebView. */
    public static class WebLifeCycle {
        private final WebView webView;

        WebLifeCycle(WebView webView) {
            this.webView = webView;
        }

        /**
         * Only the WebView's onResume and onPause are passed on in this stub, while AgentWeb also
         * resumes and pauses the WebView's JavaScript timers.
         */
        public void onResume() {
            webView.onResume();
        }

        public void onPause() {
            webView.onPause();
        }

        public void onDestroy() {
            webView.stopLoading();
            if (webView.getParent() instanceof ViewGroup) {
                ((ViewGroup) webView.getParent()).removeView(webView);
            }
            webView.destroy();
        }
    }

    public static class AgentBuilder {
        private final Activity activity;
        private ViewGroup parent;
        private ViewGroup.LayoutParams layoutParams;
        private boolean indicator;
        private com.tencent.smtt.sdk.WebViewClient webViewClient;
        private com.tencent.smtt.sdk.WebChromeClient webChromeClient;
        private WebView webView;

        AgentBuilder(Activity activity) {
            this.activity = activity;
        }

        public AgentBuilder setAgentWebParent(ViewGroup parent, ViewGroup.LayoutParams layoutParams) {
            this.parent = parent;
            this.layoutParams = layoutParams;
            return this;
        }

        public AgentBuilder useDefaultIndicator() {
            indicator = true;
            return this;
        }

        public AgentBuilder setWebViewClient(com.tencent.smtt.sdk.WebViewClient client) {
            webViewClient = client;
            return this;
        }

        public AgentBuilder setWebChromeClient(com.tencent.smtt.sdk.WebChromeClient client) {
            webChromeClient = client;
            return this;
        }

        public AgentBuilder setWebView(WebView webView) {
            this.webView = webView;
            return this;
        }

        public AgentWeb createAgentWeb() {
            WebView view = webView != null ? webView : new WebView(activity);
            FrameLayout frame = new FrameLayout(activity);
            frame.addView(view, new FrameLayout.LayoutParams(-1, -1));
            ProgressBar bar = null;
            if (indicator) {
                bar = new ProgressBar(activity, null, android.R.attr.progressBarStyleHorizontal);
                bar.setMax(100);
                int height = (int) (3 * activity.getResources().getDisplayMetrics().density);
                frame.addView(bar, new FrameLayout.LayoutParams(-1, height));
            }
            if (webViewClient != null) {
                view.setWebViewClient(webViewClient);
            }
            view.setWebChromeClient(new IndicatorChromeClient(webChromeClient, bar));
            parent.addView(frame, layoutParams);
            return new AgentWeb(view);
        }
    }

    /** Moves the progress bar with the page load and hands every event on to the app's client. */
    private static final class IndicatorChromeClient extends com.tencent.smtt.sdk.WebChromeClient {
        private final com.tencent.smtt.sdk.WebChromeClient client;
        private final ProgressBar bar;

        IndicatorChromeClient(com.tencent.smtt.sdk.WebChromeClient client, ProgressBar bar) {
            this.client = client;
            this.bar = bar;
        }

        /**
         * Only progress, title and file-chooser events reach the app's client in this stub, and
         * every other callback keeps the base client's default, while AgentWeb hands each event
         * on.
         */
        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            if (bar != null) {
                bar.setProgress(newProgress);
                bar.setVisibility(newProgress >= 100 ? View.GONE : View.VISIBLE);
            }
            if (client != null) {
                client.onProgressChanged(view, newProgress);
            }
        }

        @Override
        public void onReceivedTitle(WebView view, String title) {
            if (client != null) {
                client.onReceivedTitle(view, title);
            }
        }

        @Override
        public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback,
                                         FileChooserParams fileChooserParams) {
            return client != null && client.onShowFileChooser(webView, filePathCallback, fileChooserParams);
        }
    }
}
