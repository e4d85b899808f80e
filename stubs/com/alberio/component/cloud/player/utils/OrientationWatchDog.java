// Stands in for the app's player UI package (com.alberio.component.cloud.player), which is missing
// from the source tree: only the members VideoPlayActivity and BaseVideoPlayActivity use.
package com.alberio.component.cloud.player.utils;

import android.content.Context;
import android.view.OrientationEventListener;

/** Reports device rotation between portrait and landscape while watching. */
public class OrientationWatchDog {
    public interface Listener {
        void onOrientationChanged(boolean landscape);
    }

    public OrientationEventListener orientationListener;
    private Boolean landscape;

    public OrientationWatchDog(Context context, final Listener listener) {
        orientationListener = new OrientationEventListener(context) {
            @Override
            public void onOrientationChanged(int degrees) {
                if (degrees == ORIENTATION_UNKNOWN) {
                    return;
                }
                boolean nowLandscape = (degrees > 45 && degrees < 135) || (degrees > 225 && degrees < 315);
                if (landscape == null || landscape != nowLandscape) {
                    landscape = nowLandscape;
                    listener.onOrientationChanged(nowLandscape);
                }
            }
        };
    }

    public void startWatch() {
        if (orientationListener != null && orientationListener.canDetectOrientation()) {
            orientationListener.enable();
        }
    }
}
