/*
 * Runs a timed exam screen that loads the questions for an exam id, shows one question at a time
 * with its options in a RecyclerView, and sends each selection to the server as soon as it
 * changes. initView asks ExamViewModel for the questions, and the answerRespModelLiveData observer
 * then stores the answer record id, starts the countdown and fills topicList. showCurrentQuestion
 * renders topicList[questionIndex]. The selector observer turns the picked options into an answer
 * string for doSubmitAnswer. Submitting, the timer running out or a confirmed exit all go through
 * submitExam, whose result comes back on submitExamModelLiveData and is handled by
 * handleFinishExamResult.
 */
package com.alberio.component.cloud.ui.examination

import com.alberio.common.views.ButtonBgUi
import android.os.Bundle
import android.support.v4.media.session.MediaSessionCompat
import android.view.KeyEvent
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import com.angcyo.dsladapter.DslAdapter
import com.angcyo.dsladapter.DslAdapterItem
import com.angcyo.dsladapter.ItemSelectorHelper
import com.angcyo.dsladapter.OnItemSelectorListener
import com.angcyo.dsladapter.SelectorParams
import com.alberio.base.activity.BaseVmActivity.PageState
import com.alberio.base.manager.AppManager
import com.alberio.base.utils.LoadingDialogUtil
import com.alberio.common.base.BaseCommonVmDbActivity
import com.alberio.common.eventbus.MessageEvent
import com.alberio.common.helper.EventBusHelper
import com.alberio.common.views.timer.NewTimeCount
import com.alberio.component.cloud.R
import com.alberio.component.cloud.adapter.examination.AnswerOptionAdapterItem
import com.alberio.component.cloud.databinding.CloudActivityStartTestBinding
import com.alberio.component.cloud.model.AnswerOptionModel
import com.alberio.component.cloud.model.AnswerRespModel
import com.alberio.component.cloud.model.ExamScoreModel
import com.alberio.component.cloud.model.TestQuestionModel
import com.alberio.component.cloud.viewmodel.ExamViewModel
import com.alberio.component.cloud.views.popup.AllQuestionsPopupView
import com.angcyo.dsladapter.toSelectOption
import com.hjq.toast.ToastUtils
import com.lxj.xpopup.XPopup
import com.xuexiang.xutil.display.DensityUtils
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class AnswerActivity : BaseCommonVmDbActivity<ExamViewModel, CloudActivityStartTestBinding>() {

    /**
     * 当前题目下标
     */
    private var questionIndex = 0

    /**
     * 学员考试试题-总题目数量
     */
    private var questionCount = 0

    /**
     * 倒计时
     */
    private var countTimer: NewTimeCount? = null

    /**
     * 当前展示的试题
     */
    private var currentQuestion: TestQuestionModel? = null

    /**
     * 所有答题卡Popup
     */
    private var allQuestionsPopup: AllQuestionsPopupView? = null

    /**
     * 响应model
     */
    private var answerResp: AnswerRespModel? = null

    /**
     * 是否是强制提交
     * 如果是强制提交的话，在收到交卷成功之后关闭当前页面
     */
    private var forceSubmit = false

    /**
     * 考试的记录id
     */
    private var answerId: String? = null
    /**
     * Every selector index the adapter reports is an item position, and showCurrentQuestion adds
     * exactly one item per option in order, so position i always means optionList[i].
     */
    private val adapter = DslAdapter()

    /**
     * Replaced as a whole each time an exam response arrives; questionIndex and questionCount both
     * refer to this list.
     */
    private val topicList = mutableListOf<TestQuestionModel>()
    /**
     * Holds the current question's options in the same order as the adapter items, and is rebuilt
     * together with them in showCurrentQuestion.
     */
    private val optionList = mutableListOf<AnswerOptionModel>()
    /**
     * Rebuilt from scratch on every selector change, so it only ever reflects the current
     * selection.
     */
    private val selectedOptions = mutableListOf<AnswerOptionModel>()

    /**
     * 上个页面传递过来的考试id
     */
    private var examId: String? = ""
    /**
     * Collected while items are rendered, then reselected once rendering is done, so a question
     * the user already answered shows its earlier choice again.
     */
    private val selectedItems = mutableListOf<DslAdapterItem>()
    /**
     * Registers this screen with EventBus so onMessageEvent receives answer-card jumps, reads the
     * exam id passed in the intent and connects the option list to the adapter's selector.
     */
    override fun initParams(bundle: Bundle?) {
        EventBusHelper.register(this)
        initStatusBar()
        titleBar.isVisible = false
        examId = intent.getStringExtra("extra_exam_id")

        mViewDataBinding.rvList.layoutManager = LinearLayoutManager(contextActivity)
        mViewDataBinding.rvList.adapter = adapter
        // Fires on every selection change. It maps the selected positions to options, stores the
        // joined labels on the current question and submits them right away, using answerId from
        // the loaded exam record.
        adapter.itemSelectorHelper.observer(object : OnItemSelectorListener {
            override fun onSelectorItemChange(
                selectorItems: MutableList<DslAdapterItem>,
                selectorIndexList: MutableList<Int>,
                isSelected: Boolean,
                params: SelectorParams
            ) {
                super.onSelectorItemChange(selectorItems, selectorIndexList, isSelected, params)
                selectedOptions.clear()
                try {
                    for (index in selectorIndexList) {
                        // Skips negative positions; an exception while reading optionList is
                        // caught, and the options gathered before it are kept.
                        if (index >= 0 && optionList.size >= index) {
                            selectedOptions.add(optionList[index])
                        }
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                if (currentQuestion == null) {
                    return
                }

                // When everything is deselected nothing is sent, and the question keeps its
                // previous userAnswer and isAnswer values.
                if (selectedOptions.isNullOrEmpty()) {
                    return
                }

                // Labels are joined in selection order with no separator, e.g. selecting the
                // options labeled A and C gives "AC".
                var answer = ""
                selectedOptions.forEach {
                    answer += it.topicLabel
                }
                currentQuestion?.userAnswer = answer
                currentQuestion?.isAnswer = true
                // 请求服务器答题
                try {
                    // answerId stays null until the exam response has arrived; a question without
                    // an id is sent as "".
                    mViewModel.doSubmitAnswer(
                        answer,
                        currentQuestion!!.id ?: "",
                        answerId
                    )
                } catch (e: Exception) {
                    e.printStackTrace()
                }

            }

            override fun onSelectorLimit(selectedCount: Int, maxSelectedCount: Int) {
                super.onSelectorLimit(selectedCount, maxSelectedCount)
            }
        })
        // Only a starting value; showCurrentQuestion sets the mode again for each question.
        adapter.itemSelectorHelper.selectorModel = ItemSelectorHelper.MODEL_MULTI
    }

    override fun onRetry() {

    }

    /**
     * Both hide paths close the loading dialog; this one (on success) leaves the page NORMAL, while
     * dismissLoadingDialog (on an error) sets ERROR.
     */
    override fun hideLoadingDialog() {
        LoadingDialogUtil.hide()
        LoadingDialogUtil.hide()
        setPageState(PageState.NORMAL)
    }

    override fun dismissLoadingDialog() {
        LoadingDialogUtil.hide()
        LoadingDialogUtil.hide()
        setPageState(PageState.ERROR)
    }

    /**
     * 设置当前展示的题目信息
     */
    private fun showCurrentQuestion() {
        // An index at or past the end, including an empty list, leaves whatever question is
        // already on screen.
        if (questionIndex >= topicList.size) {
            return
        }

        currentQuestion = topicList[questionIndex]

        //重置当前选项的状态
        selectedOptions.clear()
        // The items and options are cleared together so that adapter positions and optionList
        // indexes stay aligned for the selector observer.
        adapter.clearItems()
        optionList.clear()

        currentQuestion?.let { current ->
            // 多选题为多选模式，其余为单选模式
            adapter.itemSelectorHelper.selectorModel =
                if (current.topicType == 2) ItemSelectorHelper.MODEL_MULTI else ItemSelectorHelper.MODEL_SINGLE
            var topicTypeStr = ""
            // Type 1 is single choice, type 2 is multiple choice, and any other value is shown as
            // a true/false question.
            when (current.topicType) {
                1 -> topicTypeStr = "[单选题]"
                2 -> topicTypeStr = "[多选题]"
                else -> topicTypeStr = "[判断题]"
            }
            // The score is appended directly, e.g. type 1 with score 5 gives "[单选题]5分".
            topicTypeStr = topicTypeStr + current.score + "分"

            mViewDataBinding.tvPoint.text = topicTypeStr

            // Numbering is 1-based, e.g. index 0 with content "X" shows "1、X".
            mViewDataBinding.tvQuestion.text = StringBuilder()
                .append((questionIndex + 1).toString())
                .append("、").append(current.content).toString()

            mViewDataBinding.tvTotal.text = topicList.size.toString()
        }

        selectedItems.clear()
        currentQuestion?.let { current ->
            current.itemList?.let {
                if (it.isNotEmpty()) {
                    optionList.addAll(it)
                }
            }
        }

        // Adds one AnswerOptionAdapterItem per option in optionList order, and passes each item
        // the stored answer string along with its option.
        MediaSessionCompat.render(adapter) { dslAdapter: DslAdapter ->
            for (answerOption in optionList) {
                MediaSessionCompat.dslItem(dslAdapter, AnswerOptionAdapterItem()) { item: AnswerOptionAdapterItem ->

                    item.selectedLabels = currentQuestion?.userAnswer
                    item.option = answerOption

                    // An item counts as chosen when its label occurs anywhere in the stored
                    // answer, e.g. "AC" marks the A and C items.
                    if (currentQuestion != null && currentQuestion?.userAnswer != null) {
                        if (currentQuestion?.userAnswer!!.contains("${answerOption.topicLabel}")) {
                            selectedItems.add(item)
                        }
                    }

                }
            }
        }

        // Reapplies the saved answer to the freshly built items; for an unanswered question the
        // list is empty.
        adapter.itemSelectorHelper.selector(selectedItems, SelectorParams(null, true.toSelectOption()))
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(messageEvent: MessageEvent?) {
        // Key 2003 carries the question index picked elsewhere. The buttons and index text are
        // refreshed before the question is redrawn, and showCurrentQuestion ignores an index past
        // the end.
        if (messageEvent?.key == 2003) {
            if (messageEvent.message is Int) {
                questionIndex = messageEvent.message as Int
                updateNextButtonText()
                updateLastButton()
                updateIndexText()
                showCurrentQuestion()
            }
        }
    }

    override fun createViewModel(): ExamViewModel = ExamViewModel()

    override fun initView() {
        // The loading state stays up until the question response or an error path hides it.
        showLoading()
        //开始考试
        mViewModel.doGetExamQuestions(examId)
    }

    override fun getLayoutId(): Int = R.layout.cloud_activity_start_test

    private fun showStopTestPopup() {
        // With no questions loaded there is nothing to submit, so the page just closes. Otherwise,
        // after confirmation, forceSubmit makes the result handler close the page, and the timer
        // is cancelled so it cannot fire a second submission.
        if (topicList.isNullOrEmpty()) {
            finish()
        } else {
            MediaSessionCompat.showConfirm(contextActivity, "", "将按当前考卷提交并计分，确认退出本次考试？") {
                forceSubmit = true
                countTimer?.cancel()
                submitExam(this)
            }
        }
    }

    private fun updateIndexText() {
        mViewDataBinding.tvIndex.text = (questionIndex + 1).toString()
    }

    private fun updateLastButton() {
        // On the first question the previous button is drawn in grey; on any later question it is
        // drawn in the common blue.
        if (questionIndex <= 0) {
            ButtonBgUi.applyStyle(
                mViewDataBinding.tvLast,
                ContextCompat.getColor(
                    contextActivity,
                    R.color.colorWhite
                ),
                ContextCompat.getColor(
                    contextActivity,
                    R.color.color_C3C6CB
                ),
                DensityUtils.dp2px(
                    22f
                )
            )
            mViewDataBinding.tvLast.setTextColor(
                ContextCompat.getColor(
                    contextActivity,
                    R.color.color_999990
                )
            )
        } else {
            ButtonBgUi.applyStyle(
                mViewDataBinding.tvLast,
                ContextCompat.getColor(
                    contextActivity,
                    R.color.colorWhite
                ),
                ContextCompat.getColor(
                    contextActivity,
                    R.color.colorCommonBlue
                ),
                DensityUtils.dp2px(
                    22f
                )
            )
            mViewDataBinding.tvLast.setTextColor(
                ContextCompat.getColor(
                    contextActivity,
                    R.color.colorCommonBlue
                )
            )
        }
    }

    /**
     * 更新下一题按钮文本
     */
    private fun updateNextButtonText() {
        // On the last question the button reads submit, otherwise next. For example, with 10
        // questions, index 9 shows "提交"; with 0 questions, index 0 also shows "提交".
        if (questionIndex + 1 >= questionCount) {
            mViewDataBinding.tvNext.text = "提交"
        } else {
            mViewDataBinding.tvNext.text = "下一题"
        }
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // The back key asks for confirmation only once exam data has been received; before that it
        // keeps its default behavior.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (answerResp != null) {
                showStopTestPopup()
                return true
            }
        }
        return super.onKeyDown(keyCode, event)
    }

    override fun observeState() {
        super.observeState()
        // Stores the response even when it is null; a null response leaves the screen as it is and
        // keeps the back key on its default behavior.
        mViewModel.answerRespModelLiveData.observe(this) {
            LoadingDialogUtil.hide()
            answerResp = it
            if (it == null) {
                return@observe
            }
            // answerId 在点击答案时使用
            answerId = it.id
            mViewDataBinding.tvQuestionList.isVisible = true
            mViewDataBinding.llBottom.isVisible = true
            if (it.examTime > 0) {
                // examTime is in seconds and is converted to milliseconds for a timer that ticks
                // once a second, e.g. 1800 becomes 1800000.
                val millis = it.examTime.toLong() * 1000
                // The timer is created only once and then reused; start is called and its finish
                // listener set again on every response that has a positive time.
                if (countTimer == null) {
                    countTimer = NewTimeCount(contextActivity, mViewDataBinding.tvCountDown, millis, 1000)
                }
                countTimer?.start()
                countTimer?.setOnFinishListener {
                    showTimeEndPopup(this)
                }
            }

            // The list is always cleared, but questionCount is only updated and a question only
            // shown when the new list is non-empty.
            topicList.clear()
            if (!it.topicList.isNullOrEmpty()) {
                topicList.addAll(it.topicList)
                questionCount = topicList.size

                showCurrentQuestion()
            }

        }
        // 结束考试
        mViewModel.submitExamModelLiveData.observe(this) {
            LoadingDialogUtil.hide()
            // Called for every emission, including a null result.
            handleFinishExamResult(this, it)
        }
    }

    override fun initData() {
        // The back icon goes straight to the exit confirmation, without the answerResp check that
        // the back key makes.
        MediaSessionCompat.setOnDenyRepeatClickListener(mViewDataBinding.ivBack) {
            onBackPressedAction(this)
        }
        MediaSessionCompat.setOnDenyRepeatClickListener(mViewDataBinding.tvLast) {
            // Going back does nothing on the first question.
            if (questionIndex > 0) {
                questionIndex -= 1
                updateIndexText()
                updateNextButtonText()
                updateLastButton()
                showCurrentQuestion()
            }
        }
        MediaSessionCompat.setOnDenyRepeatClickListener(mViewDataBinding.tvNext) {
            // On the last question this button submits after confirmation; otherwise it moves
            // forward one question. The previous button's style is refreshed in both cases.
            if (questionIndex + 1 >= questionCount) {
                // 点击提交试卷
                MediaSessionCompat.showConfirm(contextActivity, "", "确定提交考试答案？") {
                    countTimer?.cancel()
                    submitExam(this)
                }

            } else {
                questionIndex++
                updateNextButtonText()
                showCurrentQuestion()
                updateIndexText()
            }
            updateLastButton()
        }
        // 切换到答题卡
        MediaSessionCompat.setOnDenyRepeatClickListener(mViewDataBinding.tvQuestionList) {
            // The popup is created once and reused; its list is set again on every open so that
            // answered states are up to date.
            if (allQuestionsPopup == null) {
                allQuestionsPopup = AllQuestionsPopupView(contextActivity)
            }
            allQuestionsPopup?.setNewList(topicList)
            XPopup.Builder(contextActivity)
                .asCustom(allQuestionsPopup)
                .show()
        }
    }

    companion object {
        /**
         * Shows loading and asks the view model to finish this exam record; the result arrives
         * through submitExamModelLiveData.
         */
        private fun submitExam(activity: AnswerActivity) {
            activity.showLoading()
            activity.mViewModel.doFinishExam(activity.answerId)
        }

        private fun handleFinishExamResult(activity: AnswerActivity, examResultModel: ExamScoreModel?) {
            // Event 2004 is posted for every result, including null.
            EventBusHelper.post(MessageEvent("", 2004))

            // A forced exit closes the page after 500 ms whatever the result. A non-null result
            // also shows a toast and, after the same delay, closes the exam list screen, opens the
            // result page with the returned id and finishes.
            if (activity.forceSubmit) {
                activity.mViewDataBinding.tvNext.postDelayed({ activity.finish() }, 500L)
            }
            examResultModel?.let {
                ToastUtils.show("提交成功")
                activity.mViewDataBinding.tvNext.postDelayed({
                    // 关闭考试列表页面
                    val manager = AppManager.getInstance()
                    try {
                        // Only the first SpecialExamListActivity found is finished and removed;
                        // the loop breaks right after removing it from the stack it is walking.
                        for (listActivity in manager.activityStack) {
                            if (listActivity.javaClass == SpecialExamListActivity::class.java) {
                                listActivity.finish()
                                try {
                                    manager.activityStack.remove(listActivity)
                                } catch (e: Exception) {
                                    e.printStackTrace()
                                }
                                break
                            }
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                    TestResultActivity.start(activity.contextActivity, it.id, true)
                    activity.finish()
                }, 500L)
            }
        }

        private fun showTimeEndPopup(activity: AnswerActivity) {
            // When the dialog's action runs, the exam is submitted; the timer has already
            // finished, so there is nothing to cancel.
            MediaSessionCompat.showDialog(activity.contextActivity, "", "时间已到，考试结果将自动提交", false) {
                submitExam(activity)
            }
        }

        /**
         * Shares the exit flow of showStopTestPopup, including closing directly when no questions
         * were loaded.
         */
        private fun onBackPressedAction(activity: AnswerActivity) {
            activity.showStopTestPopup()
        }
    }
}
