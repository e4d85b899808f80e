/*
 * Logs the buffering percentage and the track length in whole seconds for any MediaPlayer it is
 * attached to; having no state, one lazily created instance is shared by all players.
 */
package com.alberio.component.cloud.views.audio

import android.media.MediaPlayer
import android.util.Log

class BufferingUpdateListener private constructor() : MediaPlayer.OnBufferingUpdateListener {
    override fun onBufferingUpdate(player: MediaPlayer, percent: Int) {
        Log.e("tag", "Voice进度" + percent + "%")
        Log.e("tag", "Voice文件长度" + player.duration / 1000)
    }

    companion object {
        val instance: BufferingUpdateListener by lazy { BufferingUpdateListener() }
    }
}
