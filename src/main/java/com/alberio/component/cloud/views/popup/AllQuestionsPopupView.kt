/*
 * A bottom popup that shows test questions in a six-column grid. Tapping a cell dismisses the
 * popup and posts a MessageEvent through EventBusHelper. The questions list is the shared state:
 * setNewList replaces it, and onCreate renders whatever it holds into a fresh DslAdapter. Because
 * the adapter is only created in onCreate, a call to setNewList before that point only stores the
 * list, and the list appears once onCreate runs.
 */
package com.alberio.component.cloud.views.popup

import android.content.Context
import android.support.v4.media.session.MediaSessionCompat
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.GridLayoutManager
import com.angcyo.dsladapter.DslAdapter
import com.alberio.common.eventbus.MessageEvent
import com.alberio.common.helper.EventBusHelper
import com.alberio.component.cloud.R
import com.alberio.component.cloud.adapter.examination.AllQuestionAdapterItem
import com.alberio.component.cloud.databinding.CloudAllQuestionsPopupLayoutBinding
import com.alberio.component.cloud.model.TestQuestionModel
import com.lxj.xpopup.core.BottomPopupView
import com.lxj.xpopup.util.XPopupUtils

class AllQuestionsPopupView(context: Context) : BottomPopupView(context) {
    private var binding: CloudAllQuestionsPopupLayoutBinding? = null
    private var adapter: DslAdapter? = null
    private val questions = mutableListOf<TestQuestionModel>()
    private val context: Context = context

    override fun initPopupContent() {
        super.initPopupContent()
        val contentView = popupContentView as ViewGroup
        // Deferring with post lets the content view be sized after layout. It uses popupMaxWidth
        // and the inherited maxHeight.
        contentView.post { XPopupUtils.applyPopupSize(contentView, popupMaxWidth, maxHeight, null) }
    }

    override fun onCreate() {
        try {
            // The binding is taken from the first child of t. If binding fails, the exception is
            // printed and binding stays null, so every later binding?. step quietly does nothing.
            binding = DataBindingUtil.bind<CloudAllQuestionsPopupLayoutBinding>(t.getChildAt(0)) as CloudAllQuestionsPopupLayoutBinding?
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // Half the value from XPopupUtils.getWindowHeight, truncated. For example, 1920 gives 960.
        var height = (XPopupUtils.getWindowHeight(getContext()) * .5f).toInt()
        binding?.popupLayout?.layoutParams?.height = height
        // 设置默认的适配器
        adapter = DslAdapter()
        // Six columns means, for example, that 14 questions fill two full rows plus a third row of
        // 2.
        binding?.questionsList?.layoutManager = GridLayoutManager(context, 6)
        binding?.questionsList?.adapter = adapter
        binding?.titleView?.let {
            MediaSessionCompat.setOnDenyRepeatClickListener(it) {
                dismiss()
            }
        }

        // Clearing before rendering keeps items from stacking up if onCreate renders again over an
        // adapter that already has items.
        adapter?.clearItems()
        adapter?.let {
            MediaSessionCompat.render(it) {
                questions.forEachIndexed { index, questionModel ->
                    MediaSessionCompat.dslItem(this, AllQuestionAdapterItem()) {
                        // Each cell receives the popup's context and its question. On tap, it
                        // dismisses the popup and posts the question's index in questions together
                        // with 2003.
                        context = this@AllQuestionsPopupView.context
                        question = questionModel
                        itemClick = {
                            this@AllQuestionsPopupView.dismiss()
                            EventBusHelper.post(MessageEvent(index, 2003))
                        }
                    }
                }
            }
        }
    }


    override fun getImplLayoutId(): Int {
        return R.layout.cloud_all_questions_popup_layout
    }

    /**
     * Both the stored list and the adapter items are cleared first, so a null or empty list leaves
     * the popup empty rather than showing stale questions.
     */
    fun setNewList(list: List<TestQuestionModel>?) {
        questions.clear()
        adapter?.clearItems()
        if (list == null || list.isEmpty()) {
            return
        }
        questions.addAll(list)
        adapter?.let {
            MediaSessionCompat.render(it) {
                questions.forEachIndexed { index, entity ->
                    MediaSessionCompat.dslItem(this, AllQuestionAdapterItem()) {
                        context = this@AllQuestionsPopupView.context
                        question = entity
                        itemClick = {
                            this@AllQuestionsPopupView.dismiss()
                            EventBusHelper.post(MessageEvent(index, 2003))
                        }
                    }
                }
            }
        }
    }


    /**
     * A maxHeight of 0 falls back to half the window height, truncated; for example, 1281 gives
     * 640.
     */
    private val popupMaxHeight: Int
        get() = if (maxHeight == 0) (XPopupUtils.getWindowHeight(getContext()) * 0.5f).toInt() else maxHeight
    /**
     * A maxWidth of 0 counts as unset and falls back to XPopupUtils.getWindowWidth.
     */
    private val popupMaxWidth: Int
        get() {
            val maxWidth = popupInfo.maxWidth
            return if (maxWidth == 0) XPopupUtils.getWindowWidth(getContext()) else maxWidth
        }

}
