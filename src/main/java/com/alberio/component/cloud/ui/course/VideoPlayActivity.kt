/*
 * Plays one course as either video or audio, chosen by the content_type of the course detail the
 * view model loads, and reports study progress while it plays. initView requests the detail and
 * the team member list. The detail observer then sets up sharing, favorites and the clock-in
 * trigger, picks the player type, configures the player and asks for recommended courses. Player
 * state callbacks start a repeating 30-second report task, and saveStopTime cancels that task and
 * sends one last report. The report steps read and reset the shared fields startPlayTime,
 * stopPlayTime, currentPositionSec, isFirstReport and playbackFinished. Video player listeners
 * reach the activity through a WeakReference and forward each event to a private handler here.
 */
package com.alberio.component.cloud.ui.course

import com.alberio.base.views.CommonTitleBar
import com.angcyo.dsladapter.dslItem
import android.support.v4.media.session.MediaSessionCompat
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.provider.Settings
import android.text.TextUtils
import android.util.Log
import android.view.View
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.aliyun.player.IPlayer
import com.aliyun.player.bean.ErrorCode
import com.aliyun.player.bean.InfoBean
import com.aliyun.player.bean.InfoCode
import com.aliyun.player.nativeclass.CacheConfig
import com.aliyun.player.nativeclass.TrackInfo
import com.aliyun.player.source.UrlSource
import com.angcyo.dsladapter.DslAdapter
import com.alberio.base.base.BaseViewModel
import com.alberio.base.base.state.State
import com.alberio.base.utils.LoadingDialogUtil
import com.alberio.common.adapter.CommonRecCourseAdapterItem
import com.alberio.common.eventbus.MessageEvent
import com.alberio.common.helper.CourseHelper
import com.alberio.common.helper.EventBusHelper
import com.alberio.common.helper.NumberFormatHelper
import com.alberio.common.model.CommonCollectionModel
import com.alberio.common.model.CommonNullRespModel
import com.alberio.common.model.CommonRespModel
import com.alberio.common.model.CourseDetailModel
import com.alberio.common.model.CourseModel
import com.alberio.common.model.MemberModel
import com.alberio.common.utils.DateUtil
import com.alberio.common.utils.FastClickUtil
import com.alberio.common.utils.VideoOrientation
import com.alberio.component.cloud.R
import com.alberio.component.cloud.base.BaseVideoPlayActivity
import com.alberio.component.cloud.base.BaseVideoPlayActivity.PlayerTypeEnum
import com.alberio.component.cloud.model.CourseRecommendRespModel
import com.alberio.component.cloud.player.constant.GlobalPlayerConfig
import com.alberio.component.cloud.player.listener.OnStoppedListener
import com.alberio.component.cloud.player.theme.Theme
import com.alberio.component.cloud.player.utils.AliyunScreenMode
import com.alberio.component.cloud.player.view.control.ControlView
import com.alberio.component.cloud.player.view.dialog.AlivcShowMoreDialog
import com.alberio.component.cloud.player.view.gesture.dialog.BrightnessDialog
import com.alberio.component.cloud.player.view.more.TrackInfoView
import com.alberio.component.cloud.player.view.tipsview.OnTipsViewBackClickListener
import com.alberio.component.cloud.player.view.tipsview.TipsView
import com.alberio.component.cloud.player.widget.AliyunVodPlayerView
import com.alberio.component.cloud.viewmodel.CloudCourseViewModel
import com.alberio.component.cloud.databinding.CloudActivityVideoPlayBinding
import com.alberio.component.cloud.views.audio.AudioPlayerView
import com.alberio.component.cloud.views.dialog.ClockInDialog
import com.alberio.component.cloud.views.popup.CustomDrawerPopupView
import com.alberio.share.bean.ShareContentBean
import com.hjq.toast.ToastUtils
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.enums.PopupPosition
import java.io.File
import java.lang.ref.WeakReference
import java.util.Date
import java.util.HashMap
import kotlin.concurrent.timerTask

/**
 * 视频/音频课程播放页面
 */
@Route(path = "/cloud/video_play_service")
class VideoPlayActivity : BaseVideoPlayActivity<CloudCourseViewModel, CloudActivityVideoPlayBinding>() {

    /**
     * Course passed in the launching intent; only its id is read, to seed courseId.
     */
    private var currentCourse: CourseModel? = null
    /**
     * Latest detail delivered by courseDetailLiveData; the share action and the audio title read
     * it.
     */
    private var courseDetail: CourseDetailModel? = null

    private var audioPlayerView: AudioPlayerView? = null
    private var dslAdapter: DslAdapter? = null
    /**
     * Created on first use by findCachedView and keyed by view id.
     */
    private var viewCache16: HashMap<Int, View>? = null

    /**
     * Id of the course on screen. It is empty when the intent carried no course, and startCourse
     * replaces it before requesting the next detail.
     */
    private var courseId: String = ""
    /**
     * Playback position in whole seconds that goes into a report; a value of 0 or less makes
     * reportStudyProgress skip the report.
     */
    private var currentPositionSec: Int = 0

    private var recommendCourses: MutableList<CourseModel> = mutableListOf()

    /**
     * Formatted by DateUtil.dateStr4 and marks the start of the current reporting window; each
     * successful report moves it to the current time.
     */
    private var startPlayTime: String = ""
    private var stopPlayTime: String = ""

    private var groupMembers: MutableList<MemberModel> = mutableListOf()

    /**
     * Passed to doCourseReport; it is true only for the first report after resetPlayState.
     */
    private var isFirstReport = true
    /**
     * Favorite count as the server reported it, then moved by ±1 through updateFavoriteCount and
     * clamped at 0.
     */
    private var favoriteCount = 0L
    /**
     * While true, saveStopTime returns at once, so no stop report is sent after completion.
     */
    private var playbackFinished: Boolean = false
    /**
     * Set once the video player has been configured; later video details only swap the source and
     * the cache settings instead of calling initPlayer again.
     */
    private var videoInitialized = false

