/*
 * A login input field built from an inflated layout holding an EditText, a clear icon, a show/hide
 * icon and a divider line. initView wires both icons and routes each reported text change into
 * handleTextChanged. handleTextChanged toggles the clear icon and the divider, judges the text
 * against the chosen TextTypeEnum, and hands the validity and text to the single registered
 * listener. The show/hide icon flips passwordStatus and applies it through setPasswordVisible. The
 * public setters configure the inner EditText after construction.
 */
package com.alberio.component.login.views

import android.content.Context
import android.graphics.drawable.Drawable
import android.support.v4.media.session.MediaSessionCompat
import android.text.InputFilter
import android.text.TextUtils
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import com.alberio.component.login.R

/**
 * Description: 密码框
 */

class PasswordView : LinearLayout {

    /**
     * Tracks whether the password is shown as plain text; passwordStatus starts as
     * STATUS_INVISIBLE.
     */
    enum class PasswordStatus {
        STATUS_VISIBLE,
        STATUS_INVISIBLE
    }

    private var passwordEditText: EditText? = null
    private var visibleIcon: ImageView? = null
    private var closeIcon: ImageView? = null
    private var lineView: View? = null
    /**
     * Recomputed from scratch on every text change and exposed read-only through isValid.
     */
    private var valid = false
    val isValid: Boolean get() = valid
    /**
     * Stays null until setTextTypeEnum is called; while it is null, any non-empty text is judged
     * invalid.
     */
    private var textType: TextTypeEnum? = null
    private var textChangedListener: OnTextChangedListener? = null

    /**
     * Only the show/hide icon click changes this value; setPasswordVisible does not write it back,
     * so calling that method directly leaves this value as it was.
     */
    var passwordStatus = PasswordStatus.STATUS_INVISIBLE

    constructor(context: Context) : super(context){
        initView()
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs){
        initView()
    }

    /**
     * 设置EditText的最大长度。
     * @param maxLength EditText的最大长度
     */
    fun setEditTextMaxLength(maxLength: Int) {
        // Replaces the whole filter array with a single length filter, so any filters set earlier
        // on the EditText are dropped.
        passwordEditText?.filters = arrayOf<InputFilter>(InputFilter.LengthFilter(maxLength))
    }

    /**
     * 根据编辑框中填入的数据刷新状态。
     */
    private fun handleTextChanged(text: CharSequence?) {
        // Empty or null text hides the clear icon and the divider and reports invalid with null
        // text rather than an empty string.
        if (text.isNullOrEmpty()) {
            closeIcon?.visibility = GONE
            lineView?.visibility = GONE
            valid = false
            textChangedListener?.onValidityChanged(valid, null)
        } else {
            closeIcon?.visibility = VISIBLE
            // The divider appears only while the show/hide icon is visible, so hiding that icon
            // with setEyeOpenVisible also keeps the line hidden.
            if (visibleIcon?.visibility == VISIBLE) {
                lineView?.visibility = VISIBLE
            }
            // Reset first so each branch only has to set true; with no textType the result stays
            // false.
            valid = false

            textType?.let {
                when (it) {
                    TextTypeEnum.TYPE_TELEPHONE -> {
                        val account = text.toString()
                        if (!TextUtils.isEmpty(account) && MediaSessionCompat.isMobile(account)) {
                            valid = true
                        }
                    }

                    TextTypeEnum.TYPE_USERNAME -> {
                        valid = !TextUtils.isEmpty(text.toString())
                    }

                    TextTypeEnum.TYPE_CODE -> {
                        val code = text.toString()
                        // The check counts characters: "12345" stays invalid, and "123456" becomes
                        // valid.
                        if (!TextUtils.isEmpty(code) && code.length >= 6) {
                            valid = true
                        }
                    }

                    TextTypeEnum.TYPE_PASSWORD -> {
                        val password = text.toString()
                        // Needs at least 8 characters: "abcdefg" (7) is invalid, and "abcdefgh"
                        // (8) is valid.
                        if (!TextUtils.isEmpty(password) && password.length >= 8) {
                            valid = true
                        }
                    }
                }
            }
            // Called on every non-empty change, not only when validity flips, so the listener also
            // sees each new text.
            textChangedListener?.onValidityChanged(valid, text.toString())
        }
    }

