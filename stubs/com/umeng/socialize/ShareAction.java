// Stand-in for the UMeng share SDK (not served): only the members this app calls.
// share() hands the content to the platform's app (WeChat) with an ACTION_SEND intent, as the
// SDK's share does; the listener gets onStart, then onResult, or onError when WeChat is missing.
package com.umeng.socialize;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Intent;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

public class ShareAction {
    private final Activity activity;
    private SHARE_MEDIA platform;
    private String text;
    private Object media;
    private UMShareListener callback;

    public ShareAction(Activity activity) {
        this.activity = activity;
    }

    public ShareAction setPlatform(SHARE_MEDIA platform) {
        this.platform = platform;
        return this;
    }

    public ShareAction withText(String text) {
        this.text = text;
        return this;
    }

    public ShareAction withMedia(UMImage image) {
        this.media = image;
        return this;
    }

    public ShareAction withMedia(UMWeb web) {
        this.media = web;
        return this;
    }

    public ShareAction setCallback(UMShareListener callback) {
        this.callback = callback;
        return this;
    }

    /** WeChat's package and its share screens for a chat and for Moments. */
    static final String WECHAT = "com.tencent.mm";
    static final String WECHAT_CHAT = "com.tencent.mm.ui.tools.ShareImgUI";
    static final String WECHAT_MOMENTS = "com.tencent.mm.ui.tools.ShareToTimeLineUI";

    public void share() {
        Intent intent = new Intent(Intent.ACTION_SEND)
                .setComponent(new ComponentName(WECHAT,
                        platform == SHARE_MEDIA.WEIXIN_CIRCLE ? WECHAT_MOMENTS : WECHAT_CHAT));
        if (media instanceof UMWeb) {
            ((UMWeb) media).fill(intent);
        } else if (media instanceof UMImage) {
            ((UMImage) media).fill(activity, intent);
        } else {
            intent.setType("text/plain");
        }
        if (text != null) {
            intent.putExtra(Intent.EXTRA_TITLE, text);
            if (!intent.hasExtra(Intent.EXTRA_TEXT)) {
                intent.putExtra(Intent.EXTRA_TEXT, text);
            }
        }
        if (callback != null) {
            callback.onStart(platform);
        }
        try {
            activity.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            if (callback != null) {
                callback.onError(platform, e);
            }
            return;
        }
        if (callback != null) {
            callback.onResult(platform);
        }
    }
}
