/*
 * A compound view that plays one audio source, given as a string, through a MediaPlayer and
 * mirrors its state in icons, texts and a seek bar counted in whole seconds. initMediaPlayer
 * releases any earlier player and prepares the new one asynchronously; MediaPreparedListener then
 * fills in the duration, calls startPlay and installs the completion hook that calls stopPlay.
 * Taps on the play area move status between PLAYING, PAUSE, RESUME and STOP, and each transition
 * calls updateViewsForStatus, which redraws the views and notifies onPlayStateChangeListener.
 * While playing, a Timer task reads the position every second and posts it to the UI thread.
 */
package com.alberio.component.cloud.views.audio

import android.app.Activity
import android.content.Context
import android.graphics.drawable.AnimationDrawable
import android.media.MediaPlayer
import android.support.v4.media.session.MediaSessionCompat
import android.util.AttributeSet
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.SeekBar
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.alberio.common.utils.DateUtil
import com.alberio.component.cloud.R
import com.hjq.toast.ToastUtils

import java.util.Timer
import java.util.TimerTask

class AudioPlayerView : LinearLayout {
    private val context: Context

    //播放器显示状态图片
    var playerIcon: ImageView? = null

    //播放状态图片
    var statusIcon: ImageView? = null

    //已经播放时间
    var positionText: TextView? = null

    //音频文件时长显示文本
    var durationText: TextView? = null

    //音频文件名称
    var titleText: TextView? = null

    //播放进度条
    var seekBar: SeekBar? = null
    var mediaPlayer: MediaPlayer? = null
    private var playLayout: RelativeLayout? = null

    /**
     * Length of the prepared audio in whole seconds, also used as the seek bar maximum; for
     * example 183500 ms gives 183.
     */
    var duration = 0

    var onPlayStateChangeListener: OnPlayStateChangeListener? = null

    //状态动画
    private var animation: AnimationDrawable? = null

    //播放计时器
    private var timer: Timer? = null
    /**
     * Last position read by the timer task, in whole seconds; written on the timer thread and
     * reset to 0 by replay.
     */
    var audioCurrentPosition = 0
    /**
     * Drives both the tap handler and updateViewsForStatus; STATUS_RESUME lasts only until
     * updateViewsForStatus turns it into STATUS_PLAYING.
     */
    var status = AudioPlayStatus.STATUS_BEFORE_PLAY

    constructor(context: Context) : super(context) {
        this.context = context
        initViews()
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        this.context = context
        initViews()
    }

