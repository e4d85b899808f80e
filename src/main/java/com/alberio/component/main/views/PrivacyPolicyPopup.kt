/*
 * Shows a centered consent dialog whose HTML text holds two links, which are rewritten into spans
 * that open the in-app agreement or privacy page. initPopupContent caps the content size after
 * layout using popupMaxWidth. onCreate binds the views, builds the text, swaps the spans and wires
 * both buttons. Each button dismisses the popup, then reports false for Cancel or true for Confirm
 * to the listener set through setOnButtonClickListener.
 */
package com.alberio.component.main.views

import android.content.Context
import android.graphics.Color
import android.support.v4.media.session.MediaSessionCompat
import android.text.Html
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.URLSpan
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.alberio.common.helper.ArouterHelpter
import com.alberio.component.main.R
import com.lxj.xpopup.core.CenterPopupView
import com.lxj.xpopup.util.XPopupUtils

class PrivacyPolicyPopup(private val context: Context)
    : CenterPopupView(context) {

    /**
     * Null until setOnButtonClickListener runs, so the buttons call it through a safe call.
     */
    private var onButtonClickListener: OnButtonClickListener? = null
    /**
     * Assigned in onCreate; reading these before then throws.
     */
    private lateinit var tvContent: TextView
    private lateinit var tvCancel: TextView
    private lateinit var tvConfirm: TextView

    override fun initPopupContent() {
        super.initPopupContent()
        val contentView = popupContentView as ViewGroup
        // Applies the maximum width and height to the content once it is laid out
        contentView.post { XPopupUtils.applyPopupSize(contentView, popupMaxWidth, maxHeight, null) }
    }



    override fun onCreate() {
        tvContent = findViewById(R.id.tv_content)
        tvCancel = findViewById(R.id.tv_cancel)
        tvConfirm = findViewById(R.id.tv_confirm)
        // fromHtml turns each anchor into a URLSpan whose URL is its href, here notice1 and
        // notice2.
        tvContent.text = Html.fromHtml(
            StringBuilder("&#8194;&#8194;欢迎使用")
                .append(context.getString(R.string.main_app))
                .append("! 在您使用前，请认真阅读并了解服务条款和隐私政策，以了解我们的服务内容和我们在收集和使用您相关个人信息时的处理规则，我们将严格按照")
                .append("<a href=\"notice1\">《服务条款》</a>和<a href=\"notice2\">《隐私政策》</a>为您提供服务，保护您的个人信息。")
                .toString()
        )
        tvContent.setLinkTextColor(Color.parseColor("#409EFF"))
        // Without LinkMovementMethod the TextView does not pass taps to the clickable spans.
        tvContent.movementMethod = LinkMovementMethod.getInstance()
        val text: CharSequence = tvContent.text
        // Replaces the HTML links with spans that open the in-app pages
        if (text is Spannable) {
            val end = text.length
            val sp = text
            // The spans are collected, and their start and end are later read from sp, because ssb
            // holds no spans once clearSpans runs.
            val urls = sp.getSpans(0, end, URLSpan::class.java)
            val ssb = SpannableStringBuilder(text)
            ssb.clearSpans() //should clear old spans
            for (url in urls) {
                val myURLSpan = MyURLSpan(url.url, context)
                // Each replacement covers exactly the range of the URLSpan it replaces and keeps
                // its URL for MyURLSpan.onClick.
                ssb.setSpan(myURLSpan, sp.getSpanStart(url), sp.getSpanEnd(url), Spannable.SPAN_EXCLUSIVE_INCLUSIVE)
            }
            tvContent.text = ssb
        }
        MediaSessionCompat.setOnDenyRepeatClickListener(tvCancel) {
            // The popup is dismissed before the listener hears the result.
            dismiss()
            // With no listener set, the button only runs dismiss().
            onButtonClickListener?.onButtonClick(false)
        }
        MediaSessionCompat.setOnDenyRepeatClickListener(tvConfirm) {
            dismiss()
            onButtonClickListener?.onButtonClick(true)
        }

    }


    /**
     * Falls back to 70% of XPopupUtils.getWindowWidth(context) when popupInfo.maxWidth is 0; e.g. 1080 gives 756.
     */
    private val popupMaxWidth: Int
        get() = if (popupInfo.maxWidth == 0) (XPopupUtils.getWindowWidth(context) * 0.7f).toInt()
        else popupInfo.maxWidth

    /**
     * CenterPopupView inflates this layout, and onCreate then looks up its views by id.
     */
    override fun getImplLayoutId(): Int {
        return R.layout.main_privacy_policy_popup_layout
    }


    /**
     * Wraps the lambda in an OnButtonClickListener; a later call replaces the earlier listener.
     */
    fun setOnButtonClickListener(action: (Boolean)->Unit){
        onButtonClickListener = object : OnButtonClickListener{
            override fun onButtonClick(confirm: Boolean) {
                action.invoke(confirm)
            }
        }
    }

    class MyURLSpan(mUrl: String, mContext: Context?): ClickableSpan(){
        val url: String = mUrl

        override fun onClick(widget: View) {
            // Only the URL notice1 opens the agreement; any other URL, such as notice2, opens the
            // privacy page.
            if(TextUtils.equals("notice1", url))
                ArouterHelpter.openAgreement()
            else
                ArouterHelpter.openPrivacy()
        }

    }

    interface OnButtonClickListener {
        /**
         * confirm is true for the Confirm button and false for Cancel.
         */
        fun onButtonClick(confirm: Boolean)
    }
}
