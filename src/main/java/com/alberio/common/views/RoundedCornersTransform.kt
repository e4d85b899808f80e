/*
 * Crops a bitmap, centred, to the aspect ratio of the requested output size, then draws it with
 * rounded corners as a Glide transformation. transform picks the largest crop with
 * outWidth:outHeight proportions that fits inside the source. getDrawTargetResource paints the
 * source into a pooled bitmap of that size through a translated BitmapShader. The four corner
 * flags, all false by default, choose which corners stay rounded, and every corner whose flag is
 * false is filled back in as a square.
 */
package com.alberio.common.views

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapShader
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.Shader
import com.bumptech.glide.Glide
import com.bumptech.glide.load.Transformation
import com.bumptech.glide.load.engine.Resource
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import com.bumptech.glide.load.resource.bitmap.BitmapResource
import java.security.MessageDigest

class RoundedCornersTransform(context: Context?, private var radius: Float) : Transformation<Bitmap> {
    /**
     * Glide's shared pool, taken in init; result bitmaps come from it and are handed back to it
     * through BitmapResource.
     */
    private var bitmapPool: BitmapPool? = null
    var isTopLeftRounded = false
    var isTopRightRounded = false
    var isBottomLeftRounded = false
    var isBottomRightRounded = false

    init {
        bitmapPool = Glide.get(context!!).bitmapPool
        this.radius = radius
    }

    /**
     * The crop keeps the outWidth:outHeight ratio. For a 1000x800 source and a 200x100 output, the
     * crop is 1000x500. If the full source width would need more height than exists, as with a
     * 1000x300 source, the full height is used instead: 300 high and 300 * 2 = 600 wide.
     */
    override fun transform(context: Context, resource: Resource<Bitmap>, outWidth: Int, outHeight: Int): Resource<Bitmap> {
        val source = resource.get()
        val targetWidth: Int
        val targetHeight: Int
        if (outWidth > outHeight) {
            targetWidth = source.width
            targetHeight = (source.width * (outHeight.toFloat() / outWidth.toFloat())).toInt()
            if (targetHeight > source.height) {
                val mTargetHeight1: Int = source.height
                val mTargetWidth1: Int = (source.height * (outWidth.toFloat() / outHeight.toFloat())).toInt()

                return getDrawTargetResource(source, mTargetWidth1, mTargetHeight1, outHeight)
            }
        } else if (outWidth < outHeight) {
            targetWidth = (source.height * (outWidth.toFloat() / outHeight.toFloat())).toInt()
            targetHeight = source.height
            if (targetWidth > source.width) {
                val mTargetWidth1: Int = source.width
                val mTargetHeight1: Int = (source.width * (outHeight.toFloat() / outWidth.toFloat())).toInt()

                return getDrawTargetResource(source, mTargetWidth1, mTargetHeight1, outHeight)
            }
        } else {
            // A square output takes the largest square that fits: a 600x400 source gives 400x400.
            targetWidth = minOf(source.width, source.height)
            targetHeight = targetWidth
            return getDrawTargetResource(source, targetWidth, targetHeight, outHeight)
        }

        return getDrawTargetResource(source, targetWidth, targetHeight, outHeight)
    }


    /**
     * The radius is given for outHeight, so it is scaled by targetHeight / outHeight. Radius 10
     * with a 500 px crop and an outHeight of 100 gives 50, which keeps the corners in proportion
     * to the crop.
     */
    private fun getDrawTargetResource(originBitmap: Bitmap, targetWidth: Int, targetHeight: Int, outHeight: Int): Resource<Bitmap> {
        // Alter radius value for centering crop
        val radius = this.radius * (targetHeight.toFloat() / outHeight.toFloat())
        // A pooled bitmap of the right size and config is reused when one is available; otherwise
        // a new one is made.
        var bitmap = bitmapPool!!.get(targetWidth, targetHeight, Bitmap.Config.ARGB_8888)
        if (bitmap == null) {
            bitmap = Bitmap.createBitmap(targetWidth, targetHeight, Bitmap.Config.ARGB_8888)
        }
        val canvas: Canvas? = bitmap?.let { Canvas(it) }
        //使用set shader和canvas画图的时候，是按照shader的方式来铺满画布的,shader的目的是在我们需要铺满画布则才会使用
        val paint = Paint()
        val shader = BitmapShader(originBitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP)
        //这里之所以进行一个matrix的translate就是为了尽可能的将图片居中处理
        val dx =(originBitmap.width - targetWidth) /2
        val dy =(originBitmap.height - targetHeight) /2
        if (dx != 0|| dy != 0) {
            val matrix = Matrix()
            matrix.setTranslate(-dx.toFloat(), -dy.toFloat())
            shader.setLocalMatrix(matrix)
        }
        paint.shader = shader
        paint.isAntiAlias = true
        val rectF = RectF(0f, 0f, canvas?.width?.toFloat() ?:0f, canvas?.height?.toFloat() ?:0f)
        canvas?.drawRoundRect(rectF, radius, radius, paint)
        // Each rect redraws one radius-sized corner square with the same shader, covering the
        // rounded cut so that corner becomes square again.
        if (!isTopLeftRounded) {
            canvas?.drawRect(0f, 0f, radius, radius, paint)
        }
        if (!isTopRightRounded) {
            canvas?.drawRect(canvas.width - radius, 0f, canvas.width.toFloat(), radius, paint)
        }
        if (!isBottomLeftRounded) {
            canvas?.drawRect(0f, canvas.height - radius, radius, canvas.height.toFloat(), paint)
        }
        if (!isBottomRightRounded) {
            canvas?.drawRect(canvas.width - radius, canvas.height - radius, canvas.width.toFloat(), canvas.height.toFloat(), paint)
        }
        // Wrapping the bitmap with the pool lets Glide return it there when the resource is
        // released; the source bitmap is not recycled here.
        return BitmapResource.obtain(bitmap!!, bitmapPool!!)!!
    }

    override fun updateDiskCacheKey(messageDigest: MessageDigest) {	}
}
