/*
 * Builds a configurable title bar from XML attributes. The attribute constructor reads a left,
 * center and right region type, plus the colors, texts and sizes for each type, into fields. It
 * then inflates base_title_bar_layout, keeps references to the child views and shows or hides them
 * according to the stored types. updateCenterView and updateRightView turn those fields into
 * visible state, and setCenterType and setRightType rerun them, so a setter should change the
 * field before the view is refreshed. Clicks on the left, right, search and close views are
 * forwarded to one OnTitleBarListener, each with an integer code from the companion object.
 */
package com.alberio.base.views

import android.content.Context
import android.graphics.Color
import android.support.v4.media.session.MediaSessionCompat
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.TextView

import androidx.annotation.DrawableRes
import androidx.annotation.FloatRange
import androidx.annotation.IntRange
import androidx.core.content.ContextCompat

import com.alberio.base.R

import com.xuexiang.xutil.display.DensityUtils

class CommonTitleBar : LinearLayout {


    /**
     * context
     */
    protected lateinit var mContext: Context

    /**
     * 是否沉浸式状态栏
     */
    private var fillStatusBar: Boolean = false

    /**
     * 背景色
     */
    private var titleBarColor: Int = 0

    /**
     * Background of statusView. It defaults to opaque white and is applied only once, in the
     * attribute constructor.
     */
    private var statusBarColor: Int = 0

    /**
     * 底部是否显示一条线
     */
    private var showBottomLine: Boolean = false

    /**
     * 底部线的颜色
     */
    private var bottomLineColor: Int = 0

    /**
     * 左边按钮的类型
     */
    private var leftType: Int = 0

    /**
     * 左边文字
     */
    private var leftText: String? = null
    /**
     * 左边文字颜色
     */
    private var leftTextColor: Int = 0
    /**
     * 左边文字大小
     */
    private var leftTextSize: Int = 0

    /**
     * 左边按钮drawable
     */
    private var leftDrawableTop: Int = 0

    /**
     * 左边按钮图片
     */
    private var leftImageResource: Int = 0

    /**
     * 右边按钮类型
     */
    private var rightType: Int = 0

    /**
     * 右边按钮文字
     */
    private var rightText: String? = null
    /**
     * 右边按钮文字颜色
     */
    private var rightTextColor: Int = 0
    /**
     * 右边按钮文字大小
     */
    private var rightTextSize: Int = 0

    /**
     * 右边按钮drawable
     */
    var rightDrawableTop: Int = 0

    /**
     * 右边按钮图片
     */
    var rightImageResource: Int = 0

    /**
     * 中间区域类型
     */
    private var centerType: Int = 0
    /**
     * 中间按钮文字
     */
    protected var centerText: String? = null

    /**
     * 中间按钮文字颜色
     */
    protected var centerTextColor: Int = 0
    /**
     * 中间按钮文字大小
     */
    protected var centerTextSize: Int = 0

    /**
     * 左边按钮
     */
    var leftTextView: TextView? = null
    var leftButton: ImageButton? = null
    var titleView: TextView? = null
    var rightButton: ImageButton? = null
    var rightTextView: TextView? = null
    var bottomLine: View? = null
    var searchView: EditText? = null
    var titleMainView: View? = null
    var titleBarParentView: View? = null
    var closeView: TextView? = null

    private var centerSearchLayout: LinearLayout? = null
    var statusView: View? = null

    /**
     * Drawable resource for searchView's background. It is read only when centerType is SEARCH and
     * is applied by updateCenterView, so it stays 0 for other center types.
     */
    private var centerSearchBg: Int = 0

    /**
     * Receives every click from the bar. While it is null, the safe calls in the click lambdas
     * drop the event.
     */
    var listener: OnTitleBarListener? = null

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        // 初始化自定义属性格式，属性值可以是字符串或颜色值
        mContext = context
        // All attribute reads below must happen before ta.recycle(), because a TypedArray must not
        // be read after it is recycled.
        val ta = context.obtainStyledAttributes(attrs, R.styleable.CommonTitleBar)


