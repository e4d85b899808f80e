/*
 * Draws a vertical column of labels, each centred in its own horizontal slot, and reports which
 * label a finger presses. initAttrs fills the labels, colours, text size and backgrounds from XML
 * attributes or resource defaults. dispatchTouchEvent maps a touch's y to a slot index, stores it
 * in selectedIndex, notifies the listener and calls invalidate. onDraw then paints the label at
 * selectedIndex in the bold select colour and the others in the normal colour. Touch handling and
 * drawing both divide the height into 27 equal slots, whatever number of labels is set.
 */
package com.alberio.common.views

import android.content.Context
import android.content.res.Resources
import android.content.res.TypedArray
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Typeface
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.util.Log
import android.view.MotionEvent
import android.view.View
import androidx.core.content.ContextCompat
import com.alberio.common.R

class DLSideBar : View {
    private var sideTexts: Array<CharSequence>? = null
    private var listener: OnTouchingLetterChangedListener? = null
    private var normalPaint: Paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private var selectedPaint: Paint = Paint(Paint.ANTI_ALIAS_FLAG)


    private var sideTextColor: Int = 0
    private var sideTextSelectColor: Int = 0
    private var sideTextSize: Float = 0f
    private var sideBackground: Drawable? = null

    private var dialogBackground: Drawable? = null
    /**
     * -1 means nothing is selected yet, so the first ACTION_DOWN on any slot, slot 0 included,
     * counts as a change.
     */
    private var selectedIndex: Int = -1
    private lateinit var context: Context

    interface OnTouchingLetterChangedListener {
        fun onTouchingLetterChanged(s: String?)
    }

    constructor(context: Context) : super(context) {
        this.context = context
        initAttrs(null)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        this.context = context
        initAttrs(attrs)
    }


    /**
     * Both constructors call this straight after super, before any draw or touch, which matters
     * because both of those read sideTexts with !!.
     */
    private fun initAttrs(attrs: AttributeSet?) {
        val def: Resources = resources
        val defSideTexts = def.getTextArray(R.array.common_dl_side_bar_def_list)
        val defSideTextColor = ContextCompat.getColor(context, R.color.colorCommonBlack2)
        val defSideTextSelectColor = ContextCompat.getColor(context, R.color.colorCommonBlue)
        val defSideTextSize = def.getDimension(R.dimen.common_sidebar_default_side_text_size)
        val defSideBackground = ContextCompat.getDrawable(context, R.color.colorWhite)
        val defDialogTextColor = def.getColor(R.color.colorCommonTextBlack)
        val defDialogTextSize = def.getDimension(R.dimen.common_default_dialog_text_size)

        val defDialogBackground = ContextCompat.getDrawable(context, R.color.colorWhite)
        val defDialogBackgroundWidth = def.getDimensionPixelSize(R.dimen.common_sidebar_default_dialog_text_background_width)
        val defDialogBackgroundHeight = def.getDimensionPixelSize(R.dimen.common_sidebar_default_dialog_text_background_height)

        val ta: TypedArray = context.obtainStyledAttributes(attrs, R.styleable.customer_DLSideBar)
        sideTexts = ta.getTextArray(R.styleable.customer_DLSideBar_customer_sideTextArray)
        // A missing or empty attribute array falls back to the default list, so after this method
        // sideTexts is null or empty only if that resource list is.
        if (sideTexts != null) {
            if (sideTexts!!.isEmpty()) {
                sideTexts = defSideTexts
            }
        } else {
            sideTexts = defSideTexts
        }

        sideTextColor = ta.getColor(R.styleable.customer_DLSideBar_customer_sideTextColor, defSideTextColor)
        sideTextSelectColor = ta.getColor(R.styleable.customer_DLSideBar_customer_sideTextSelectColor, defSideTextSelectColor)
        sideTextSize = ta.getDimension(R.styleable.customer_DLSideBar_customer_sideTextSize, defSideTextSize)
        sideBackground = ta.getDrawable(R.styleable.customer_DLSideBar_customer_sideBackground)
        // getDrawable takes no default argument, so the fallback is applied by hand; this
        // background is shown only while a finger is down.
        if (null == sideBackground) sideBackground = defSideBackground

        // Dialog text attributes are read but not applied
        ta.getColor(R.styleable.customer_DLSideBar_customer_dialogTextColor, defDialogTextColor)
        ta.getDimension(R.styleable.customer_DLSideBar_customer_dialogTextSize, defDialogTextSize)
        dialogBackground = ta.getDrawable(R.styleable.customer_DLSideBar_customer_dialogTextBackground)
        if (null == dialogBackground) dialogBackground = defDialogBackground
        ta.getDimensionPixelSize(R.styleable.customer_DLSideBar_customer_dialogTextBackgroundWidth, defDialogBackgroundWidth)
        ta.getDimensionPixelSize(R.styleable.customer_DLSideBar_customer_dialogTextBackgroundHeight, defDialogBackgroundHeight)
        // recycle comes after the last read, because the TypedArray must not be used once it is
        // recycled.
        ta.recycle()
    }


