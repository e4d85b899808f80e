/*
 * Adapts an AliyunVodPlayerView to lifecycle and orientation changes, but only when playerType is
 * VIDEO_PLAYER; AUDIO_PLAYER skips all of it. Configuration changes, focus changes and onResume
 * each call updateLayoutForOrientation, which toggles the controls and switches the player between
 * a fixed-ratio portrait box and a fullscreen landscape layout. onStop pauses playback and copies
 * GlobalPlayerConfig.mCurrentPlayType into playType, and onResume writes it back before resuming.
 * Both steps are skipped when background playback is enabled. onDestroy tears the player down and
 * clears its listeners before calling super.
 */
package com.alberio.component.cloud.base

import android.content.res.Configuration
import android.os.Build
import android.os.Bundle
import android.support.v4.media.session.MediaSessionCompat
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.RelativeLayout

import androidx.databinding.ViewDataBinding

import com.aliyun.utils.VcPlayerLog
import com.alberio.base.base.BaseViewModel
import com.alberio.common.base.BaseCommonVmDbActivity
import com.alberio.common.utils.ScreenUtils
import com.alberio.common.utils.VideoOrientation
import com.alberio.component.cloud.player.constant.GlobalPlayerConfig
import com.alberio.component.cloud.player.utils.AliyunScreenMode
import com.alberio.component.cloud.player.utils.NetWatchdog
import com.alberio.component.cloud.player.view.dialog.AlivcShowMoreDialog
import com.alberio.component.cloud.player.widget.AliyunVodPlayerView
import com.alberio.component.cloud.ui.course.VideoPlayActivity
import com.alberio.component.cloud.views.popup.CustomDrawerPopupView

import java.util.Timer
import java.util.TimerTask

/**
 * VM and V are passed through to BaseCommonVmDbActivity. updateLayoutForOrientation also needs the
 * concrete subclass to be VideoPlayActivity.
 */
