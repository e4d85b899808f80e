// Stand-in for the UMeng share SDK (not served): only the members this app calls.
package com.umeng.socialize.bean;

/** The share targets this app offers. */
public enum SHARE_MEDIA {
    WEIXIN,
    WEIXIN_CIRCLE
}
