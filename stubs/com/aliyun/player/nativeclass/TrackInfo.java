// Stand-in for the Aliyun video player SDK (native, not served): only the members this app calls.
package com.aliyun.player.nativeclass;

/** One selectable stream (a definition) of a media. */
public class TrackInfo {
    public enum Type {
        TYPE_VOD
    }

    private final int index;

    public TrackInfo(int index) {
        this.index = index;
    }

    public int getIndex() {
        return index;
    }
}