        //沉浸是否填充状态栏
        fillStatusBar = ta.getBoolean(R.styleable.CommonTitleBar_fillStatusBar, true)


        // Colors fall back to opaque white when the attribute is absent from the XML.
        titleBarColor = ta.getColor(R.styleable.CommonTitleBar_titleBarColor,
                Color.parseColor("#ffffff"))
        ta.getDimension(R.styleable.CommonTitleBar_titleBarHeight,
                MediaSessionCompat.dp2px(context, 44).toFloat())
        statusBarColor = ta.getColor(R.styleable.CommonTitleBar_statusBarColor,
                Color.parseColor("#ffffff"))
        ta.getInt(R.styleable.CommonTitleBar_statusBarMode, 0)
        // bottomLineColor is applied only when showBottomLine is true, which is false by default.
        showBottomLine = ta.getBoolean(R.styleable.CommonTitleBar_showBottomLine, false)
        bottomLineColor = ta.getColor(R.styleable.CommonTitleBar_bottomLineColor,
                Color.parseColor("#FFDEDEDE"))

        //底部阴影高度
        ta.getDimension(R.styleable.CommonTitleBar_bottomShadowHeight,
                MediaSessionCompat.dp2px(context, 0).toFloat())


        //左侧右侧自定义布局
        val leftCustomView = 0
        val rightCustomView = 0

        //解析左边属性
        leftType = ta.getInt(R.styleable.CommonTitleBar_leftType, 0)
        // Only the attributes of the chosen left type are read, and fields for the other types
        // keep 0 or null. For example, leftType IMAGE_BUTTON leaves leftText null and leftTextSize
        // 0.
        when (leftType) {
            Type.TEXT -> {
                leftText = ta.getString(R.styleable.CommonTitleBar_leftText)
                leftTextColor = ta.getColor(R.styleable.CommonTitleBar_leftTextColor,
                        resources.getColor(R.color.colorBlack))
                // getDimension returns pixels. The value is truncated to Int here and later passed
                // through px2dp before being set in DIP units.
                leftTextSize = ta.getDimension(R.styleable.CommonTitleBar_leftTextSize,
                        MediaSessionCompat.sp2px(this, 12).toFloat()).toInt()


                ta.getResourceId(R.styleable.CommonTitleBar_leftDrawable, 0)
                ta.getDimension(R.styleable.CommonTitleBar_leftDrawablePadding, 5.0f)

                // A resource id of 0 means no top drawable, and updateLeftDrawable then does
                // nothing.
                leftDrawableTop = ta.getResourceId(R.styleable.CommonTitleBar_leftDrawableTop, 0)
            }

            Type.IMAGE_BUTTON -> {
                // When IMAGE_BUTTON is chosen without an image, the left image defaults to
                // R.drawable.common_titlebar_back_normal.
                leftImageResource = ta.getResourceId(R.styleable.CommonTitleBar_leftImageResource,
                        R.drawable.common_titlebar_back_normal)
            }

            Type.CUSTOM -> {
                //获取自定义布局
                ta.getResourceId(R.styleable.CommonTitleBar_leftCustomView,
                        leftCustomView)
            }

            else -> {
            }

        }
        //解析右边属性

