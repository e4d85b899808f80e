// Stands in for the app's player UI package (com.alberio.component.cloud.player), which is missing
// from the source tree: only the members VideoPlayActivity and BaseVideoPlayActivity use.
package com.alberio.component.cloud.player.view.tipsview;

/** Holds the tip-click listener type; the tips overlay itself is not part of this stand-in. */
public final class TipsView {
    public interface OnTipClickListener {
        void onContinuePlay();

        void onStopPlay();

        void onRetryPlay(int code);

        void onFinish();

        void onReplay();

        void onShowCacheList();

        void onDismiss();
    }

    private TipsView() {
    }
}
