// Stand-in for the UMeng share SDK (not served): only the members this app calls.
package com.umeng.socialize.media;

import android.content.Intent;

/** A web page to share: its URL, title, description and thumbnail. */
public class UMWeb {
    private final String url;
    private String title;
    private String description;
    private UMImage thumb;

    public UMWeb(String url) {
        this.url = url;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setThumb(UMImage thumb) {
        this.thumb = thumb;
    }

    /** Puts the page into a share intent: title as subject, description and URL as text. */
    public void fill(Intent intent) {
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_SUBJECT, title);
        String text = description == null || description.isEmpty() ? url : description + "\n" + url;
        intent.putExtra(Intent.EXTRA_TEXT, text);
    }
}
