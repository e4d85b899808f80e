// Stand-in for AgentWeb (not served; this app uses its X5 flavour, on com.tencent.smtt.sdk.WebView):
// only the members this app calls.
package com.just.agentweb;

/** The browser-chrome client an AgentWeb is given. */
public class WebChromeClient extends com.tencent.smtt.sdk.WebChromeClient {
}
