// Stand-in for GuideView's GuideBuilder (com.binioter, not served here): only the members this app calls.
package com.binioter.guideview;

import android.view.View;

import java.util.ArrayList;
import java.util.List;

/** Collects what a Guide highlights and shows. */
public class GuideBuilder {

    View targetView;
    int alpha = 150;
    int highTargetCorner;
    int highTargetPadding;
    boolean outsideTouchable;
    boolean overlayTarget;
    OnVisibilityChangedListener onVisibilityChangedListener;
    final List<Component> components = new ArrayList<>();

    /** The view left uncovered by the mask. */
    public GuideBuilder setTargetView(View view) {
        this.targetView = view;
        return this;
    }

    /** Mask opacity, 0..255. */
    public GuideBuilder setAlpha(int alpha) {
        this.alpha = alpha;
        return this;
    }

    /** Corner radius (dp) of the hole around the target. */
    public GuideBuilder setHighTargetCorner(int corner) {
        this.highTargetCorner = corner;
        return this;
    }

    /** Padding (dp) between the target and the edge of its hole. */
    public GuideBuilder setHighTargetPadding(int padding) {
        this.highTargetPadding = padding;
        return this;
    }

    /** Whether touches on the mask go through to the views under it (else a tap dismisses the guide). */
    public GuideBuilder setOutsideTouchable(boolean touchable) {
        this.outsideTouchable = touchable;
        return this;
    }

    /** Whether the mask also covers the target (no hole). */
    public GuideBuilder setOverlayTarget(boolean overlay) {
        this.overlayTarget = overlay;
        return this;
    }

    public GuideBuilder setOnVisibilityChangedListener(OnVisibilityChangedListener listener) {
        this.onVisibilityChangedListener = listener;
        return this;
    }

    public GuideBuilder addComponent(Component component) {
        components.add(component);
        return this;
    }

    public Guide createGuide() {
        return new Guide(this);
    }

    public interface OnVisibilityChangedListener {
        void onShown();

        void onDismiss();
    }
}
