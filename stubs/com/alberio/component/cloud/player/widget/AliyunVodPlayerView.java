// Stands in for the app's player UI package (com.alberio.component.cloud.player), which is missing
// from the source tree: only the members VideoPlayActivity and BaseVideoPlayActivity use.
package com.alberio.component.cloud.player.widget;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.SeekBar;

import com.alberio.component.cloud.player.listener.OnStoppedListener;
import com.alberio.component.cloud.player.theme.Theme;
import com.alberio.component.cloud.player.utils.AliyunScreenMode;
import com.alberio.component.cloud.player.utils.NetWatchdog;
import com.alberio.component.cloud.player.utils.OrientationWatchDog;
import com.alberio.component.cloud.player.view.control.ControlView;
import com.alberio.component.cloud.player.view.tipsview.OnTipsViewBackClickListener;
import com.alberio.component.cloud.player.view.tipsview.TipsView;
import com.aliyun.player.IPlayer;
import com.aliyun.player.bean.InfoBean;
import com.aliyun.player.bean.InfoCode;
import com.aliyun.player.nativeclass.CacheConfig;
import com.aliyun.player.nativeclass.MediaInfo;
import com.aliyun.player.source.UrlSource;

import java.util.HashMap;
import java.util.Map;

/**
 * The video player view: a black area with a control bar. Playback is kept by a
 * {@link PlaybackClock}, which renders no picture; its events reach the listeners set here.
 */
public class AliyunVodPlayerView extends RelativeLayout {
    public interface NetConnectedListener {
        void onNetUnavailableEvent();

        void onNetConnected(boolean isReconnect);
    }

    public interface OnOrientationChangeListener {
        void orientationChange(boolean from, AliyunScreenMode mode);
    }

    public interface OnTimeExpiredErrorListener {
        void onTimeExpiredError();
    }

    public interface OnFinishListener {
    }

    public interface OnPlayStateBtnClickListener {
        void onPlayBtnClick(int playerState);
    }

    public interface OnSeekStartListener {
        void onSeekStart(int position);
    }

    public interface OnScreenBrightnessListener {
        void onScreenBrightness(int brightness);
    }

    public interface OnActivityStateChangeListener {
        void onStateChanged(int state);
    }

    private final PlaybackClock clock;
    private final ControlView controlView;

    public PlaybackClock mediaPlayer;
    public AliyunRenderView renderView;
    public NetWatchdog netWatchdog;
    public OrientationWatchDog orientationWatchDog;
    public Map<String, MediaInfo> mediaInfoMap = new HashMap<>();
    public boolean allowMobilePlay;

    public IPlayer.OnPreparedListener playerListener;
    public IPlayer.OnInfoListener infoListener;
    public OnActivityStateChangeListener stateListener;
    public IPlayer.OnSeekCompleteListener seekListener;
    public IPlayer.OnErrorListener errorListener;
    public IPlayer.OnCompletionListener completionListener;

    private NetConnectedListener netConnectedListener;
    private IPlayer.OnRenderingStartListener firstFrameListener;
    private OnStoppedListener stoppedListener;
    private OnOrientationChangeListener orientationChangeListener;
    private OnTimeExpiredErrorListener timeExpiredErrorListener;
    private OnPlayStateBtnClickListener playStateBtnClickListener;
    private OnSeekStartListener seekStartListener;
    private OnScreenBrightnessListener screenBrightnessListener;
    private TipsView.OnTipClickListener tipClickListener;
    private OnTipsViewBackClickListener tipsViewBackClickListener;
    private ControlView.OnTrackInfoClickListener trackInfoClickListener;

    private String url;
    private boolean autoPlay;
    private boolean inBackground;
    private boolean horizontalVideo;
    private boolean brightnessEnabled;
    private AliyunScreenMode screenMode = AliyunScreenMode.Small;
    private Theme theme;
    private IPlayer.ScaleMode scaleMode;
    private CacheConfig cacheConfig;

    public AliyunVodPlayerView(Context context) {
        this(context, null);
    }

