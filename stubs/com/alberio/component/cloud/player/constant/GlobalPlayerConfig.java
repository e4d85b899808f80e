// Stands in for the app's player UI package (com.alberio.component.cloud.player), which is missing
// from the source tree: only the members VideoPlayActivity and BaseVideoPlayActivity use.
package com.alberio.component.cloud.player.constant;

/** Process-wide player settings. */
public final class GlobalPlayerConfig {
    public enum PLAYTYPE {
        URL
    }

    public static PLAYTYPE mCurrentPlayType = PLAYTYPE.URL;
    public static PLAYTYPE playType = PLAYTYPE.URL;
    public static String urlPath;
    public static final String cacheFileName = "player_cache";
    public static boolean enableHardDecodeType = true;

    private GlobalPlayerConfig() {
    }

    public static final class PlayConfig {
        public static int startBufferDuration = 500;
        public static int highBufferDuration = 3000;
        public static int maxBufferDuration = 50000;
        public static int maxDelayTime = 5000;
        public static int maxProbeSize = -1;
        public static String referrer;
        public static String httpProxy;
        public static int networkTimeout = 15000;
        public static int networkRetryCount = 2;
        public static boolean enableSei;
        public static boolean enableClearWhenStop;
        public static boolean autoSwitchOpen = true;
        public static boolean enableAccurateSeekModule;
        public static boolean enablePlayBackground;

        private PlayConfig() {
        }
    }

    public static final class PlayCacheConfig {
        public static boolean enableCache;
        public static String dir;
        public static long maxDurationS = 100;
        public static int maxSizeMB = 200;

        private PlayCacheConfig() {
        }
    }
}