    // 打卡
    private var clockInPending = false
    /**
     * Playback second at which the clock-in dialog opens, taken from the detail's check_in through
     * DateUtil.parseTimeToSeconds.
     */
    private var clockInTimeSec = 0L

    /**
     * Reads the orientation and course from the intent extras; the `as?` casts give null rather
     * than throwing when an extra is missing or of another type.
     */
    override fun initParams(savedInstanceState: Bundle?) {
        initStatusBar()
        intent.extras?.let {
            videoOrientation = it.getSerializable("extra_video_orientation") as? VideoOrientation
            currentCourse = it.getSerializable("extra_course_model") as? CourseModel
            courseId = currentCourse?.id ?: ""
        }

        titleBar.setCenterTitle(mContext.getString(R.string.cloud_video_play_title))
        titleBar.setRightText(mContext.getString(R.string.cloud_share))
        titleBar.setRightTextSize(16)
        titleBar.setRightTextColor(ContextCompat.getColor(mContext, R.color.colorCommonBlue))
        titleBar.setRightType(1)
        // The share text is configured but hidden; the detail observer shows it only when is_share
        // is not 0.
        titleBar.hideRightText()

        dslAdapter = DslAdapter()
        // The list does no vertical scrolling of its own and nested scrolling is off, so scrolling
        // is left to the enclosing layout.
        mViewDataBinding.recyclerView.layoutManager = object : LinearLayoutManager(mContext) {
            override fun canScrollVertically(): Boolean = false
        }
        mViewDataBinding.recyclerView.isNestedScrollingEnabled = false
        mViewDataBinding.recyclerView.adapter = dslAdapter
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // 从保存的状态恢复播放配置
        if (playerType == PlayerTypeEnum.VIDEO_PLAYER && savedInstanceState != null) {
            // Restores the saved values into the global GlobalPlayerConfig objects, so every later
            // reader of that config sees them. Bundle getters return 0, false or null for any key
            // the bundle lacks.
            playType = GlobalPlayerConfig.PLAYTYPE.URL
            GlobalPlayerConfig.urlPath = savedInstanceState.getString("mUrlPath")
            GlobalPlayerConfig.playType = playType
            GlobalPlayerConfig.PlayConfig.startBufferDuration = savedInstanceState.getInt("mStartBufferDuration")
            GlobalPlayerConfig.PlayConfig.highBufferDuration = savedInstanceState.getInt("mHighBufferDuration")
            GlobalPlayerConfig.PlayConfig.maxBufferDuration = savedInstanceState.getInt("mMaxBufferDuration")
            GlobalPlayerConfig.PlayConfig.maxDelayTime = savedInstanceState.getInt("mMaxDelayTime")
            GlobalPlayerConfig.PlayConfig.maxProbeSize = savedInstanceState.getInt("mMaxProbeSize")
            GlobalPlayerConfig.PlayConfig.referrer = savedInstanceState.getString("mReferrer")
            GlobalPlayerConfig.PlayConfig.httpProxy = savedInstanceState.getString("mHttpProxy")
            GlobalPlayerConfig.PlayConfig.networkTimeout = savedInstanceState.getInt("mNetworkTimeout")
            GlobalPlayerConfig.PlayConfig.networkRetryCount = savedInstanceState.getInt("mNetworkRetryCount")
            GlobalPlayerConfig.PlayConfig.enableSei = savedInstanceState.getBoolean("mEnableSei")
            GlobalPlayerConfig.PlayConfig.enableClearWhenStop = savedInstanceState.getBoolean("mEnableClearWhenStop")
            GlobalPlayerConfig.PlayConfig.autoSwitchOpen = savedInstanceState.getBoolean("mAutoSwitchOpen")
            GlobalPlayerConfig.PlayConfig.enableAccurateSeekModule = savedInstanceState.getBoolean("mEnableAccurateSeekModule")
            GlobalPlayerConfig.PlayConfig.enablePlayBackground = savedInstanceState.getBoolean("mEnablePlayBackground")
            GlobalPlayerConfig.PlayCacheConfig.enableCache = savedInstanceState.getBoolean("mEnableCache")
            GlobalPlayerConfig.PlayCacheConfig.dir = savedInstanceState.getString("mDir")
            GlobalPlayerConfig.PlayCacheConfig.maxDurationS = savedInstanceState.getLong("mMaxDurationS")
            GlobalPlayerConfig.PlayCacheConfig.maxSizeMB = savedInstanceState.getInt("mMaxSizeMB")
            GlobalPlayerConfig.enableHardDecodeType = savedInstanceState.getBoolean("mEnableHardDecodeType")
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Only the audio view is released in this method.
        if (playerType == PlayerTypeEnum.AUDIO_PLAYER) {
            audioPlayerView?.releasePlayer()
        }
    }

    override fun onPause() {
        super.onPause()
        if (playerType == PlayerTypeEnum.AUDIO_PLAYER) {
            audioPlayerView?.pausePlay()
        }
        // The keep-screen-on flag lasts only while the activity is resumed; onResume adds it back.
        window.clearFlags(android.view.WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
    }

    override fun onResume() {
        super.onResume()
        window.addFlags(android.view.WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
    }

    override fun onStop() {
        super.onStop()
    }

    override fun onRetry() {}

    override fun getLayoutId(): Int = R.layout.cloud_activity_video_play

    override fun createViewModel(): BaseViewModel = CloudCourseViewModel()

    /** The region under the player, hidden in landscape. */
    val controlLayout: View get() = mViewDataBinding.coordinator

    override fun initData() {
    }

    override fun initView() {
        // The loading dialog is dismissed by the detail and state observers registered in
        // initEvent.
        LoadingDialogUtil.show(mContext)
        viewModel.doGetCourseDetail(courseId)
        viewModel.doGetTeamMemberList()
    }

    private fun updatePlayerLayout() {
        // Shows exactly one of the two player views and sets the matching title.
        if (playerType == PlayerTypeEnum.VIDEO_PLAYER) {
            mViewDataBinding.audioView.visibility = View.GONE
            mViewDataBinding.videoPlayerView.visibility = View.VISIBLE
            titleBar.setCenterTitle(mContext.resources.getString(R.string.cloud_video_play_title))
        } else {
            mViewDataBinding.videoPlayerView.visibility = View.GONE
            mViewDataBinding.audioView.visibility = View.VISIBLE
            titleBar.setCenterTitle(mContext.getString(R.string.cloud_audio_play_title))
        }
    }

    private fun initPlayer(courseUrl: String) {
        // Configures the player for the current playerType and starts loading courseUrl; any other
        // enum value does nothing.
        when (playerType) {
            PlayerTypeEnum.VIDEO_PLAYER -> {
                // Marks the video player as configured so the next video detail reuses it.
                videoInitialized = true
                playerView = mViewDataBinding.videoPlayerView
                playerView?.setAllowTouchSeekBar(false)
                try {
                    // Reads the system brightness, defaulting to 255 when the setting is absent;
                    // if the read throws, sequence falls back to 0.
                    sequence = Settings.System.getInt(contentResolver, Settings.System.SCREEN_BRIGHTNESS, 255)
                } catch (e: Exception) {
                    e.printStackTrace()
                    sequence = 0
                }

                playerView?.run {
                    setKeepScreenOn(true)
                    setTheme(Theme.White)
                    setAutoPlay(true)
                    // Horizontal videos lock the activity to landscape and flag the player as
                    // horizontal; every other orientation clears the flag.
                    if (videoOrientation === VideoOrientation.HORIZONTAL) {
                        requestedOrientation = android.content.pm.ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
                        isHorizontalVideo = true
                    } else {
                        isHorizontalVideo = false
                    }
                    setScaleMode(IPlayer.ScaleMode.SCALE_ASPECT_FILL)
                    // Each listener holds the activity only through a WeakReference and calls into
                    // it only if the activity has not been collected.
                    setOnPreparedListener(MyPrepareListener(WeakReference<VideoPlayActivity>(this@VideoPlayActivity)))
                    setNetConnectedListener(MyNetConnectedListener(WeakReference<VideoPlayActivity>(this@VideoPlayActivity)))
                    setOnCompletionListener(MyCompletionListener(WeakReference<VideoPlayActivity>(this@VideoPlayActivity)))
                    setOnFirstFrameStartListener(MyFrameInfoListener(WeakReference<VideoPlayActivity>(this@VideoPlayActivity)))
                    setOnStoppedListener(MyStoppedListener(WeakReference<VideoPlayActivity>(this@VideoPlayActivity)))
                    setOrientationChangeListener(MyOrientationChangeListener(WeakReference<VideoPlayActivity>(this@VideoPlayActivity)))
                    setOnTimeExpiredErrorListener(MyOnTimeExpiredErrorListener(WeakReference<VideoPlayActivity>(this@VideoPlayActivity)))
                    setOnPlayStateBtnClickListener(MyPlayStateBtnClickListener(WeakReference<VideoPlayActivity>(this@VideoPlayActivity)))
                    setOnSeekCompleteListener(MySeekCompleteListener(WeakReference<VideoPlayActivity>(this@VideoPlayActivity)))
                    setOnSeekStartListener(MySeekStartListener(WeakReference<VideoPlayActivity>(this@VideoPlayActivity)))
                    setOnScreenBrightness(MyOnScreenBrightnessListener(WeakReference<VideoPlayActivity>(this@VideoPlayActivity)))
                    // Initial brightness comes from BrightnessDialog; the block below overwrites
                    // it with the value derived from sequence.
                    setScreenBrightness(BrightnessDialog.getActivityBrightness(this@VideoPlayActivity))
                    setOnTipClickListener(MyOnTipClickListener(WeakReference<VideoPlayActivity>(this@VideoPlayActivity)))
                    setOnTipsViewBackClickListener(MyOnTipsViewBackClickListener(WeakReference<VideoPlayActivity>(this@VideoPlayActivity)))
                    setOnTrackInfoClickListener(MyOnTrackInfoClickListener(WeakReference<VideoPlayActivity>(this@VideoPlayActivity)))
                }

                // 定时打卡监听
                playerView?.setOnInfoListener(object : IPlayer.OnInfoListener {
                    override fun onInfo(infoBean: InfoBean) {
                        // Position info carries milliseconds in extraValue, so 90500 gives posSec
                        // 90; with clockInTimeSec 90 the dialog opens at that tick.
                        if (infoBean.code === InfoCode.CurrentPosition && clockInPending) {
                            val posSec = infoBean.extraValue / 1000
                            if (posSec >= clockInTimeSec) {
                                // Cleared before the dialog is shown, so the dialog appears once
                                // per detail load even though position events keep arriving.
                                clockInPending = false
                                val dialog = ClockInDialog(mContext)
                                dialog.setOnButtonClickListener {
                                    showLoading()
                                    viewModel.doCourseCheckIn()
                                }
                                dialog.show()
                            }
                        }
                    }
                })

                playerView?.run {
                    // Maps the 0..255 system value onto a 0..100 scale with integer division: 128
                    // gives 12800 / 255 = 50, and 255 gives 100.
                    setScreenBrightness(sequence * 100 / 255)
                    isBrightnessEnabled = true
                    netWatchdog?.let {
                        try {
                            // Registers the player's network watchdog receiver; any exception from
                            // registration is ignored.
                            it.context.registerReceiver(it.receiver, it.intentFilter)
                        } catch (e: Exception) {
                        }
                    }
                    setOnActivityStateChangeListener(object : AliyunVodPlayerView.OnActivityStateChangeListener {
                        override fun onStateChanged(state: Int) {
                            // State 3 starts a new reporting window unless playback has finished;
                            // state 4 closes the window through saveStopTime.
                            when (state) {
                                3 -> {
                                    if (!playbackFinished) {
                                        startPlayTime = DateUtil.dateStr4(Date())
                                        startCourseReport()
                                    }
                                }
                                4 -> saveStopTime()
                            }
                        }
                    })
                }

                // The URL is passed to the player through setLocalSource; autoplay was enabled
                // above.
                val uriSource = UrlSource().apply { setUri(courseUrl) }
                playerView?.setLocalSource(uriSource)
            }

            PlayerTypeEnum.AUDIO_PLAYER -> {
                // The audio path prepares the media player with the URL and shows the detail
                // title, or an empty title when no detail has arrived yet.
                audioPlayerView = mViewDataBinding.audioView
                audioPlayerView?.run {
                    initMediaPlayer(courseUrl)
                }
                audioPlayerView?.setTitle(courseDetail?.title ?: "")
                audioPlayerView?.run {
                    // Only states 3, 4, 5 and 88 are handled. States 3 and 88 fall through to
                    // startCourseReport, while 4 and 5 return before it.
                    onPlayStateChangeListener = (object : AudioPlayerView.OnPlayStateChangeListener {
                        override fun onPlayStateChanged(playState: Int) {
                            when (playState) {
                                // Resets the report state, including isFirstReport, then starts
                                // the timer below.
                                3 -> onAudioPlayStarted()
                                4 -> {
                                    // Saves the stop time and sends the last report without
                                    // restarting the timer.
                                    stopStudyRecord(this@VideoPlayActivity)
                                    return
                                }
                                5 -> {
                                    // saveStopTime runs before playbackFinished becomes true; the
                                    // other way round, its guard would return early and the last
                                    // report would be lost.
                                    pauseStudyRecord(this@VideoPlayActivity)
                                    playbackFinished = true
                                    return
                                }
                                88 -> {
                                    // Restarts the window and zeroes the position but keeps
                                    // isFirstReport as it was, then starts the timer below.
                                    playbackFinished = false
                                    currentPositionSec = 0
                                    startPlayTime = DateUtil.dateStr4(Date())
                                }
                                else -> return  // 其他状态不需要记录学习时间
                            }
                            startCourseReport()
                        }
                    })
                }
            }
            else -> {}
        }
    }

    override fun initEvent() {
        // The left icon closes the page; the right text shares the detail's share content and does
        // nothing when the detail or its share is null.
        setTitleBarClickListener(titleBar) { action ->
            when (action) {
                CommonTitleBar.leftImageEventCode -> finish()
                CommonTitleBar.rightTextEventCode -> {
                    courseDetail?.share?.let { share ->
                        showShareDialog(
                            ShareContentBean(
                                ShareContentBean.ShareType.WEB_TYPE,
                                null,
                                share.image,
                                null,
                                share.url,
                                share.title,
                                share.description
                            )
                        )
                    }
                }
            }
        }

        // Opens the drawer for picking team members to share the course with.
        MediaSessionCompat.setOnDenyRepeatClickListener(mViewDataBinding.tvShare) {
            showGroupSharePopupView()
        }

        // 详情
        viewModel.courseDetailLiveData.observe(this, Observer<CourseDetailModel> {
            // Handles every detail response, including the one that follows startCourse, so all
            // state set here must be rebuilt for the new course.
            LoadingDialogUtil.dismiss()
            courseDetail = it
            it?.let { item ->
                if (item.is_share == 0) titleBar.hideRightText() else titleBar.showRightText()
                // Favorite selection comes from the server flag; the count is stored and rendered
                // unchanged by adding 0.
                mViewDataBinding.tvCollectNumber.isSelected = item.is_favorite
                mViewDataBinding.tvVisitNumber.text = NumberFormatHelper.formatCount(item.views)
                favoriteCount = item.favorite_num
                updateFavoriteCount(0)
                // Audio courses (content_type 2) show a fixed label instead of the course title.
                mViewDataBinding.tvTitle.text = if (item.content_type == 2) "音频简介" else item.title
                mViewDataBinding.tvDescription.text = if (TextUtils.isEmpty(item.description)) "暂无课程简介" else item.description
                mViewDataBinding.tvTime.text = DateUtil.normalizeDate(item.publish_at)

                // 打卡时间
                val checkTime: String = item.check_in ?: ""
                // Cleared first so a trigger left over from the previous course never fires for
                // this one.
                clockInPending = false
                // No check-in time, or 00:00:00, hides the icon. If the user has already checked
                // in, the done icon is shown. Otherwise the icon stays hidden and the position
                // listener watches for clockInTimeSec.
                if (TextUtils.isEmpty(checkTime) || TextUtils.equals("00:00:00", checkTime)) {
                    mViewDataBinding.ivClockIn.visibility = View.GONE
                } else {
                    if (item.is_check_in) {
                        mViewDataBinding.ivClockIn.visibility = View.VISIBLE
                        mViewDataBinding.ivClockIn.setImageResource(R.drawable.cloud_clocked_in_ic)
                    } else {
                        mViewDataBinding.ivClockIn.visibility = View.GONE
                        clockInPending = true
                        clockInTimeSec = DateUtil.parseTimeToSeconds(checkTime)
                    }
                }

                // 播放内容
                courseDetail?.let { detail ->
                    when (detail.content_type) {
                        1 -> {
                            // Video content: the first detail configures the player; later ones
                            // rebuild the cache config and swap the source on the existing player.
                            playerType = PlayerTypeEnum.VIDEO_PLAYER
                            updatePlayerLayout()
                            if (!videoInitialized) {
                                initPlayer(detail.content)
                            } else {
                                val url = detail.content
                                playerView?.let { player ->
                                    // 本地缓存文件
                                    val cacheConfig = CacheConfig()
                                    val cacheFilePath = StringBuilder()
                                    // Picks the cache directory: on Android Q and later <external
                                    // files dir>/Media/, before that <external
                                    // storage>/DCIM/Camera/.
                                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                                        cacheFilePath.append(getExternalFilesDir(""))
                                            .append(File.separator)
                                            .append("Media")
                                            .append(File.separator)
                                    } else {
                                        cacheFilePath.append(Environment.getExternalStorageDirectory())
                                            .append(File.separator)
                                            .append("DCIM").append(File.separator)
                                            .append("Camera").append(File.separator)
                                    }
                                    val file = File(cacheFilePath.toString())
                                    if (!file.exists()) {
                                        // The directory is created before the file name is
                                        // appended, so the player's cache file has an existing
                                        // parent.
                                        file.mkdirs()
                                    }
                                    cacheFilePath.append(GlobalPlayerConfig.cacheFileName)
                                    // Written back into the global config, so other readers of
                                    // PlayCacheConfig.dir also see the new path.
                                    GlobalPlayerConfig.PlayCacheConfig.dir = cacheFilePath.toString()
                                    cacheConfig.mEnable = GlobalPlayerConfig.PlayCacheConfig.enableCache
                                    cacheConfig.mDir = GlobalPlayerConfig.PlayCacheConfig.dir
                                    cacheConfig.mMaxDurationS = GlobalPlayerConfig.PlayCacheConfig.maxDurationS
                                    cacheConfig.mMaxSizeMB = GlobalPlayerConfig.PlayCacheConfig.maxSizeMB
                                    playerView!!.setCacheConfig(cacheConfig)

                                    val uriSource = UrlSource().apply { setUri(url) }
                                    player.setLocalSource(uriSource)
                                }
                            }
                            // Puts the course title into the player's control bar.
                            playerView?.run { controlView!!.titleView!!.text = detail.title }
                        }
                        2 -> {
                            // Audio content runs initPlayer on every detail, so the audio view is
                            // prepared again for each course.
                            playerType = PlayerTypeEnum.AUDIO_PLAYER
                            updatePlayerLayout()
                            initPlayer(detail.content)
                        }
                        else -> {
                            // Other content types are handed to CourseHelper, and this page
                            // closes.
                            CourseHelper.openCourseContent(mContext, detail)
                            finish()
                        }
                    }
                }

                // 推荐课程
                viewModel.doGetCourseRecommend(item.cat_id)
            }
        })

        // Any state emission closes the loading dialog, which covers request failures that never
        // reach the data observers.
        viewModel.stateLiveData.observe(this, Observer<State> {
            LoadingDialogUtil.dismiss()
        })

        // 推荐课程
        viewModel.courseRecommendLiveData.observe(this, Observer<CourseRecommendRespModel> {
            // Replaces the recommendation list with the response, treating a null list as empty,
            // then rebuilds the adapter items; tapping an item switches to that course.
            it?.let { model ->
                recommendCourses.clear()
                recommendCourses.addAll(model.list ?: emptyList())
                dslAdapter?.resetData(emptyList())
                dslAdapter?.render {
                    recommendCourses.forEach { course ->
                        dslItem(CommonRecCourseAdapterItem()) {
                            this.context = mContext
                            courseModel = course
                            itemBindOverride = { itemHolder, _, _, _ ->
                                itemHolder.clickItem { startCourse(course) }
                            }
                        }
                    }
                }
            }
        })

        // 收藏
        MediaSessionCompat.setOnDenyRepeatClickListener(mViewDataBinding.tvCollectNumber) {
            // The icon toggles at once on tap; the count changes only when the server response
            // arrives below.
            if (!FastClickUtil.isFastClick()) {
                mViewDataBinding.tvCollectNumber.isSelected = !mViewDataBinding.tvCollectNumber.isSelected
                viewModel.doCollection(courseId, 2)
            }
        }
        // The server's is_favorite maps to +1 or -1 on the stored count.
        viewModel.collectionLiveData.observe(this, Observer<CommonCollectionModel> {
            it?.let { model ->
                updateFavoriteState(if (model.is_favorite) 1 else -1)
            }
        })

        // 成员列表
        viewModel.memberListLiveData.observe(this, Observer<CommonRespModel<MemberModel>> {
            // Appends each response to the list without clearing it first.
            it?.let { model -> groupMembers.addAll(model.list ?: emptyList()) }
        })

        // 分享
        viewModel.courseShareLiveData.observe(this, Observer<Any> {
            // Confirms the share and closes the loading dialog that showGroupSharePopupView
            // opened.
            ToastUtils.show("已分享给成员")
            LoadingDialogUtil.dismiss()
        })

        // 打卡结果
        viewModel.clockInResultLiveData.observe(this, Observer<CommonNullRespModel> {
            // On a check-in result, shows the done icon and posts a MessageEvent with code 2000
            // through EventBusHelper.
            LoadingDialogUtil.dismiss()
            ToastUtils.show("打卡成功")
            mViewDataBinding.ivClockIn.visibility = View.VISIBLE
            mViewDataBinding.ivClockIn.setImageResource(R.drawable.cloud_clocked_in_ic)
            EventBusHelper.post(MessageEvent("", 2000))
        })
    }

    /**
     * Switches playback to another course, ignoring taps that FastClickUtil treats as too fast.
     */
    private fun startCourse(model: CourseModel) {
        if (!FastClickUtil.isFastClick()) {
            if (playerType == PlayerTypeEnum.VIDEO_PLAYER) {
                playerView?.stopPlayer()
            } else {
                audioPlayerView?.stopPlay()
            }
            // Runs before courseId changes and before playbackFinished is set, so the final report
            // still goes out under the old course.
            saveStopTime()
            playbackFinished = true
            // resetPlayState sets playbackFinished back to false and sets a start time, but the
            // next line clears startPlayTime again until a player callback sets it.
            resetPlayState()
            startPlayTime = ""
            stopPlayTime = ""
            showLoading()
            courseId = model.id ?: ""
            viewModel.doGetCourseDetail(courseId)
        }
    }

    /**
     * Replaces any running report task with one that fires every 30 seconds, starting 30 seconds
     * from now.
     */
    private fun startCourseReport() {
        reportTask?.cancel()
        // The timer task runs on the timer's thread, so the report is posted back to the UI thread
        // where the views and players are read.
        reportTask = timerTask { runOnUiThread { reportStudyProgress() } }
        try {
            // java.util.Timer.schedule throws IllegalStateException when the timer or task was
            // cancelled; here that is printed and no reports are scheduled.
            reportTimer.schedule(reportTask!!, 1000L * 30, 1000L * 30)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Forwards the prepared event to onPlayerPrepared only while the activity is still reachable
     * through the weak reference.
     */
    class MyPrepareListener(activityWeakReference: WeakReference<VideoPlayActivity>) : IPlayer.OnPreparedListener {
        var activityRef: WeakReference<VideoPlayActivity>

        init {
            activityRef = activityWeakReference
        }

        override fun onPrepared() {
            val activity = activityRef.get()
            activity?.onPlayerPrepared(activity)
        }
    }

    /**
     * A prepared player starts a fresh reporting window with isFirstReport true and starts the
     * 30-second timer.
     */
    private fun onPlayerPrepared(activity: VideoPlayActivity) {
        Log.e("tag", "---------------------准备播放")
        playerView?.mediaInfo?.run {
            val videoId = videoId
        }
        activity.resetPlayState()
        activity.startCourseReport()
    }

    /**
     * Forwards network loss and reconnect events; both handlers in the activity are empty.
     */
    class MyNetConnectedListener(weakReference: WeakReference<VideoPlayActivity>) : AliyunVodPlayerView.NetConnectedListener {
        var activityRef: WeakReference<VideoPlayActivity>

        init {
            activityRef = weakReference
        }

        override fun onNetUnavailableEvent() {
            val activity = activityRef.get()
            activity?.onNetUnavailable(activity)
        }

        override fun onNetConnected(isReconnect: Boolean) {
            val activity = activityRef.get()
            activity?.onNetConnectedChanged(activity, isReconnect)
        }
    }

    private fun onNetUnavailable(activity: VideoPlayActivity) {}

    private fun onNetConnectedChanged(activity: VideoPlayActivity, z: Boolean) {}

    /**
     * Forwards the completion event to onPlayCompletion.
     */
    class MyCompletionListener(activityWeakReference: WeakReference<VideoPlayActivity>) : IPlayer.OnCompletionListener {
        var activityRef: WeakReference<VideoPlayActivity>

        init {
            activityRef = activityWeakReference
        }

        override fun onCompletion() {
            val activity = activityRef.get()
            activity?.onPlayCompletion(activity)
        }
    }

    /**
     * Closes any open track dialog, sends the last report, and then blocks further stop reports by
     * setting playbackFinished.
     */
    private fun onPlayCompletion(activity: VideoPlayActivity) {
        Log.e("tag", "---------------------播放结束")
        showMoreDialog?.takeIf { it.isShowing }?.dismiss()
        activity.saveStopTime()
        activity.playbackFinished = true
    }

    /**
     * Forwards the first rendered frame; the activity handler does nothing with it.
     */
    class MyFrameInfoListener(activityWeakReference: WeakReference<VideoPlayActivity>) : IPlayer.OnRenderingStartListener {
        var activityRef: WeakReference<VideoPlayActivity>

        init {
            activityRef = activityWeakReference
        }

        override fun onRenderingStart() {
            val activity = activityRef.get()
            activity?.onRenderingStarted(activity)
        }
    }

    private fun onRenderingStarted(activity: VideoPlayActivity) {}

    /**
     * Forwards the stop event, and the handler only writes a log line.
     */
    class MyStoppedListener(activityWeakReference: WeakReference<VideoPlayActivity>) : OnStoppedListener {
        var activityRef: WeakReference<VideoPlayActivity>

        init {
            activityRef = activityWeakReference
        }

        override fun onStop() {
            val activity = activityRef.get()
            activity?.onPlayerStopped(activity)
        }
    }

    private fun onPlayerStopped(activity: VideoPlayActivity) {
        Log.e("tag", "---------------------播放结束")
    }

    /**
     * Forwards only changes into Small screen mode; all other modes are dropped here.
     */
    inner class MyOrientationChangeListener(weakReference: WeakReference<VideoPlayActivity>) : AliyunVodPlayerView.OnOrientationChangeListener {
        var activityRef: WeakReference<VideoPlayActivity>

        init {
            activityRef = weakReference
        }

        override fun orientationChange(from: Boolean, mode: AliyunScreenMode) {
            val activity = activityRef.get()
            if (activity != null && mode === AliyunScreenMode.Small) {
                activity.onScreenModeChanged(activity, from, mode)
            }
        }
    }

    /**
     * Closes the track dialog when the player returns to small mode.
     */
    private fun onScreenModeChanged(activity: VideoPlayActivity, z: Boolean, mode: AliyunScreenMode) {
        if (mode === AliyunScreenMode.Small) {
            showMoreDialog?.dismiss()
        }
    }

    /**
     * Builds a new dialog listing the available definition tracks and marks the player's current
     * VOD track.
     */
    private fun onDefinitionClick(activity: VideoPlayActivity, trackInfoList: List<TrackInfo>) {
        showMoreDialog = AlivcShowMoreDialog(this)
        val trackInfoView = TrackInfoView(this)
        trackInfoView.setTrackInfoLists(trackInfoList)
        val currentTrackInfo: TrackInfo? = playerView!!.aliyunRenderView?.aliyunPlayer?.currentTrack(TrackInfo.Type.TYPE_VOD)
        trackInfoView.setCurrentTrackInfo(currentTrackInfo)
        showMoreDialog?.setContentView(trackInfoView)
        showMoreDialog?.show()
        // Selecting an entry switches the player to that track's index, provided the player and
        // its render view still exist.
        trackInfoView.setOnDefinitionChangedListener { trackInfo ->
            if (getVideoPlayerView(this) != null) {
                val view = playerView!!
                if (view.aliyunRenderView != null) {
                    val index = trackInfo.index
                    view.aliyunRenderView!!.aliyunPlayer?.selectTrack(index)
                }
            }
        }
    }

    /**
     * Forwards the time-expired error; the handler is empty.
     */
    class MyOnTimeExpiredErrorListener(weakReference: WeakReference<VideoPlayActivity>) : AliyunVodPlayerView.OnTimeExpiredErrorListener {
        var activityRef: WeakReference<VideoPlayActivity>

        init {
            activityRef = weakReference
        }

        override fun onTimeExpiredError() {
            val activity = activityRef.get()
            activity?.onTimeExpired(activity)
        }
    }

    private fun onTimeExpired(activity: VideoPlayActivity?) {}

    class MyOnFinishListener : AliyunVodPlayerView.OnFinishListener

    /**
     * Forwards play button clicks; the handler ignores them.
     */
    class MyPlayStateBtnClickListener(weakReference: WeakReference<VideoPlayActivity>) : AliyunVodPlayerView.OnPlayStateBtnClickListener {
        var activityRef: WeakReference<VideoPlayActivity>

        init {
            activityRef = weakReference
        }

        override fun onPlayBtnClick(playerState: Int) {
            val activity = activityRef.get()
            activity?.onPlayStateButtonClicked(activity, playerState)
        }
    }

    private fun onPlayStateButtonClicked(activity: VideoPlayActivity?, i: Int) {}

    /**
     * Forwards seek completion; the handler is empty.
     */
    class MySeekCompleteListener(weakReference: WeakReference<VideoPlayActivity>) : IPlayer.OnSeekCompleteListener {
        var activityRef: WeakReference<VideoPlayActivity>

        init {
            activityRef = weakReference
        }

        override fun onSeekComplete() {
            val activity = activityRef.get()
            activity?.onSeekComplete2(activity)
        }
    }

    private fun onSeekComplete2(activity: VideoPlayActivity?) {}

    /**
     * Forwards the seek start position; the handler is empty.
     */
    class MySeekStartListener(weakReference: WeakReference<VideoPlayActivity>) : AliyunVodPlayerView.OnSeekStartListener {
        var activityRef: WeakReference<VideoPlayActivity>

        init {
            activityRef = weakReference
        }

        override fun onSeekStart(position: Int) {
            val activity = activityRef.get()
            activity?.onSeekStart(activity, position)
        }
    }

    private fun onSeekStart(activity: VideoPlayActivity?, i: Int) {}

    class MyOnErrorListener : IPlayer.OnErrorListener {
        override fun onError(errorInfo: com.aliyun.player.bean.ErrorInfo) {
            throw NullPointerException()
        }
    }

    /**
     * Only retry and finish carry behaviour; the other tip callbacks are empty.
     */
    inner class MyOnTipClickListener(weakReference: WeakReference<VideoPlayActivity>) : TipsView.OnTipClickListener {
        var activityRef: WeakReference<VideoPlayActivity>

        init {
            activityRef = weakReference
        }

        override fun onContinuePlay() {}

        override fun onStopPlay() {}

        override fun onRetryPlay(code: Int) {
            val activity = activityRef.get()
            if (activity != null) {
                // A loading timeout retries through getVideoPlayerView and every other code
                // through retryPlayback; both end in playerView.retryPlay.
                if (code == ErrorCode.ERROR_LOADING_TIMEOUT.value) {
                    val aliyunVodPlayerView = getVideoPlayerView(activity)
                    aliyunVodPlayerView?.retryPlay()
                } else {
                    retryPlayback(activity)
                }
            }
        }

        /**
         * Closes the page when the tips view asks to finish.
         */
        override fun onFinish() {
            val activity = activityRef.get()
            activity?.finish()
        }

        override fun onReplay() {}

        override fun onShowCacheList() {}

        override fun onDismiss() {}
    }

    /**
     * The back button on the tips view closes the page.
     */
    class MyOnTipsViewBackClickListener(weakReference: WeakReference<VideoPlayActivity>) : OnTipsViewBackClickListener {
        var activityRef: WeakReference<VideoPlayActivity>

        init {
            activityRef = weakReference
        }

        override fun onBackClick() {
            val activity = activityRef.get()
            activity?.finishActivity(activity)
        }
    }

    private fun finishActivity(activity: VideoPlayActivity) {
        activity.finish()
    }

    private fun retryPlayback(activity: VideoPlayActivity) {
        activity.playerView?.retryPlay()
    }

    /**
     * Applies a brightness change, on a 0..100 scale, to both the window and the player view.
     */
    inner class MyOnScreenBrightnessListener(weakReference: WeakReference<VideoPlayActivity>) : AliyunVodPlayerView.OnScreenBrightnessListener {
        var activityRef: WeakReference<VideoPlayActivity>

        init {
            activityRef = weakReference
        }

        override fun onScreenBrightness(i: Int) {
            val activity: VideoPlayActivity? = activityRef.get()
            if (activity != null) {
                applyScreenBrightness(activity, i)
                activity.playerView?.setScreenBrightness(i)
            }
        }
    }

    private fun applyScreenBrightness(activity: VideoPlayActivity, i: Int) {
        val window = activity.window
        val attributes = window.attributes
        // Window brightness is a 0..1 float, so 50 becomes 0.5f and 100 becomes 1.0f.
        attributes.screenBrightness = i / 100.0f
        window.attributes = attributes
    }

    /**
     * Only the definition list opens a dialog; the audio, bitrate and subtitle callbacks do
     * nothing.
     */
    class MyOnTrackInfoClickListener(weakReference: WeakReference<VideoPlayActivity>) : ControlView.OnTrackInfoClickListener {
        var activityRef: WeakReference<VideoPlayActivity>

        init {
            activityRef = weakReference
        }

        override fun onAudioTrackInfo(trackInfoList: List<TrackInfo>) {
            val activity = activityRef.get()
            activity?.onAudioTrackSelected(activity, trackInfoList)
        }

        override fun onDefinitionTrackInfo(trackInfoList: List<TrackInfo>) {
            val activity = activityRef.get()
            activity?.onDefinitionClick(activity, trackInfoList)
        }

        override fun onBitrateTrackInfo(trackInfoList: List<TrackInfo>) {}

        override fun onSubtitleTrackInfo(trackInfoList: List<TrackInfo>) {}
    }

    private fun onAudioTrackSelected(activity: VideoPlayActivity, list: List<TrackInfo>) {}

    /**
     * Returns the activity's video player view, or null before initPlayer has set it.
     */
    private fun getVideoPlayerView(activity: VideoPlayActivity): AliyunVodPlayerView? {
        return activity.playerView
    }

    /**
     * Closes the current reporting window through saveStopTime.
     */
    private fun stopStudyRecord(activity: VideoPlayActivity?) {
        saveStopTime()
    }

    /**
     * 上传观看记录
     */
    private fun reportStudyProgress() {
        // Computes the current position, then reports the window from startPlayTime to now and
        // opens the next window. Any exception is printed and that report is skipped.
        try {
            // The video position is in milliseconds and is truncated to seconds: 95800 becomes 95.
            if (playerType == PlayerTypeEnum.VIDEO_PLAYER) {
                playerView?.let { playerView ->
                    currentPositionSec = (playerView.currentPosition / 1000).toInt()
                    stopPlayTime = DateUtil.dateStr4(Date())
                }
            } else {
                stopPlayTime = DateUtil.dateStr4(Date())
                // The audio position is used as returned, and 0 is used when there is no audio
                // view.
                currentPositionSec = audioPlayerView?.audioCurrentPosition ?: 0
            }

            // No report is sent before playback has passed second 1.
            if (currentPositionSec <= 0) return

            TextUtils.isEmpty("startPlayTime=$startPlayTime, stopPlayTime=$stopPlayTime")

            val startMillis = DateUtil.parseDateTime(startPlayTime)
            val endMillis = DateUtil.parseDateTime(stopPlayTime)
            val duration = endMillis - startMillis
            // Windows of zero or negative length are skipped, such as a start and stop stamped in
            // the same second by dateStr4.
            if (duration <= 0) return

            // Sends the window bounds, the position as formatted by DateUtil.formatDurationLong,
            // and whether this is the first report.
            viewModel.doCourseReport(
                courseId,
                startPlayTime,
                stopPlayTime,
                DateUtil.formatDurationLong(currentPositionSec.toLong()),
                isFirstReport
            )

            if (isFirstReport) {
                isFirstReport = false
            }

            // The next window starts where this one ended, so consecutive reports do not overlap.
            startPlayTime = DateUtil.dateStr4(Date())
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * 停止学习记录
     */
    private fun saveStopTime() {
        // Once playbackFinished is set, nothing more is reported until resetPlayState clears the
        // flag.
        if (playbackFinished) {
            return
        }
        stopPlayTime = DateUtil.dateStr4(Date())
        // Stops the repeating timer before sending the final report, so the window isn't reported
        // twice.
        reportTask?.cancel()
        reportStudyProgress()
    }

    /**
     * Also ends the window through saveStopTime.
     */
    private fun pauseStudyRecord(activity: VideoPlayActivity?) {
        saveStopTime()
    }

    /**
     * Starts a fresh reporting window when audio starts playing.
     */
    private fun onAudioPlayStarted() {
        resetPlayState()
    }

    /**
     * 重置学习记录相关状态
     */
    private fun resetPlayState() {
        // Starts a new reporting session: the next report is marked first, completion is cleared
        // and the window starts now.
        isFirstReport = true
        playbackFinished = false
        currentPositionSec = 0
        startPlayTime = DateUtil.dateStr4(Date())
    }

    /**
     * 收藏
     */
    private fun updateFavoriteCount(i: Int) {
        // Adds i to the count. Counts above 10000 are shown in units of 万 with integer division,
        // so 25000 shows 2万 and 19999 shows 1万, while exactly 10000 shows 10000.
        favoriteCount += i
        if (favoriteCount > 10000) {
            val count = favoriteCount / 10000
            mViewDataBinding.tvCollectNumber.text = "${count}万"
        } else {
            // A negative result is clamped to 0 only in this branch.
            if (favoriteCount < 0) {
                favoriteCount = 0
            }
            mViewDataBinding.tvCollectNumber.text = favoriteCount.toString()
        }
    }

    private fun updateFavoriteState(i: Int) {
        // Applies the server-reported favorite change to the count.
        updateFavoriteCount(i)
    }

    /**
     * 显示小组成员分享弹窗
     */
    private fun showGroupSharePopupView() {
        // The drawer is created once and reused on later opens.
        if (drawerPopupView == null) {
            drawerPopupView = CustomDrawerPopupView(mContext)
        }
        XPopup.Builder(mContext).apply {
            popupPosition(PopupPosition.Right)
            hasShadowBg(false)
            asCustom(drawerPopupView).show()
        }
        drawerPopupView?.run {
            // Copies the loaded members into the drawer each time it opens, so members that
            // arrived later appear too.
            val list = groupMembers
            members.clear()
            if (list != null) {
                members.addAll(list)
            }
        }
        drawerPopupView?.setOnButtonClickListener { selectMembers ->
            if (!selectMembers.isNullOrEmpty()) {
                showLoading()
                // Converts each selected member id to a Long; a null or unparsable id becomes 0,
                // so "12" gives 12 and "abc" gives 0.
                val idArray = LongArray(selectMembers.size) { index ->
                    try {
                        selectMembers[index].id?.toLong() ?: 0L
                    } catch (e: Exception) {
                        e.printStackTrace()
                        0L
                    }
                }
                // Shares the current course with the selected ids; an empty selection sends
                // nothing.
                viewModel.doCourseShare(idArray, courseId)
            }
        }
    }

    /**
     * Returns the view for an id from the cache, calling findViewById only on a miss.
     */
    override fun findCachedView(i: Int): View? {
        if (viewCache16 == null) {
            viewCache16 = HashMap()
        }
        var view = viewCache16!![i]
        if (view == null) {
            view = findViewById(i)
            // A null lookup result is stored as well, and because a null entry counts as a miss,
            // it is looked up again on the next call.
            viewCache16!![i] = view
        }
        return view
    }

    companion object
}
