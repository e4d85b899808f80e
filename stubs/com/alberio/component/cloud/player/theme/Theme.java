// Stands in for the app's player UI package (com.alberio.component.cloud.player), which is missing
// from the source tree: only the members VideoPlayActivity and BaseVideoPlayActivity use.
package com.alberio.component.cloud.player.theme;

public enum Theme {
    White
}