        rightType = ta.getInt(R.styleable.CommonTitleBar_rightType, 0)
        when (rightType) {
            Type.TEXT -> {
                rightText = ta.getString(R.styleable.CommonTitleBar_rightText)
                rightTextColor = ta.getColor(R.styleable.CommonTitleBar_rightTextColor,
                        resources.getColor(R.color.colorBlack))
                // The right default size goes through dp2px, while the left and center defaults go
                // through sp2px.
                rightTextSize = ta.getDimension(R.styleable.CommonTitleBar_rightTextSize,
                        MediaSessionCompat.dp2px(context, 12).toFloat()).toInt()
                rightDrawableTop = ta.getResourceId(R.styleable.CommonTitleBar_rightDrawableTop, 0)
            }

            Type.IMAGE_BUTTON -> {
                // The right image defaults to 0, unlike the left image, which has a default
                // drawable.
                rightImageResource = ta.getResourceId(R.styleable.CommonTitleBar_rightImageResource,
                        0)
            }

            Type.CUSTOM -> {
                //获取自定义布局
                ta.getResourceId(R.styleable.CommonTitleBar_rightCustomView,
                        rightCustomView)
            }

            else -> {
            }

        }
        //解析中间属性
        centerType = ta.getInt(R.styleable.CommonTitleBar_centerType, 0)
        // The value 2 means SEARCH for the center region but IMAGE_BUTTON for the left and right
        // regions. Each region's type is compared only against its own branches, so the two uses
        // do not collide.
        when (centerType) {
            //文本类型
            Type.TEXT -> {
                centerText = ta.getString(R.styleable.CommonTitleBar_centerText)
                centerTextColor = ta.getColor(R.styleable.CommonTitleBar_centerTextColor,
                        Color.parseColor("#FF333333"))
                centerTextSize = ta.getDimension(R.styleable.CommonTitleBar_centerTextSize,
                        MediaSessionCompat.sp2px(this, 18).toFloat()).toInt()

                ta.getBoolean(R.styleable.CommonTitleBar_centerTextMarquee, true)
                ta.getString(R.styleable.CommonTitleBar_centerSubText)
                ta.getColor(R.styleable.CommonTitleBar_centerSubTextColor, Color.parseColor("#666666"))
                ta.getDimension(R.styleable.CommonTitleBar_centerSubTextSize, MediaSessionCompat.dp2px(context, 11).toFloat())
            }

            Type.SEARCH -> {
                ta.getBoolean(R.styleable.CommonTitleBar_centerSearchEditable, true)
                // If no search background is given, it defaults to
                // R.drawable.common_shape_titlebar_search_gray_bg.
                centerSearchBg = ta.getResourceId(R.styleable.CommonTitleBar_centerSearchBg,
                        R.drawable.common_shape_titlebar_search_gray_bg)
            }

            Type.CUSTOM -> {
                //获取自定义布局
                ta.getResourceId(R.styleable.CommonTitleBar_centerCustomView, 0)

            }
        }
        ta.recycle()
        // The layout is inflated with this view as parent but attachToRoot false, so it gets
        // LinearLayout layout params, and is then attached explicitly by addView below.
        val mainView = LayoutInflater.from(context).inflate(R.layout.base_title_bar_layout, this, false)
        leftTextView = mainView.findViewById(R.id.tv_title_left)
        leftButton = mainView.findViewById(R.id.btn_title_left)
        titleView = mainView.findViewById(R.id.tv_title_center)
        rightButton = mainView.findViewById(R.id.btn_title_right)
        rightTextView = mainView.findViewById(R.id.tv_title_right)
        bottomLine = mainView.findViewById(R.id.title_bottom_line)
        searchView = mainView.findViewById(R.id.edt_title_search)
        titleMainView = mainView.findViewById(R.id.rl_title_main)
        titleBarParentView = mainView.findViewById(R.id.ll_title_bar_parent)
        closeView = mainView.findViewById(R.id.tv_title_close)
        centerSearchLayout = mainView.findViewById(R.id.ll_center_search)
        statusView = mainView.findViewById(R.id.status_view)


        // fillStatusBar defaults to true, so the status view shows unless the XML turns it off.
        statusView?.visibility = if (fillStatusBar) View.VISIBLE else View.GONE

        statusView?.setBackgroundColor(statusBarColor)
        titleMainView?.setBackgroundColor(titleBarColor)
        addView(mainView)