    public AliyunVodPlayerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AliyunVodPlayerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setBackgroundColor(Color.BLACK);
        clock = new PlaybackClock(new ClockEvents());
        mediaPlayer = clock;
        renderView = new AliyunRenderView(clock);
        controlView = new ControlView(context);
        LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        params.addRule(ALIGN_PARENT_BOTTOM);
        addView(controlView, params);
        controlView.playButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isPlaying()) {
                    pause();
                } else {
                    start();
                }
                if (playStateBtnClickListener != null) {
                    playStateBtnClickListener.onPlayBtnClick(clock.getState());
                }
            }
        });
        controlView.seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                clock.seekTo(seekBar.getProgress());
            }
        });
        netWatchdog = new NetWatchdog(context, new NetWatchdog.Listener() {
            @Override
            public void onNetChanged(boolean connected, boolean reconnect) {
                if (netConnectedListener == null) {
                    return;
                }
                if (connected) {
                    netConnectedListener.onNetConnected(reconnect);
                } else {
                    netConnectedListener.onNetUnavailableEvent();
                }
            }
        });
        orientationWatchDog = new OrientationWatchDog(context, new OrientationWatchDog.Listener() {
            @Override
            public void onOrientationChanged(boolean landscape) {
                changeScreenMode(landscape ? AliyunScreenMode.Full : AliyunScreenMode.Small, false);
            }
        });
    }

    private final class ClockEvents implements PlaybackClock.Events {
        @Override
        public void onPrepared() {
            if (playerListener != null) {
                playerListener.onPrepared();
            }
            if (autoPlay && !inBackground) {
                clock.start();
            }
        }

        @Override
        public void onRenderingStart() {
            if (firstFrameListener != null) {
                firstFrameListener.onRenderingStart();
            }
        }

        @Override
        public void onStateChanged(int state) {
            controlView.setPlaying(state == PlaybackClock.STARTED);
            if (stateListener != null) {
                stateListener.onStateChanged(state);
            }
        }

        @Override
        public void onPosition(long positionMs, long durationMs) {
            controlView.setTime(positionMs, durationMs);
            if (infoListener != null) {
                infoListener.onInfo(new InfoBean(InfoCode.CurrentPosition, positionMs));
            }
        }

        @Override
        public void onSeekStart(long positionMs) {
            if (seekStartListener != null) {
                seekStartListener.onSeekStart((int) positionMs);
            }
        }

        @Override
        public void onSeekComplete() {
            if (seekListener != null) {
                seekListener.onSeekComplete();
            }
        }

        @Override
        public void onCompletion() {
            if (completionListener != null) {
                completionListener.onCompletion();
            }
        }
    }

    // ---- source and playback ----

    public void setLocalSource(UrlSource source) {
        url = source.getUri();
        clock.setDataSource(url);
        clock.prepare();
    }

    public void setCacheConfig(CacheConfig cacheConfig) {
        this.cacheConfig = cacheConfig;
    }

    public void setAutoPlay(boolean autoPlay) {
        this.autoPlay = autoPlay;
    }

    public boolean isLocalSource() {
        return url != null && (url.startsWith("/") || url.startsWith("file:"));
    }

    public boolean isPlaying() {
        return clock.getState() == PlaybackClock.STARTED;
    }

    public void start() {
        clock.start();
    }

    public void pause() {
        clock.pause();
    }

    /** Pauses when the page goes to the background. */
    public void pausePlay() {
        clock.pause();
    }

    public void stopPlayer() {
        clock.stop();
        if (stoppedListener != null) {
            stoppedListener.onStop();
        }
    }

    /** Prepares the current source again. */
    public void retryPlay() {
        clock.setDataSource(url);
        clock.prepare();
    }

    public void release() {
        clock.release();
        if (orientationWatchDog != null && orientationWatchDog.orientationListener != null) {
            orientationWatchDog.orientationListener.disable();
        }
    }

    public long getDuration() {
        return clock.getDuration();
    }

    public long getCurrentPosition() {
        return clock.getCurrentPosition();
    }

    /** 0 idle, 1 preparing, 2 prepared, 3 started, 4 paused, 5 stopped, 6 completed. */
    public int getPlayerState() {
        return clock.getState();
    }

    public boolean isCompleted() {
        return clock.getState() == PlaybackClock.COMPLETED;
    }

    public MediaInfo getMediaInfo() {
        return url == null ? null : mediaInfoMap.get(url);
    }

    public AliyunRenderView getAliyunRenderView() {
        return renderView;
    }

    public ControlView getControlView() {
        return controlView;
    }

    // ---- screen ----

    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && screenMode == AliyunScreenMode.Full && !horizontalVideo) {
            changeScreenMode(AliyunScreenMode.Small, false);
            return false;
        }
        return true;
    }

    public void changeScreenMode(AliyunScreenMode mode, boolean isReverse) {
        AliyunScreenMode from = screenMode;
        screenMode = mode;
        if (getContext() instanceof Activity) {
            Activity activity = (Activity) getContext();
            if (mode == AliyunScreenMode.Full) {
                activity.setRequestedOrientation(isReverse
                        ? ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE
                        : ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
            } else if (!horizontalVideo) {
                activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            }
        }
        if (orientationChangeListener != null) {
            orientationChangeListener.orientationChange(from == AliyunScreenMode.Small, mode);
        }
    }

    public boolean isScreenLocked() {
        return false;
    }

    public boolean isInBackground() {
        return inBackground;
    }

    public void setInBackground(boolean inBackground) {
        this.inBackground = inBackground;
    }

    public boolean isHorizontalVideo() {
        return horizontalVideo;
    }

    public void setHorizontalVideo(boolean horizontalVideo) {
        this.horizontalVideo = horizontalVideo;
    }

    public boolean isBrightnessEnabled() {
        return brightnessEnabled;
    }

    public void setBrightnessEnabled(boolean brightnessEnabled) {
        this.brightnessEnabled = brightnessEnabled;
    }

    /** Sets the window brightness, in percent. */
    public void setScreenBrightness(int percent) {
        if (getContext() instanceof Activity) {
            android.view.Window window = ((Activity) getContext()).getWindow();
            WindowManager.LayoutParams attributes = window.getAttributes();
            attributes.screenBrightness = Math.max(0.01f, Math.min(1f, percent / 100f));
            window.setAttributes(attributes);
        }
    }

    public void setAllowTouchSeekBar(boolean allow) {
        controlView.seekBar.setEnabled(allow);
    }

    public void setTheme(Theme theme) {
        this.theme = theme;
    }

    public void setScaleMode(IPlayer.ScaleMode scaleMode) {
        this.scaleMode = scaleMode;
    }

    // ---- listeners ----

    public void setOnPreparedListener(IPlayer.OnPreparedListener listener) {
        playerListener = listener;
    }

    public void setNetConnectedListener(NetConnectedListener listener) {
        netConnectedListener = listener;
    }

    public void setOnCompletionListener(IPlayer.OnCompletionListener listener) {
        completionListener = listener;
    }

    public void setOnFirstFrameStartListener(IPlayer.OnRenderingStartListener listener) {
        firstFrameListener = listener;
    }

    public void setOnStoppedListener(OnStoppedListener listener) {
        stoppedListener = listener;
    }

    public void setOrientationChangeListener(OnOrientationChangeListener listener) {
        orientationChangeListener = listener;
    }

    /** URL sources carry no expiring credentials, so this listener is never called. */
    public void setOnTimeExpiredErrorListener(OnTimeExpiredErrorListener listener) {
        timeExpiredErrorListener = listener;
    }

    public void setOnPlayStateBtnClickListener(OnPlayStateBtnClickListener listener) {
        playStateBtnClickListener = listener;
    }

    public void setOnSeekCompleteListener(IPlayer.OnSeekCompleteListener listener) {
        seekListener = listener;
    }

    public void setOnSeekStartListener(OnSeekStartListener listener) {
        seekStartListener = listener;
    }

    /** There are no brightness gestures here, so this listener is kept but not called. */
    public void setOnScreenBrightness(OnScreenBrightnessListener listener) {
        screenBrightnessListener = listener;
    }

    /** There is no tips overlay here, so this listener is kept but not called. */
    public void setOnTipClickListener(TipsView.OnTipClickListener listener) {
        tipClickListener = listener;
    }

    public void setOnTipsViewBackClickListener(OnTipsViewBackClickListener listener) {
        tipsViewBackClickListener = listener;
    }

    /** A URL source has one stream, so no track list is offered. */
    public void setOnTrackInfoClickListener(ControlView.OnTrackInfoClickListener listener) {
        trackInfoClickListener = listener;
    }

    public void setOnInfoListener(IPlayer.OnInfoListener listener) {
        infoListener = listener;
    }

    public void setOnActivityStateChangeListener(OnActivityStateChangeListener listener) {
        stateListener = listener;
    }
}
