// Stand-in for the Aliyun video player SDK (native, not served): only the members this app calls.
package com.aliyun.player.nativeclass;

/** What the player learned about a VOD media; URL sources have no video id. */
public class MediaInfo {
    private final String videoId;

    public MediaInfo(String videoId) {
        this.videoId = videoId;
    }

    public String getVideoId() {
        return videoId;
    }
}