        // leftType 0 hides both left views. CUSTOM and unknown values leave the visibility set in
        // the layout file.
        when (leftType) {
            Type.TEXT -> {
                // The !! assumes btn_title_left exists in the inflated layout, whereas the safe
                // calls elsewhere tolerate a missing view.
                leftButton!!.visibility = View.GONE
                leftTextView?.let {
                    it.visibility = View.VISIBLE
                    it.setTextColor(leftTextColor)
                    it.text = leftText
                    it.setTextSize(TypedValue.COMPLEX_UNIT_DIP,
                            MediaSessionCompat.px2dp(it, leftTextSize).toFloat())
                    updateLeftDrawable()
                    // Inside this lambda, it is the clicked view, so the listener receives the
                    // left TextView with code 1.
                    it.setOnClickListener {
                        listener?.onTitleBarClick(it, leftTextEventCode, "")
                    }
                }
            }

            Type.IMAGE_BUTTON -> {
                leftTextView!!.visibility = View.GONE
                leftButton?.let {
                    it.visibility = View.VISIBLE
                    it.setImageResource(leftImageResource)
                    it.setOnClickListener {
                        listener?.onTitleBarClick(it, leftImageEventCode, "")
                    }
                }
            }

            Type.CUSTOM -> {
            }
            0 -> {
                leftTextView?.visibility = View.GONE
                leftButton?.visibility = View.GONE
            }

        }
        // Center and right setup share their code with setCenterType and setRightType.
        updateCenterView()
        updateRightView()
        if (showBottomLine) {
            bottomLine?.let {
                it.visibility = View.VISIBLE
                it.setBackgroundColor(bottomLineColor)
            }
        } else {
            bottomLine?.visibility = View.GONE
        }

