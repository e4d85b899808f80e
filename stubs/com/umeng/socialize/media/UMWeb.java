// Stand-in for the UMeng share SDK (a share service, not served): only the members this app calls.
package com.umeng.socialize.media;

/** A web page to share: its URL, title, description and thumbnail. */
public class UMWeb {
    private String title;
    private String description;

    public UMWeb(String url) {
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
    }
}
