/*
 * Shows a notice passed in intent extras: title, time, an optional description and content. The
 * content is shown as plain text or as HTML in a WebView, depending on common_load_html. All
 * extras are read and bound once in initParams, and a usable description also changes the title
 * bar text.
 */
package com.alberio.common.ui

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import com.alberio.base.base.BaseViewModel
import com.alberio.base.views.CommonTitleBar
import com.alberio.common.R
import com.alberio.common.base.BaseCommonVmDbActivity
import com.alberio.common.databinding.ActivityCommonTextBinding

/**
 * 通用文本预览页面
 * 公告
 */
class CommonTextActivity :
    BaseCommonVmDbActivity<BaseViewModel, ActivityCommonTextBinding>() {

    private var title: String = ""

    private var content: String = ""
    private var time: String = ""
    private var description: String? = null
    private var loadHtml: Boolean = false

    override fun onRetry() {

    }

    override fun createViewModel(): BaseViewModel {
        return BaseViewModel()
    }

    override fun getLayoutId(): Int = R.layout.activity_common_text

    override fun initView() {
    }

    override fun initData() {
    }

    override fun initParams(bundle: Bundle?) {
        initStatusBar()
        titleBar.setCenterTitle(mContext.getString(R.string.common_title_message))
        val intent = getIntent();
        // toString() on a null extra gives the text "null", so a missing title, content or time
        // shows as that word.
        title = intent.getStringExtra("common_text_title").toString()
        content = intent.getStringExtra("common_text_content").toString()
        time = intent.getStringExtra("common_text_time").toString()
        description = intent.getStringExtra("common_text_description").toString()
        loadHtml = intent.getBooleanExtra("common_load_html", false)
        mViewDataBinding.tvTitle.setText(title)
        // description is never null after toString(), so this block always runs; the "null"
        // comparison is what filters out a missing extra.
        description?.apply {
            if (!TextUtils.isEmpty(description) && !TextUtils.equals(description, "null")) {
                titleBar.setCenterTitle(mContext.getString(R.string.common_course_study))
                mViewDataBinding.tvDescription.setVisibility(View.VISIBLE)
                mViewDataBinding.tvDescription.setText(description)
            }
        }

        // In HTML mode the WebView replaces the TextView, and loadDataWithBaseURL with a null base
        // URL renders content as utf-8 markup.
        if (loadHtml) {
            var settings = mViewDataBinding.webview.settings
            // Scripts inside the content run because JavaScript is enabled.
            settings.setJavaScriptEnabled(true)
            settings.setSupportZoom(true); //支持缩放
            settings.setBuiltInZoomControls(false);
            settings.setDisplayZoomControls(false);
            mViewDataBinding.tvContent.setVisibility(View.GONE)
            mViewDataBinding.webview.setVisibility(View.VISIBLE)
            mViewDataBinding.webview.loadDataWithBaseURL(null, content, "text/html", "utf-8", null)
        }else{
            mViewDataBinding.tvContent.setVisibility(View.VISIBLE)
            mViewDataBinding.webview.setVisibility(View.GONE)
            mViewDataBinding.tvContent.setText(content)
        }
        mViewDataBinding.tvTime.setText(time)

    }


    override fun initEvent() {
        setTitleBarClickListener(titleBar) { id: Int ->
            when (id) {
                // The left title-bar icon closes the page; other event codes are ignored.
                CommonTitleBar.leftImageEventCode -> finish()
            }
        }

    }

    companion object
}
