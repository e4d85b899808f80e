/*
 * A text view that builds its own button background and text colors from XML attributes. init
 * reads the ButtonBgUi styleable into the color, stroke and radius fields, then calls
 * updateBackground. That asks getColorDrawable for either a RippleDrawable (API above LOLLIPOP
 * with isRipple on) or a StateListDrawable with pressed, focused, disabled and enabled layers.
 * Every layer comes from createGradientDrawable, which applies the shared stroke and corner
 * settings and derives missing colors from defaultColor through adjustColor. setRadius,
 * setButtonEnable and applyStyle change fields and then rebuild through updateBackground.
 */
package com.alberio.common.views

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.RippleDrawable
import android.graphics.drawable.ShapeDrawable
import android.graphics.drawable.StateListDrawable
import android.graphics.drawable.shapes.RectShape
import android.os.Build
import android.util.AttributeSet
import android.view.View
import android.view.Gravity
import androidx.appcompat.widget.AppCompatTextView
import com.alberio.common.R

/**
 * Text is centered by default; init replaces the text color list, so any XML text color only seeds
 * the enabled and disabled colors.
 */
class ButtonBgUi @JvmOverloads constructor(private val mContext: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    AppCompatTextView(mContext, attrs, defStyleAttr) {
    private var defaultColor = 0
    private var strokeColor = 0
    private var strokeWidth = 0
    /**
     * Fraction used to tint defaultColor for the pressed layer in the state list path, and doubled
     * for the focused layer; read from the parameter attribute, default 0.2.
     */
    private var pressedFactor = 0f
    private var selectStrokeColor = 0
    /**
     * 0 means unset: the ripple path then fills it from defaultColor, and the state list path
     * derives a tint per state.
     */
    private var pressedColor = 0
    /**
     * Chooses ripple over state list; the XML default is true, and only setButtonEnable turns it
     * off.
     */
    private var isRipple = false
    /**
     * When nonzero, a uniform radius that overrides the four per-corner radii in both the fill and
     * the ripple mask.
     */
    private var cornerRadius = 0f
    private var unableBackgroundColor = 0
    private var normalTextColor = 0
    private var topLeftRadius = 0f
    private var topRightRadius = 0f
    private var bottomLeftRadius = 0f
    private var bottomRightRadius = 0f
    private var unableTextColor = 0

    /**
     * Order matters: entries are matched top to bottom, init reads index 2 as enabled and 3 as
     * disabled, and the text color array at the end of init pairs with these entries one to one.
     */
    private val stateSets = arrayOf( // 按下
        intArrayOf(android.R.attr.state_enabled, android.R.attr.state_pressed), // 获取焦点
        intArrayOf(android.R.attr.state_enabled, android.R.attr.state_focused), // 可用
        intArrayOf(android.R.attr.state_enabled), // 不可用
        intArrayOf(-android.R.attr.state_enabled)
    )
    private var textColors: ColorStateList? = null

    init {
        gravity = Gravity.CENTER
        val a = mContext.obtainStyledAttributes(attrs, R.styleable.ButtonBgUi)
        textColors = getTextColors()
        // Seeds come from whatever text color the XML set, read for the enabled and disabled
        // states, falling back to the current color.
        val colorNormal = textColors?.getColorForState(stateSets[2], currentTextColor)
        val colorUnable = textColors?.getColorForState(stateSets[3], currentTextColor)
        strokeWidth = a.getDimensionPixelOffset(R.styleable.ButtonBgUi_strokeWidth, 0)
        strokeColor = a.getColor(R.styleable.ButtonBgUi_strokeColor, 0)
        selectStrokeColor = a.getColor(R.styleable.ButtonBgUi_selectStrokeColor, 0)
        pressedColor = a.getColor(R.styleable.ButtonBgUi_pressedColor, 0)
        defaultColor = a.getColor(R.styleable.ButtonBgUi_defaultColor, 0)
        isRipple = a.getBoolean(R.styleable.ButtonBgUi_isRipple, true)
        pressedFactor = a.getFloat(R.styleable.ButtonBgUi_parameter, 0.2f)
        cornerRadius =
            a.getDimensionPixelOffset(R.styleable.ButtonBgUi_raoundRadius, 0).toFloat()
        topLeftRadius =
            a.getDimensionPixelOffset(R.styleable.ButtonBgUi_topLeftRadius, 0).toFloat()
        topRightRadius = a.getDimensionPixelOffset(R.styleable.ButtonBgUi_topRightRadius, 0)
            .toFloat()
        bottomLeftRadius = a.getDimensionPixelOffset(R.styleable.ButtonBgUi_bottomLeftRadius, 0)
            .toFloat()
        bottomRightRadius = a.getDimensionPixelOffset(R.styleable.ButtonBgUi_bottomRightRadius, 0)
            .toFloat()
        // An explicit attribute wins; otherwise the XML text color for that state is used, then
        // defaultColor.
        unableTextColor = a.getColor(R.styleable.ButtonBgUi_unableTextColor, colorUnable ?: defaultColor)
        unableBackgroundColor = a.getColor(R.styleable.ButtonBgUi_unableBackgroundColor, defaultColor)
        normalTextColor = a.getColor(R.styleable.ButtonBgUi_normalTextColor, colorNormal ?: defaultColor)


        a.recycle()
        // Must run after every attribute is read, because getColorDrawable and
        // createGradientDrawable read the fields directly.
        updateBackground()

        // Pressed and focused text both get normalTextColor shifted by 0.2 through adjustColor.
        val array=intArrayOf(adjustColor(normalTextColor, 0.2),adjustColor(normalTextColor, 0.2), normalTextColor,unableTextColor)
        textColors=ColorStateList(stateSets,array)
        setTextColor(textColors)
    }


    /**
     * Shifts every RGB channel by the same factor, clamped to 0..1, in one direction and keeps
     * alpha: it brightens only if no channel would reach 255, otherwise it darkens all three. With
     * factor 0.2, (100,150,200) becomes (120,180,240), while (100,150,220) would push blue to 264,
     * so it darkens to (80,120,176).
     */
    private fun adjustColor(color: Int, factor: Double): Int {
        var fixfactor = factor
        if (fixfactor < 0) {
            fixfactor = 0.0
        } else if (fixfactor > 1) {
            fixfactor = 1.0
        }
        var red = Color.red(color)
        var green = Color.green(color)
        var blue = Color.blue(color)
        val canbright =
            (red + red * fixfactor < 255) && (green + green * fixfactor < 255) && (blue + blue * fixfactor < 255)
        red = if (canbright) brighten(red, fixfactor) else darken(red, fixfactor)
        green = if (canbright) brighten(green, fixfactor) else darken(green, fixfactor)
        blue = if (canbright) brighten(blue, fixfactor) else darken(blue, fixfactor)
        return Color.argb(Color.alpha(color), red, green, blue)
    }

    /**
     * Builds a fresh drawable from the current fields on each call.
     */
    private fun getColorDrawable(): Drawable? {
        val mBackgroundDrawable: Drawable?
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP && isRipple) {
            if (pressedColor == 0) {
                // Written back to the field, so later rebuilds reuse this derived color unless
                // pressedColor is reset to 0.
                pressedColor = adjustColor(defaultColor, 0.2)
            }
            val colorStateList = ColorStateList.valueOf(pressedColor)
            val mContent = createGradientDrawable(0, 0.0)
            mBackgroundDrawable = RippleDrawable(colorStateList, mContent, shape)
        } else {
            val colorDrawable = StateListDrawable()
            mBackgroundDrawable = colorDrawable
            // StateListDrawable picks the first matching entry, so pressed beats focused, and the
            // empty set at the end catches any state not matched above. With pressedColor 0, each
            // factor tints defaultColor instead.
            colorDrawable.addState(
                intArrayOf(android.R.attr.state_pressed), createGradientDrawable(
                    pressedColor, pressedFactor
                        .toDouble()
                )
            )
            colorDrawable.addState(
                intArrayOf(android.R.attr.state_focused), createGradientDrawable(
                    pressedColor, pressedFactor * 2f
                        .toDouble()
                )
            )
            colorDrawable.addState(
                intArrayOf(-android.R.attr.state_enabled),
                createGradientDrawable(unableBackgroundColor, 1.0))
            colorDrawable.addState(
                intArrayOf(android.R.attr.state_enabled),
                createGradientDrawable(0, 0.0))
            colorDrawable.addState(intArrayOf(), createGradientDrawable(0, 0.0))
        }
        return mBackgroundDrawable
    }

    /**
     * Builds a new mask on each access. Its draw fills the full rect as a uniformly rounded rect,
     * a square rect or a path with per-corner radii, mirroring the corner logic in
     * createGradientDrawable.
     */
    private val shape: Drawable
        get() = ShapeDrawable(object : RectShape() {
            override fun draw(canvas: Canvas, paint: Paint) {
                val width = width.toFloat()
                val height = height.toFloat()
                val rect = RectF(0f, 0f, width, height)
                if (cornerRadius != 0f) {
                    canvas.drawRoundRect(rect, cornerRadius, cornerRadius, paint)
                } else if (topLeftRadius == 0f && topRightRadius == 0f && bottomRightRadius == 0f && bottomLeftRadius == 0f) {
                    canvas.drawRect(rect, paint)
                } else {
                    //画个背景，实现按压时候填充
                    val path = Path()
                    // Path.addRoundRect takes an x and y radius per corner, in the order top-left,
                    // top-right, bottom-right, bottom-left.
                    val radius = FloatArray(8)
                    radius[0] = topLeftRadius
                    radius[1] = topLeftRadius
                    radius[2] = topRightRadius
                    radius[3] = topRightRadius
                    radius[4] = bottomRightRadius
                    radius[5] = bottomRightRadius
                    radius[6] = bottomLeftRadius
                    radius[7] = bottomLeftRadius
                    path.addRoundRect(rect, radius, Path.Direction.CW)
                    canvas.drawPath(path, paint)
                }
            }
        })

    private fun darken(color: Int, factor: Double): Int {
        return Math.max(color - color * factor, 0.0).toInt()
    }

    /**
     * Factor 0 means the normal layer: it ignores color, fills with defaultColor (no fill when
     * that is 0) and uses the plain stroke. Any other factor makes a highlighted layer:
     * selectStrokeColor replaces the stroke when set, and a zero color is derived from
     * defaultColor through adjustColor.
     */
    private fun createGradientDrawable(color: Int, factor: Double): Drawable? {
        val mDrawable = GradientDrawable()
        var mColor = color

        if (factor == 0.0) {
            if (strokeWidth != 0) {
                mDrawable.setStroke(strokeWidth, strokeColor)
            }
            mColor = defaultColor
            if (mColor != 0) {
                mDrawable.setColor(mColor)
            }
        } else {
            if (strokeWidth != 0) {
                var cacheStrokeColor = selectStrokeColor
                if (cacheStrokeColor == 0) {  //选中的 Stroke 为 0 是用 默认的
                    cacheStrokeColor = strokeColor;
                }
                mDrawable.setStroke(strokeWidth, cacheStrokeColor)
            }
            if (mColor == 0) {
                mColor = adjustColor(defaultColor, factor)
            }
            mDrawable.setColor(mColor)
        }

        // A nonzero cornerRadius wins; per-corner radii apply only when it is 0, paired in the
        // same order as the mask path.
        if (cornerRadius != 0f) {
            mDrawable.cornerRadius = cornerRadius
        } else if (topLeftRadius != 0f || topRightRadius != 0f || bottomRightRadius != 0f || bottomLeftRadius != 0f) {
            val radius = FloatArray(8)
            radius[0] = topLeftRadius
            radius[1] = topLeftRadius
            radius[2] = topRightRadius
            radius[3] = topRightRadius
            radius[4] = bottomRightRadius
            radius[5] = bottomRightRadius
            radius[6] = bottomLeftRadius
            radius[7] = bottomLeftRadius
            mDrawable.setCornerRadii(radius)
        }
        return mDrawable
    }

    private fun brighten(color: Int, factor: Double): Int {
        return Math.min(color + color * factor, 255.0).toInt()
    }

    /**
     * The background is assigned only when the drawable is non-null; otherwise the current one
     * stays.
     */
    fun updateBackground() {
        val backgroundDrawable = getColorDrawable()
        if (backgroundDrawable != null) {
            background = backgroundDrawable
        }
    }

    fun setButtonEnable(isEnable: Boolean) {
        // Clearing isRipple rebuilds the background as a state list, which has a disabled state.
        isRipple = false
        updateBackground()
        // The enabled flag is set after the rebuild, and the state list reacts to it by itself.
        isEnabled = isEnable
    }

    /** The click listener; it runs when a tap on the button ends. */
    fun setOnClickEnd(onClick: (View) -> Unit) = setOnClickListener(onClick)

    /**
     * Because a nonzero cornerRadius overrides the per-corner radii, passing 0 restores them.
     */
    fun setRadius(radius: Float) {
        cornerRadius=radius
        updateBackground()
    }

    companion object {
        @JvmStatic
        fun applyStyle(
            btn: ButtonBgUi,
            defaultColor: Int,
            strokeColor: Int,
            cornerRadius: Int,
            pressed: Int? = null
        ) {
            btn.defaultColor = defaultColor
            // With pressed omitted, the pressed color is derived from defaultColor.
            btn.pressedColor = pressed ?: 0
            // -1 keeps the current stroke color, and a cornerRadius of 0 or below keeps the
            // current radius. Stroke width is never set here, so a stroke shows only if
            // strokeWidth came from XML.
            if (strokeColor != -1) {
                btn.strokeColor = strokeColor
            }
            if (cornerRadius > 0) {
                btn.cornerRadius = cornerRadius.toFloat()
            }
            btn.updateBackground()
        }

    }

}
