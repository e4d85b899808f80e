/*
 * Finishes setup when asynchronous preparation ends: stores the duration in whole seconds on the
 * view, sizes the seek bar and duration text, starts playback, reports code 3, then installs the
 * completion hook that calls stopPlay. AudioPlayerView.replay swaps this listener out, so this
 * runs after the first prepare only.
 */
package com.alberio.component.cloud.views.audio

import android.media.MediaPlayer
import android.util.Log

import com.alberio.common.utils.DateUtil

class MediaPreparedListener(val player: MediaPlayer, val playerView: AudioPlayerView, pathName: String) : MediaPlayer.OnPreparedListener {
    override fun onPrepared(player: MediaPlayer) {
        Log.e("tag", "---------------------准备播放")
        playerView.duration = player.duration / 1000
        playerView.seekBar?.max = playerView.duration
        playerView.durationText?.text = DateUtil.formatDuration(playerView.duration)
        Log.e("tag", "Voice异步文件准备完成")
        Log.e("tag", "Voice异步文件时长" + player.duration / 1000)

        playerView.startPlay()
        playerView.onPlayStateChangeListener?.onPlayStateChanged(3)
        this.player.setOnCompletionListener { player2 ->
            Log.e("tag", "---------------播放完成")
            playerView.stopPlay()
        }
    }
}
