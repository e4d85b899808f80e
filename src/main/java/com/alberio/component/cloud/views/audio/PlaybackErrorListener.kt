/*
 * Logs playback errors and returns true, which marks each error handled so MediaPlayer does not
 * then call its OnCompletionListener.
 */
package com.alberio.component.cloud.views.audio

import android.media.MediaPlayer
import android.util.Log

class PlaybackErrorListener private constructor() : MediaPlayer.OnErrorListener {
    override fun onError(player: MediaPlayer, what: Int, extra: Int): Boolean {
        Log.e("tag", "---------------播放异常")
        return true
    }

    companion object {
        val instance: PlaybackErrorListener by lazy { PlaybackErrorListener() }
    }
}