abstract class BaseVideoPlayActivity<VM : BaseViewModel, V : ViewDataBinding> :
    BaseCommonVmDbActivity<VM, V>() {
    /**
     * Nullable. Every use goes through a safe call or a null check, and onDestroy sets it to null
     * after releasing it.
     */
    var playerView: AliyunVodPlayerView? = null

    var drawerPopupView: CustomDrawerPopupView? = null

    var sequence = 0

    /**
     * 显示更多功能弹窗
     */
    var showMoreDialog: AlivcShowMoreDialog? = null

    /**
     * 上报playtimes定时任务
     */
    var reportTask: TimerTask? = null


    /**
     * 播放器类型
     */
    var playType: GlobalPlayerConfig.PLAYTYPE = GlobalPlayerConfig.mCurrentPlayType

    /**
     * 视频方向 横屏 竖屏
     */
    var videoOrientation: VideoOrientation? = VideoOrientation.VERTICAL



    /**
     * 类型
     */
    var playerType: PlayerTypeEnum? = PlayerTypeEnum.VIDEO_PLAYER


    /**
     * 更新布局
     */
    fun updateLayoutForOrientation() {
        // The cast needs this object to be a VideoPlayActivity. Any other subclass that reaches
        // here with VIDEO_PLAYER throws ClassCastException.
        val activity = this as VideoPlayActivity
        // Only portrait and landscape are handled. ORIENTATION_UNDEFINED leaves visibility, window
        // flags and player size unchanged.
        if (resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT) {
            activity.controlLayout.visibility = View.VISIBLE
            activity.mViewDataBinding.rlBottom.visibility = View.VISIBLE
        } else if (resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            activity.controlLayout.visibility = View.GONE
            activity.mViewDataBinding.rlBottom.visibility = View.GONE
        }

        // Portrait leaves fullscreen, shows the system bars again and sizes the player to full
        // width. For example, if the two dp2px calls returned 633 and 1125, a 1080 px wide screen
        // would get 1080 * 633 / 1125 = 607 px of height.
        if (resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT) {
            window.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
            playerView?.systemUiVisibility = View.SYSTEM_UI_FLAG_VISIBLE
            // as? yields null when the parent is not a RelativeLayout, and then both size
            // assignments are skipped without error.
            val playerParams = playerView?.layoutParams as? RelativeLayout.LayoutParams
            playerParams?.width = ViewGroup.LayoutParams.MATCH_PARENT
            // Height follows screen width scaled by dp2px(mContext, 211) / dp2px(mContext, 375).
            // Multiplying before dividing keeps integer precision. Dividing first could truncate
            // the ratio to zero.
            playerParams?.height =
                (ScreenUtils.getScreenWidth(this) * MediaSessionCompat.dp2px(mContext, 211)) / MediaSessionCompat.dp2px(mContext, 375)

        } else if (resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {

            // Device codenames matched case-insensitively, with V4 counting only for Meitu and
            // m1metal only for Meizu. On these devices the fullscreen window flag and the
            // immersive UI flags are not set, but the player is still stretched to match its
            // parent.
            val special = "mx5".equals(Build.DEVICE, ignoreCase = true)

                    || "Redmi Note2".equals(Build.DEVICE, ignoreCase = true)
                    || "Z00A_1".equals(Build.DEVICE, ignoreCase = true)
                    || "hwH60-L02".equals(Build.DEVICE, ignoreCase = true)
                    || "hermes".equals(Build.DEVICE, ignoreCase = true)
                    || ("V4".equals(Build.DEVICE, ignoreCase = true)
                    && "Meitu".equals(Build.MANUFACTURER, ignoreCase = true))
                    || ("m1metal".equals(Build.DEVICE, ignoreCase = true)
                    && "Meizu".equals(Build.MANUFACTURER, ignoreCase = true))
            VcPlayerLog.e(
                "lfj1115 ",
                " Build.Device = " + Build.DEVICE + " , isStrange = " + special
            )
            if (!special) {
                window.setFlags(
                    WindowManager.LayoutParams.FLAG_FULLSCREEN,
                    WindowManager.LayoutParams.FLAG_FULLSCREEN
                )
                // IMMERSIVE_STICKY hides the bars again after a swipe reveals them for a moment.
                // The LAYOUT_* flags lay out content as if the bars were absent, so the view does
                // not resize when they appear.
                playerView?.systemUiVisibility = View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY or
                        View.SYSTEM_UI_FLAG_FULLSCREEN or
                        View.SYSTEM_UI_FLAG_LAYOUT_STABLE or
                        View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or
                        View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or
                        View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
            }

            val playerParams = playerView?.layoutParams as? RelativeLayout.LayoutParams
            playerParams?.height = ViewGroup.LayoutParams.MATCH_PARENT
            playerParams?.width = ViewGroup.LayoutParams.MATCH_PARENT

        }


    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // Audio players keep their layout when the device rotates.
        if (playerType == PlayerTypeEnum.VIDEO_PLAYER) {
            updateLayoutForOrientation()
        }
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        // Gaining or losing focus runs the same layout pass again, which sets the window and
        // system UI flags for the current orientation once more.
        if (playerType == PlayerTypeEnum.VIDEO_PLAYER) {
            updateLayoutForOrientation()
        }
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        if (playerView != null) {
            // If the player view does not consume the key, the activity returns false and super is
            // never called. If it does consume the key, super still runs and decides the final
            // result.
            if (!playerView?.onKeyDown(keyCode, event)!!) {
                return false
            }
        }
        return super.onKeyDown(keyCode, event)
    }


    /**
     * 保存播放设置
     */
    override fun onSaveInstanceState(outState: Bundle) {
        // Saves the global player settings, not state kept per activity, under fixed keys. The key
        // strings must match whatever code reads them back.
        super.onSaveInstanceState(outState)
        //保存url地址
        outState.putString("mUrlPath", GlobalPlayerConfig.urlPath)
        //保存播放设置
        //设置start buffer时长
        outState.putInt("mStartBufferDuration", GlobalPlayerConfig.PlayConfig.startBufferDuration)
        //设置高buffer时长
        outState.putInt("mHighBufferDuration", GlobalPlayerConfig.PlayConfig.highBufferDuration)
        //设置播放器最大buffer时长
        outState.putInt("mMaxBufferDuration", GlobalPlayerConfig.PlayConfig.maxBufferDuration)
        //设置延迟时间
        outState.putInt("mMaxDelayTime", GlobalPlayerConfig.PlayConfig.maxDelayTime)
        //设置视频最大探测大小
        outState.putInt("mMaxProbeSize", GlobalPlayerConfig.PlayConfig.maxProbeSize)
        //设置referrer
        outState.putString("mReferrer", GlobalPlayerConfig.PlayConfig.referrer)
        //设置http代理
        outState.putString("mHttpProxy", GlobalPlayerConfig.PlayConfig.httpProxy)
        //设置播放时超时时间
        outState.putInt("mNetworkTimeout", GlobalPlayerConfig.PlayConfig.networkTimeout)
        //设置播放时超时重试次数
        outState.putInt("mNetworkRetryCount", GlobalPlayerConfig.PlayConfig.networkRetryCount)
        //设置是否打开HEVC sei信息
        outState.putBoolean("mEnableSei", GlobalPlayerConfig.PlayConfig.enableSei)
        //设置是否在播放器结束时清除最后一帧
        outState.putBoolean("mEnableClearWhenStop", GlobalPlayerConfig.PlayConfig.enableClearWhenStop)
        //设置是否自动切换
        outState.putBoolean("mAutoSwitchOpen", GlobalPlayerConfig.PlayConfig.autoSwitchOpen)
        //设置是否使用精准seek
        outState.putBoolean("mEnableAccurateSeekModule", GlobalPlayerConfig.PlayConfig.enableAccurateSeekModule)
        //设置是否后台播放
        outState.putBoolean("mEnablePlayBackground", GlobalPlayerConfig.PlayConfig.enablePlayBackground)

        //设置是否硬解码
        outState.putBoolean("mEnableHardDecodeType", GlobalPlayerConfig.enableHardDecodeType)

        //设置是否打开允许缓存
        outState.putBoolean("mEnableCache", GlobalPlayerConfig.PlayCacheConfig.enableCache)
        //设置缓存目录
        outState.putString("mDir", GlobalPlayerConfig.PlayCacheConfig.dir)
        //设置缓存最大时长
        outState.putLong("mMaxDurationS", GlobalPlayerConfig.PlayCacheConfig.maxDurationS)
        //设置缓存大小
        outState.putInt("mMaxSizeMB", GlobalPlayerConfig.PlayCacheConfig.maxSizeMB)
    }

    override fun onResume() {
        super.onResume()

        // The layout is refreshed before the background-playback check, so it also happens when
        // the rest of the resume logic is skipped.
        if (playerType == PlayerTypeEnum.VIDEO_PLAYER) {
            updateLayoutForOrientation()
            // With background playback, onStop neither paused the player nor saved playType, so
            // nothing here needs restoring.
            if (GlobalPlayerConfig.PlayConfig.enablePlayBackground) {
                return
            }

            val view = playerView
            if (view != null) {
                // Turns auto play back on, which onStop turned off.
                view.setAutoPlay(true)
                view.isInBackground = false
                // While the screen is locked, the screen mode is matched to the current
                // orientation: Small for portrait, Full for landscape.
                if (view.isScreenLocked) {
                    val orientation = view.resources.configuration.orientation
                    if (orientation == Configuration.ORIENTATION_PORTRAIT) {
                        view.changeScreenMode(AliyunScreenMode.Small, false)
                    } else if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
                        view.changeScreenMode(AliyunScreenMode.Full, false)
                    }
                }
                view.orientationWatchDog?.startWatch()
                // 恢复播放状态
                if (!view.isCompleted && view.renderView != null) {
                    // On mobile data without permission, a non-local source that is playing gets
                    // paused. Otherwise, when duration is still 0 or less and playerState is 5,
                    // the render view is prepared again. In every other case playback starts. A
                    // completed video or a null renderView skips all three.
                    if (!view.isLocalSource() && NetWatchdog.isMobileConnected(view.context)
                        && !view.allowMobilePlay && view.isPlaying()
                    ) {
                        view.pause()
                    } else if (view.duration <= 0L && view.playerState == 5) {
                        view.renderView.prepare()
                    } else {
                        view.start()
                    }
                }
            }
            // Restores the play type saved in onStop. On the first resume playType still holds the
            // value read when the activity was built, so nothing changes.
            GlobalPlayerConfig.mCurrentPlayType = playType
        }


    }

    override fun onStop() {
        super.onStop()
        if (playerType == PlayerTypeEnum.VIDEO_PLAYER) {
            if (GlobalPlayerConfig.PlayConfig.enablePlayBackground) {
                return
            }
            // Auto play is turned off before pausing so the player does not restart by itself.
            // onResume turns it back on.
            playerView?.setAutoPlay(false)
            playerView?.pausePlay()
            // Saves the current global play type so onResume can restore it.
            playType = GlobalPlayerConfig.mCurrentPlayType
        }
    }


    /**
     * 播放器类型
     */
    enum class PlayerTypeEnum {

        VIDEO_PLAYER,   //视频播放器
        AUDIO_PLAYER    //音频播放器
    }


    /**
     * A java.util.Timer starts its own background thread as soon as it is created, which here is
     * when the activity is constructed.
     */
    var reportTimer: Timer = Timer()


    override fun onDestroy() {
        if (playerType == PlayerTypeEnum.VIDEO_PLAYER) {
            if (playerView != null) {
                // Order of teardown: release the player view; destroy the render; detach the
                // surface and release the underlying player; then drop the references.
                playerView?.release()
                val renderView = playerView?.renderView
                if (renderView != null) {
                    if (renderView.player != null) {
                        renderView.destroyRender()
                        // remove callbacks
                        renderView.player.setSurface(null)
                        renderView.player.release()
                        renderView.player = null
                    }
                    playerView?.renderView = null
                }

                // set null
                playerView!!.mediaPlayer = null
                playerView!!.playerListener = null
                playerView!!.infoListener = null
                playerView!!.stateListener = null
                playerView!!.seekListener = null
                // 清理网络Receiver
                if (playerView!!.netWatchdog != null) {
                    // unregisterReceiver throws IllegalArgumentException for a receiver that is
                    // not registered, and that exception is swallowed here.
                    try {
                        playerView!!.netWatchdog.context.unregisterReceiver(playerView!!.netWatchdog.receiver)
                    } catch (e: Exception) {
                    }
                }
                playerView!!.netWatchdog = null
                playerView!!.errorListener = null
                playerView!!.completionListener = null

                // 清理屏幕旋转Receiver
                if (playerView!!.orientationWatchDog != null) {
                    VcPlayerLog.e("OrientationWatchDog", "onDestroy")
                    VcPlayerLog.e("OrientationWatchDog", "stopWatch")
                    // Disabling the OrientationEventListener stops sensor callbacks before the
                    // reference is dropped.
                    playerView!!.orientationWatchDog.orientationListener?.disable()
                    playerView!!.orientationWatchDog.orientationListener = null
                }
                playerView!!.orientationWatchDog = null
                // Clears the map entries only. The map itself stays attached to the view.
                if (playerView!!.mediaInfoMap != null) {
                    playerView!!.mediaInfoMap?.clear()
                }

                if (playerView!!.netWatchdog != null) {
                    try {
                        playerView!!.netWatchdog.context.unregisterReceiver(playerView!!.netWatchdog.receiver)
                    } catch (e: Exception) {
                    }
                }
            }
            playerView = null
        }

        // super runs last for both player types, after the teardown above.
        super.onDestroy()
    }

}
