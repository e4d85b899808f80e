// Stand-in for AgentWeb (not served; this app uses its X5 flavour, on com.tencent.smtt.sdk.WebView):
// only the members this app calls.
package com.just.agentweb;

/** The page-event client an AgentWeb is given. */
public class WebViewClient extends com.tencent.smtt.sdk.WebViewClient {
}
