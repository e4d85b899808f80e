// Stands in for the app's player UI package (com.alberio.component.cloud.player), which is missing
// from the source tree: only the members VideoPlayActivity and BaseVideoPlayActivity use.
package com.alberio.component.cloud.player.widget;

/** The render side of the player view: it owns the player (which renders nothing, see PlaybackClock). */
public class AliyunRenderView {
    public PlaybackClock player;

    AliyunRenderView(PlaybackClock player) {
        this.player = player;
    }

    public PlaybackClock getAliyunPlayer() {
        return player;
    }

    public void prepare() {
        if (player != null) {
            player.prepare();
        }
    }

    public void destroyRender() {
        if (player != null) {
            player.setSurface(null);
        }
    }
}
