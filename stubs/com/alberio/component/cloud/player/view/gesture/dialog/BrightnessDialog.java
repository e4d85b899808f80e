// Stands in for the app's player UI package (com.alberio.component.cloud.player), which is missing
// from the source tree: only the members VideoPlayActivity and BaseVideoPlayActivity use.
package com.alberio.component.cloud.player.view.gesture.dialog;

import android.app.Activity;
import android.provider.Settings;

public final class BrightnessDialog {
    private BrightnessDialog() {
    }

    /** The window's brightness in percent; the system setting (0–255) when the window has none. */
    public static int getActivityBrightness(Activity activity) {
        float window = activity.getWindow().getAttributes().screenBrightness;
        if (window >= 0f) {
            return (int) (window * 100);
        }
        int system = Settings.System.getInt(activity.getContentResolver(), Settings.System.SCREEN_BRIGHTNESS, 255);
        return system * 100 / 255;
    }
}