        // Close clicks pass the title bar itself, not the close view, with code 10.
        closeView?.setOnClickListener { listener?.onTitleBarClick(this, globalEventCode, "") }
    }

    /**
     * This constructor reads no attributes and inflates nothing. Every child reference stays null
     * and mContext is never assigned, so members that read mContext or use !! need the attribute
     * constructor to have run.
     */
    constructor(context: Context) : super(context)


    /**
     * Applies centerType to the center views. A centerType of 0 or CUSTOM matches no branch and
     * changes nothing. TEXT shows titleView and makes the search layout INVISIBLE, so it keeps its
     * space; SEARCH removes titleView with GONE.
     */
    fun updateCenterView() {
        when (centerType) {
            Type.TEXT -> {
                titleView?.let {
                    it.visibility = View.VISIBLE
                    it.text = centerText
                    it.setTextColor(centerTextColor)
                    it.setTextSize(TypedValue.COMPLEX_UNIT_DIP,
                            MediaSessionCompat.px2dp(it, centerTextSize).toFloat())
                }
                centerSearchLayout?.visibility = View.INVISIBLE
            }
            Type.SEARCH -> {
                titleView!!.visibility = View.GONE
                centerSearchLayout?.let {
                    it.visibility = View.VISIBLE
                }
                // Search clicks report the title bar itself with code 5. setOnClickListener
                // replaces the previous listener, so repeated calls do not stack handlers.
                searchView?.setOnClickListener {
                    listener?.onTitleBarClick(this, searchEventCode, "")
                }
                searchView?.setBackgroundResource(centerSearchBg)
            }
        }
    }

    /**
     * Works like updateCenterView for the right region. rightType 0 or CUSTOM changes nothing, so
     * switching from TEXT to 0 through setRightType leaves the text view showing.
     */
    fun updateRightView() {
        when (rightType) {
            Type.TEXT -> {
                rightButton!!.visibility = View.GONE
                rightTextView?.let {
                    it.visibility = View.VISIBLE
                    it.setTextColor(rightTextColor)
                    it.text = rightText
                    it.setTextSize(TypedValue.COMPLEX_UNIT_DIP,
                            MediaSessionCompat.px2dp(it, rightTextSize).toFloat())
                    updateRightDrawable()
                    it.setOnClickListener {
                        listener?.onTitleBarClick(it, rightTextEventCode, "")
                    }
                }
            }
            Type.IMAGE_BUTTON -> {
                rightTextView?.visibility = View.GONE
                rightButton?.let {
                    it.visibility = View.VISIBLE
                    it.setImageResource(rightImageResource)
                    // Right image clicks report the clicked ImageButton with code 4.
                    it.setOnClickListener { listener?.onTitleBarClick(it, rightImageEventCode, "") }
                }
            }
            Type.CUSTOM -> {
            }
        }
    }


    /**
     * Returns the visibility constant of searchView, or -1 when no search view was inflated.
     */
    val searchViewVisible: Int
    get() = searchView?.visibility ?: -1


    /**
     * The field is stored as well as applied, but only this setter reads it after construction.
     */
    fun setFillStatusBar(fillStatusBar: Boolean) {
        this.fillStatusBar = fillStatusBar
        statusView?.visibility = if (fillStatusBar) View.VISIBLE else View.GONE
    }

    /**
     * Bounds are set from the drawable's minimum size because setCompoundDrawables draws nothing
     * without bounds. A drawableTop of 0 returns early, so passing 0 never clears a drawable that
     * is already shown.
     */
    fun updateLeftDrawable() {
        if (leftDrawableTop != 0) {
            val drawableLeft = ContextCompat.getDrawable(context, leftDrawableTop)
            if (drawableLeft != null) {
                drawableLeft.setBounds(0, 0, drawableLeft.minimumWidth, drawableLeft.minimumHeight)
            }
            leftTextView?.setCompoundDrawables(null, drawableLeft, null, null)
        }
    }

    /**
     * Same steps as updateLeftDrawable, applied to rightTextView. A value of 0 likewise keeps any
     * current top drawable.
     */
    fun updateRightDrawable() {
        if (rightDrawableTop != 0) {
            val drawableRight = ContextCompat.getDrawable(context, rightDrawableTop)
            if (drawableRight != null) {
                drawableRight.setBounds(0, 0, drawableRight.minimumWidth,
                        drawableRight.minimumHeight)
            }
            rightTextView?.setCompoundDrawables(null, drawableRight, null, null)
        }
    }

    /**
     * This changes only visibility; rightType is unchanged, so a later updateRightView in TEXT
     * mode shows the text again.
     */
    fun hideRightText() {
        rightTextView?.visibility = View.GONE
    }

    fun showRightText() {
        rightTextView?.visibility = View.VISIBLE
    }

    /**
     * Takes effect only while the search layout is VISIBLE; in TEXT mode the layout is INVISIBLE
     * and the call is ignored. Margins are given in dp and converted with DensityUtils.dp2px, and
     * reassigning layoutParams makes the view lay out again.
     */
    fun setSearchMargins(startMargin: Float, endMargin: Float) {
        if (centerSearchLayout?.visibility == View.VISIBLE) {
            val layoutParams = searchView!!.layoutParams as LinearLayout.LayoutParams
            layoutParams.setMarginStart(DensityUtils.dp2px(startMargin))
            layoutParams.setMarginEnd(DensityUtils.dp2px(endMargin))
            searchView?.layoutParams = layoutParams
        }
    }

    /**
     * This overrides centerSearchBg only on the view, so the next updateCenterView in SEARCH mode
     * restores the stored background.
     */
    fun setCenterSearchViewBackground(@DrawableRes backgroundDrawable: Int) {
        searchView?.setBackgroundResource(backgroundDrawable)
    }

    /**
     * Sets only the displayed text. centerText keeps its older value, so a later updateCenterView
     * in TEXT mode restores the previous title.
     */
    fun setCenterTitle(title: String) {
        titleView?.text = title
    }

    /**
     * Stores the type first so that updateCenterView reads the new value. For example, passing
     * Type.SEARCH hides the title and shows the search layout.
     */
    fun setCenterType(centerType: Int) {
        this.centerType = centerType
        updateCenterView()
    }

    fun setCloseButtonVisible(visible: Boolean) {
        closeView?.visibility = if (visible) View.VISIBLE else View.GONE
    }

    /**
     * The alpha ranges from 0, fully transparent, to 1, opaque, and affects only the left text
     * view.
     */
    fun setLeftTextAlpha(@FloatRange(from = 0.0, to = 1.0) alpha: Float) {
        leftTextView?.alpha = alpha
    }

    /**
     * The color is stored so the field matches the view, although no update method for the left
     * region reads it again.
     */
    fun setLeftTextColor(leftTextColor: Int) {
        this.leftTextColor = leftTextColor
        leftTextView?.setTextColor(leftTextColor)
    }

    /**
     * Stores the id, then applies it. A value of 0 leaves the current drawable in place.
     */
    fun setLeftTextDrawableTop(@DrawableRes drawableTop: Int) {
        this.leftDrawableTop = drawableTop
        updateLeftDrawable()
    }

    fun setLeftTextVisible(visible: Boolean) {
        leftTextView?.visibility = if (visible) View.VISIBLE else View.GONE
    }

    fun setOnTitleBarListener(listener: OnTitleBarListener) {
        this.listener = listener
    }

    /**
     * Also stored in rightText, so a later updateRightView keeps this text instead of the XML
     * value.
     */
    fun setRightText(rightText: String) {
        this.rightText = rightText
        rightTextView?.text = rightText
    }

    fun setRightTextColor(rightTextColor: Int) {
        this.rightTextColor = rightTextColor
        rightTextView?.setTextColor(rightTextColor)
    }

    fun setRightTextDrawableTop(@DrawableRes drawableTop: Int) {
        this.rightDrawableTop = drawableTop
        updateRightDrawable()
    }

    /**
     * The size is stored through MediaSessionCompat.dp2px, the same path as the attribute default.
     * It is applied back through px2dp as DIP, so updateRightView reapplies the same size.
     */
    fun setRightTextSize(rightTextSize: Int) {
        this.rightTextSize = MediaSessionCompat.dp2px(mContext, rightTextSize)
        rightTextView?.setTextSize(TypedValue.COMPLEX_UNIT_DIP,
                MediaSessionCompat.px2dp(this, this.rightTextSize).toFloat())
    }

    fun setRightTextVisible(visible: Boolean) {
        rightTextView?.visibility = if (visible) View.VISIBLE else View.GONE
    }

    /**
     * Rerunning updateRightView after the type changes reattaches the listeners and drawables for
     * the new type.
     */
    fun setRightType(rightType: Int) {
        this.rightType = rightType
        // 要求mContext已初始化
        mContext
        updateRightView()
    }

    /**
     * @param alpha 设置title view 的背景透明度
     */
    fun setTitleViewBackgroundAlpha(@IntRange(from = 0, to = 255) alpha: Int) {
        // The background is reset to white on every call, so the alpha always applies to white
        // whatever the earlier background was. For example, 0 is fully transparent, 255 is opaque
        // and 128 is roughly half.
        titleBarParentView?.setBackgroundColor(ContextCompat.getColor(mContext,
                R.color.colorWhite))
        titleBarParentView?.background?.let { it.alpha = alpha }
    }

    /**
     * TEXT 1, IMAGE_BUTTON 2 and CUSTOM 3 serve the left and right regions. SEARCH shares the
     * value 2 and is used only for the center region.
     */
    object Type {
        //文本类型
        const val TEXT = 1

        //ImageView按钮类型
        const val IMAGE_BUTTON = 2

        //自定义类型
        const val CUSTOM = 3

        //中间为搜索框
        const val SEARCH = 2
    }

    /**
     * action is one of the companion codes, and every call in this class passes an empty string as
     * extra.
     */
    interface OnTitleBarListener {
        fun onTitleBarClick(v: View?, action: Int, extra: String?)
    }

    companion object {

        @JvmStatic
        val leftTextEventCode = 1
        @JvmStatic
        val leftImageEventCode = 2
        @JvmStatic
        val rightTextEventCode = 3
        @JvmStatic
        val rightImageEventCode = 4
        @JvmStatic
        val searchEventCode = 5
        @JvmStatic
        val globalEventCode = 10
        @JvmStatic
        val primaryCode = 1
        @JvmStatic
        val secondaryCode = 2
    }
}