    // 初始化界面控件
    fun initViews() {
        // Inflated with attachToRoot false and then added with addView, so the layout becomes this
        // LinearLayout's child.
        val rootView: View = LayoutInflater.from(context)
                .inflate(R.layout.cloud_audio_player_view_layout, this, false)
        playerIcon = rootView.findViewById<View>(R.id.iv_player) as ImageView?
        statusIcon = rootView.findViewById<View>(R.id.iv_audio_play_status) as ImageView?
        positionText = rootView.findViewById<View>(R.id.tv_play_position) as TextView?
        durationText = rootView.findViewById<View>(R.id.tv_play_duration) as TextView?
        seekBar = rootView.findViewById<View>(R.id.audio_seekbar) as SeekBar?
        playLayout = rootView.findViewById<View>(R.id.rl_play) as RelativeLayout?
        titleText = rootView.findViewById<View>(R.id.tv_audio_name) as TextView?
        addView(rootView)
        playLayout?.let {
            // Tap handler: PLAYING or RESUME shows a toast and pauses, PAUSE resumes, STOP
            // replays, and BEFORE_PLAY does nothing.
            MediaSessionCompat.setOnDenyRepeatClickListener(it) {
                when (status) {
                    AudioPlayStatus.STATUS_PLAYING -> {
                        ToastUtils.show(context.getString(R.string.cloud_play_pause))
                        pausePlay()
                    }
                    AudioPlayStatus.STATUS_RESUME -> {
                        ToastUtils.show(context.getString(R.string.cloud_play_pause))
                        pausePlay()
                    }
                    AudioPlayStatus.STATUS_PAUSE -> resumePlay()
                    AudioPlayStatus.STATUS_STOP -> replay()
                    AudioPlayStatus.STATUS_BEFORE_PLAY -> {
                    }
                }
            }
        }
        seekBar?.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {}

            override fun onStartTrackingTouch(seekBar: SeekBar?) {}
            override fun onStopTrackingTouch(seekBar: SeekBar?) {}
        })
    }

    // 开始播放
    fun startPlay() {
        Log.e("tag", "-----------------startPlay")
        // Does nothing if audio is already running, so a second call cannot schedule another timer
        // task.
        if (mediaPlayer != null && !mediaPlayer!!.isPlaying) {
            mediaPlayer!!.start()
            status = AudioPlayStatus.STATUS_PLAYING
            updateViewsForStatus()
            startTimer()
        }
    }

    // 继续播放
    private fun resumePlay() {
        Log.e("tag", "-----------------resumePlay")
        if (mediaPlayer != null && !mediaPlayer!!.isPlaying) {
            mediaPlayer!!.start()
            // RESUME is set so that updateViewsForStatus sends code 88; that same call switches
            // status back to PLAYING.
            status = AudioPlayStatus.STATUS_RESUME
            updateViewsForStatus()
            startTimer()
        }
    }

    // 重新播放
    private fun replay() {
        audioCurrentPosition = 0
        if (mediaPlayer != null && !mediaPlayer!!.isPlaying) {
            // After stop() the MediaPlayer must be prepared again before start(). It is prepared
            // in the background and playback starts once prepared, with no state 3 sent to the
            // listener; taps are ignored meanwhile.
            status = AudioPlayStatus.STATUS_BEFORE_PLAY
            // Replaces MediaPreparedListener, so a replay does not recompute duration; the
            // completion listener set on the first prepare still calls stopPlay at the end.
            mediaPlayer!!.setOnPreparedListener { startPlay() }
            mediaPlayer!!.prepareAsync()
        }
    }

    // 暂停播放
    fun pausePlay() {
        Log.e("tag", "-----------------pausePlay")
        // Only pauses a running player; calling it while paused or stopped changes nothing.
        if (mediaPlayer != null && mediaPlayer!!.isPlaying) {
            mediaPlayer!!.pause()
            status = AudioPlayStatus.STATUS_PAUSE
            updateViewsForStatus()
            // Timer.cancel leaves a Timer unable to take new tasks, so the field is cleared and
            // startTimer builds a fresh one on resume.
            if (timer != null) timer!!.cancel()
            timer = null
        }
    }


    // 停止播放
    fun stopPlay() {
        if (mediaPlayer != null) {
            Log.e("tag", "-----------------stopPlay")
            // Called by the completion listener when playback ends; the STOP status then routes
            // the next tap to replay.
            mediaPlayer!!.stop()
            status = AudioPlayStatus.STATUS_STOP
            updateViewsForStatus()
            if (timer != null) {
                timer!!.cancel()
                timer = null
            }
        }
    }

    /** Creates the player for [url] and prepares it in the background; playback starts once prepared. */
    fun initMediaPlayer(url: String) {
        // Releases any previous player and its timer before the new one replaces the field.
        releasePlayer()
        val player = MediaPlayer()
        mediaPlayer = player
        // setDataSource can throw, for example an IOException on an unreadable source; nothing
        // here catches it, so it reaches the caller while mediaPlayer already holds the unprepared
        // player.
        player.setDataSource(url)
        player.setOnPreparedListener(MediaPreparedListener(player, this, url))
        player.setOnBufferingUpdateListener(BufferingUpdateListener.instance)
        player.setOnErrorListener(PlaybackErrorListener.instance)
        // Returns at once; duration, playback and code 3 follow in
        // MediaPreparedListener.onPrepared, and preparation errors go to PlaybackErrorListener.
        player.prepareAsync()
    }

    fun releasePlayer() {
        Log.e("tag", "-----------------releasePlayer")
        timer?.cancel()
        timer = null
        if (mediaPlayer != null) {
            // stop is called only on a playing player, while release is valid in any state.
            if (mediaPlayer!!.isPlaying) mediaPlayer!!.stop()
            mediaPlayer!!.release()
            mediaPlayer = null
        }
    }

    //启动定时器
    fun startTimer() {
        if (timer == null) {
            timer = Timer()
        }
        // Each call schedules a new MyTimerTask, first run after 1 s and then every 1 s.
        timer?.schedule(MyTimerTask(), 1000, 1000)
    }

    //更新界面
    fun updateViewsForStatus() {
        // Besides redrawing, PAUSE, RESUME and STOP send codes 4, 88 and 5 to the listener;
        // PLAYING and BEFORE_PLAY send nothing.
        when (status) {
            AudioPlayStatus.STATUS_BEFORE_PLAY -> {
                playerIcon?.setImageResource(R.drawable.cloud_player_off_icon)
                statusIcon?.setImageResource(R.drawable.cloud_audio_not_play_icon)
                durationText?.setTextColor(ContextCompat.getColor(context, R.color.colorCommonGray2))
                positionText?.text = context.resources.getString(R.string.cloud_not_play)
            }
            AudioPlayStatus.STATUS_PLAYING -> {
                playerIcon?.setImageResource(R.drawable.cloud_player_on_icon)
                statusIcon?.setImageResource(R.drawable.cloud_audio_play_animation)
                // The drawable is read after setImageResource so the pause and stop branches can
                // stop the same instance; as? leaves it null if the resource is not an
                // AnimationDrawable.
                animation = statusIcon?.drawable as? AnimationDrawable
                animation?.start()
                durationText?.setTextColor(ContextCompat.getColor(context, R.color.colorCommonBlue))
                positionText?.setTextColor(ContextCompat.getColor(context, R.color.colorCommonTextBlack))
            }
            AudioPlayStatus.STATUS_PAUSE -> {
                onPlayStateChangeListener?.onPlayStateChanged(4)
                playerIcon?.setImageResource(R.drawable.cloud_player_on_icon)
                statusIcon?.setImageResource(R.drawable.cloud_player_pause_icon)
                durationText?.setTextColor(ContextCompat.getColor(context, R.color.colorCommonBlue))
                positionText?.setTextColor(ContextCompat.getColor(context, R.color.colorCommonTextBlack))
                animation?.stop()
            }
            AudioPlayStatus.STATUS_RESUME -> {
                onPlayStateChangeListener?.onPlayStateChanged(88)
                playerIcon?.setImageResource(R.drawable.cloud_player_on_icon)
                statusIcon?.setImageResource(R.drawable.cloud_audio_play_animation)
                animation = statusIcon?.drawable as? AnimationDrawable
                animation?.start()
                durationText?.setTextColor(ContextCompat.getColor(context, R.color.colorCommonBlue))
                positionText?.setTextColor(ContextCompat.getColor(context, R.color.colorCommonTextBlack))
                // Folds RESUME into PLAYING once code 88 is sent, so later taps and redraws treat
                // it as ordinary playback.
                status = AudioPlayStatus.STATUS_PLAYING
            }
            AudioPlayStatus.STATUS_STOP -> {
                onPlayStateChangeListener?.onPlayStateChanged(5)
                positionText?.text = context.resources.getString(R.string.cloud_play_finish)
                statusIcon?.setImageResource(R.drawable.cloud_audio_playing_icon)
                animation?.stop()
            }
        }
    }

    /**
     * 设置音频文件名称
     */
    fun setTitle(title: String) {
        titleText?.text = title
    }

    /**
     * 播放状态监听
     */
    interface OnPlayStateChangeListener {
        fun onPlayStateChanged(playState: Int)
    }

    enum class AudioPlayStatus {
        STATUS_BEFORE_PLAY, STATUS_PLAYING, STATUS_PAUSE, STATUS_RESUME, STATUS_STOP
    }

    inner class MyTimerTask : TimerTask() {
        override fun run() {
            // Runs on the Timer thread, so only the player is read here and view changes are
            // posted to the UI thread.
            if (mediaPlayer != null && mediaPlayer!!.isPlaying) {
                // Converts milliseconds to whole seconds to match the seek bar maximum: 65400 ms
                // gives 65.
                audioCurrentPosition = mediaPlayer!!.currentPosition / 1000
                // Throws ClassCastException if the view was built with a context that is not an
                // Activity.
                val activity = context as Activity
                activity.runOnUiThread {
                    seekBar?.progress = audioCurrentPosition
                    positionText?.text = activity.resources.getString(R.string.cloud_played) + DateUtil.formatDuration(audioCurrentPosition)
                }
            }
        }
    }

    companion object
}
