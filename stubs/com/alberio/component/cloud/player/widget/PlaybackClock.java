// Stands in for the app's player UI package (com.alberio.component.cloud.player), which is missing
// from the source tree: only the members VideoPlayActivity and BaseVideoPlayActivity use.
package com.alberio.component.cloud.player.widget;

import android.media.MediaMetadataRetriever;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.Surface;

import com.aliyun.player.nativeclass.TrackInfo;

import java.util.HashMap;

/**
 * The player behind the view. It decodes and renders nothing (the Aliyun player is native); it
 * keeps time: the duration is read from the media's metadata, and while started the position
 * advances on a Handler until it reaches the duration.
 */
public class PlaybackClock {
    public static final int IDLE = 0;
    public static final int PREPARING = 1;
    public static final int PREPARED = 2;
    public static final int STARTED = 3;
    public static final int PAUSED = 4;
    public static final int STOPPED = 5;
    public static final int COMPLETED = 6;

    interface Events {
        void onPrepared();

        void onRenderingStart();

        void onStateChanged(int state);

        void onPosition(long positionMs, long durationMs);

        void onSeekStart(long positionMs);

        void onSeekComplete();

        void onCompletion();
    }

    private static final long TICK_MS = 500;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Events events;
    private String url;
    private int state = IDLE;
    private long durationMs;
    private long positionMs;
    private long tickedAt;
    private boolean rendered;
    private int generation;

    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            if (state != STARTED) {
                return;
            }
            long now = SystemClock.uptimeMillis();
            positionMs += now - tickedAt;
            tickedAt = now;
            if (durationMs > 0 && positionMs >= durationMs) {
                positionMs = durationMs;
                events.onPosition(positionMs, durationMs);
                setState(COMPLETED);
                events.onCompletion();
                return;
            }
            events.onPosition(positionMs, durationMs);
            handler.postDelayed(this, TICK_MS);
        }
    };

    PlaybackClock(Events events) {
        this.events = events;
    }

    void setDataSource(String url) {
        this.url = url;
    }

    /** Reads the duration off the main thread, then reports prepared. */
    void prepare() {
        handler.removeCallbacks(tick);
        positionMs = 0;
        durationMs = 0;
        rendered = false;
        setState(PREPARING);
        final String source = url;
        final int myGeneration = ++generation;
        new Thread(new Runnable() {
            @Override
            public void run() {
                final long duration = readDuration(source);
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (myGeneration != generation || state != PREPARING) {
                            return;
                        }
                        durationMs = duration;
                        setState(PREPARED);
                        events.onPrepared();
                    }
                });
            }
        }, "player-prepare").start();
    }

    private static long readDuration(String source) {
        if (source == null) {
            return 0;
        }
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            if (source.startsWith("http://") || source.startsWith("https://")) {
                retriever.setDataSource(source, new HashMap<String, String>());
            } else {
                retriever.setDataSource(source);
            }
            String value = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
            return value == null ? 0 : Long.parseLong(value);
        } catch (RuntimeException e) {
            return 0;
        } finally {
            try {
                retriever.release();
            } catch (Exception ignored) {
                // nothing to free
            }
        }
    }

    void start() {
        if (state == COMPLETED) {
            positionMs = 0;
        } else if (state != PREPARED && state != PAUSED) {
            return;
        }
        tickedAt = SystemClock.uptimeMillis();
        setState(STARTED);
        if (!rendered) {
            rendered = true;
            events.onRenderingStart();
        }
        handler.postDelayed(tick, TICK_MS);
    }

    void pause() {
        if (state != STARTED) {
            return;
        }
        positionMs += SystemClock.uptimeMillis() - tickedAt;
        handler.removeCallbacks(tick);
        setState(PAUSED);
    }

    void stop() {
        handler.removeCallbacks(tick);
        generation++;
        positionMs = 0;
        setState(STOPPED);
    }

    void seekTo(long targetMs) {
        events.onSeekStart(targetMs);
        if (state == STARTED) {
            tickedAt = SystemClock.uptimeMillis();
        }
        positionMs = durationMs > 0 ? Math.min(Math.max(targetMs, 0), durationMs) : Math.max(targetMs, 0);
        events.onPosition(positionMs, durationMs);
        events.onSeekComplete();
    }

    long getCurrentPosition() {
        if (state == STARTED) {
            return positionMs + SystemClock.uptimeMillis() - tickedAt;
        }
        return positionMs;
    }

    long getDuration() {
        return durationMs;
    }

    int getState() {
        return state;
    }

    private void setState(int newState) {
        if (state != newState) {
            state = newState;
            events.onStateChanged(newState);
        }
    }

    /** Nothing is drawn, so the surface is not used. */
    public void setSurface(Surface surface) {
    }

    /** A URL source has a single stream, so there is no track to report. */
    public TrackInfo currentTrack(TrackInfo.Type type) {
        return null;
    }

    /** A URL source has a single stream, so there is nothing to switch to. */
    public void selectTrack(int index) {
    }

    /**
     * Unlike the Aliyun player, whose release frees its native player, this release only cancels
     * the pending tick, makes any pending prepare result stale by bumping generation, and sets the
     * state to idle without an onStateChanged call.
     */
    public void release() {
        handler.removeCallbacks(tick);
        generation++;
        state = IDLE;
    }
}