    /**
     * This overrides dispatch rather than onTouchEvent and always returns true. The view therefore
     * takes every gesture it receives, and the default View dispatch, with any OnTouchListener,
     * never runs.
     */
    override fun dispatchTouchEvent(event: MotionEvent): Boolean {
        val action = event.action
        val y = event.y
        val oldChoose: Int = selectedIndex
        val listener: OnTouchingLetterChangedListener? = listener
        // The slot index is y's share of the height: with height 540 and y 130, 130 / 540 * 27 =
        // 6.5, truncated to 6. The range check below drops any index outside sideTexts.
        val c = (y / height.toFloat() * 27).toInt()
        when (action) {
            // Lifting the finger only clears the background to transparent; selectedIndex keeps
            // the last chosen slot, so that label stays bold.
            MotionEvent.ACTION_UP -> setBackgroundDrawable(ColorDrawable(0x00000000))
            MotionEvent.ACTION_DOWN -> {
                background = sideBackground
                // Pressing the slot that is already selected fires no callback and no redraw.
                if (oldChoose != c) {
                    if (c >= 0 && c < sideTexts!!.size) {
                        listener?.onTouchingLetterChanged(sideTexts!![c].toString())
                        selectedIndex = c
                        invalidate()
                    }
                }
            }
        }
        return true
    }


    /**
     * Uses the same 27-slot grid as dispatchTouchEvent, so a touched slot and its drawn label line
     * up. Each baseline sits at the bottom of its slot, and x centres the text. With width 60 and
     * a label 10 px wide, x = 30 - 5 = 25; label 2 with singleHeight 20 has its baseline at 60.
     */
    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val height: Int = height
        val width: Int = width
        // This is integer division: a height of 550 gives 20 px slots, leaving the last 10 px
        // unused.
        val singleHeight: Int = height / 27
        normalPaint.setColor(sideTextColor)
        normalPaint.setTextSize(sideTextSize)
        normalPaint.typeface = Typeface.DEFAULT
        selectedPaint.color = sideTextSelectColor
        selectedPaint.textSize = sideTextSize
        selectedPaint.typeface = Typeface.DEFAULT
        selectedPaint.isFakeBoldText = true
        for (i in sideTexts!!.indices) {
            val s = sideTexts!![i].toString()
            if (i == selectedIndex) {
                canvas.drawText(s, width / 2f - selectedPaint.measureText(s) / 2, singleHeight * i + singleHeight.toFloat(), selectedPaint)
                Log.e("tag", "--------------------------mchoose=" + selectedIndex)
            } else {
                canvas.drawText(s, (width / 2f - normalPaint.measureText(s) / 2).toFloat(), (singleHeight * i + singleHeight).toFloat(), normalPaint)
            }
        }
    }


    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
    }


    /**
     * Wraps the lambda in the listener interface and replaces any earlier listener; the lambda
     * receives the text of the newly pressed label.
     */
    fun setOnTouchingLetterChangedListener(action: (wood: String?) -> Unit) {
        listener = object : OnTouchingLetterChangedListener {
            override fun onTouchingLetterChanged(s: String?) {
                action(s)
            }
        }
    }


    /**
     * Replaces the labels and redraws; selectedIndex is left as it is.
     */
    fun setStringArray(mStringArray: Array<CharSequence>?) {
        this.sideTexts = mStringArray
        invalidate()
    }
}