    /**
     *  初始化PasswordView。
     */
    private fun initView() {
        // Inflated with attachToRoot false, so the content joins this layout only at the final
        // addView, after the listeners are wired.
        val content = LayoutInflater.from(context)
                .inflate(R.layout.login_password_layout, this, false)

        passwordEditText = content.findViewById(R.id.tv_password) as EditText
        visibleIcon = content.findViewById(R.id.iv_visible) as ImageView
        closeIcon = content.findViewById(R.id.iv_close) as ImageView
        lineView = content.findViewById(R.id.view_line) as View

        visibleIcon?.let { icon ->
            MediaSessionCompat.setOnDenyRepeatClickListener(icon) {
                // Flips the stored status, then applies it at once so the icon and the masking
                // match the new value.
                passwordStatus = if (passwordStatus == PasswordStatus.STATUS_VISIBLE) {
                    PasswordStatus.STATUS_INVISIBLE
                } else {
                    PasswordStatus.STATUS_VISIBLE
                }
                setPasswordVisible(passwordStatus == PasswordStatus.STATUS_VISIBLE)
            }
        }

        closeIcon?.let { icon ->
            MediaSessionCompat.setOnDenyRepeatClickListener(icon) {
                // Empties the field; the icon and validity state then follow from
                // handleTextChanged once the change is reported.
                passwordEditText?.setText("")
            }
        }

        /**
         * 监控EditText的内容，并根据TextType显示、隐藏删除按钮和分割线。
         */
        passwordEditText?.let { editText ->
            MediaSessionCompat.afterTextChanged(editText) {
                handleTextChanged(it)
            }
        }

        addView(content)
    }

    /**
     * TextType枚举类，用于设置验证的内容。
     */
    enum class TextTypeEnum (minLength: Int, typeName: String) {
        /**
         * 手机号码验证。
         */
        TYPE_TELEPHONE(11, "手机号"),

        /**
         * 帐号验证。
         */
        TYPE_USERNAME(1, "用户名"),

        /**
         * 验证码验证。
         */
        TYPE_CODE(6, "验证码"),

        /**
         *  密码验证。
         */
        TYPE_PASSWORD(8, "密码"),

    }

    /**
     * 设置EditText的输入类型。
     * @param type
     */
    fun setInputType(type: Int) {
        passwordEditText?.inputType = type
    }

    /**
     * 设置EditText的内容。
     * @param text 编辑框显示的文本
     */
    fun setText(text: String) {
        passwordEditText?.setText(text)
    }

    /**
     * 设置EditText的提示内容。
     * @param hint 编辑框显示的提示文本
     */
    fun setEditTextHint(hint: String) {
        passwordEditText?.hint = hint
    }

    val text: String
        get() = passwordEditText?.text.toString()

    /**
     * Validity is only recomputed on the next text change, so a type set after text is entered
     * does not update isValid for that text.
     */
    fun setTextTypeEnum(textTypeEnum: TextTypeEnum) {
        textType = textTypeEnum
    }

    /**
     * 设置EditText的前置图标。
     * @param drawableLeft 图标资源
     */
    fun setEditTextDrawableLeft(drawableLeft: Drawable?) {
        // setCompoundDrawables uses the drawable's own bounds, so they are set here from its
        // minimum size; passing null removes the left icon.
        drawableLeft?.setBounds(0, 0, drawableLeft.minimumWidth, drawableLeft.minimumHeight)
        passwordEditText?.setCompoundDrawables(drawableLeft, null, null, null)
    }

    /**
     * 设置是否显示可见/不可见图标。
     * @param visible
     */
    fun setEyeOpenVisible(visible: Boolean) {
        // GONE also removes the icon from layout, and handleTextChanged then keeps the divider
        // hidden.
        visibleIcon?.visibility = if (visible) VISIBLE else GONE
    }

    fun setPasswordVisible(visible: Boolean) {
        if (visible) {
            passwordEditText?.transformationMethod = HideReturnsTransformationMethod.getInstance()
            visibleIcon?.setImageResource(R.drawable.login_icon_password_visible)
        } else {
            passwordEditText?.transformationMethod = PasswordTransformationMethod.getInstance()
            visibleIcon?.setImageResource(R.drawable.login_icon_password_invisible)
        }
        val editText = passwordEditText
        // Moves the cursor to the end of the current text; this is skipped when the field is
        // empty.
        if (!TextUtils.isEmpty(editText?.text.toString())) {
            editText?.setSelection(editText.text.toString().length)
        }
    }

    fun setTextChangedListener(callback: (valid: Boolean, text: String?) -> Unit) {
        // Wraps the lambda in an OnTextChangedListener; each call replaces the previous one, so
        // only one callback is active.
        textChangedListener = object : OnTextChangedListener {
            override fun onValidityChanged(valid: Boolean, text: String?) {
                callback(valid, text)
            }
        }
    }

    /**
     * Receives the validity together with the current text, or null text when the field is empty.
     */
    interface OnTextChangedListener {
        fun onValidityChanged(valid: Boolean, text: String?)
    }
}
