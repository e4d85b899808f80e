/*
 * Builds a QR code bitmap with ZXing's QRCodeWriter: the optional string hints are collected, the
 * content is encoded to a BitMatrix of the requested size, and each cell is mapped to on_color or
 * off_color in an ARGB_8888 bitmap. Empty content, a negative size or a WriterException all give
 * null.
 */
package com.alberio.common.utils

import android.graphics.Bitmap
import android.text.TextUtils
import com.google.zxing.BarcodeFormat
import com.google.zxing.EncodeHintType
import com.google.zxing.WriterException
import com.google.zxing.qrcode.QRCodeWriter
import java.util.Hashtable

object QRCodeUtil {

    /**
     * @param content             需要创建二维码图片的内容
     * @param width               需要创建二维码图片的宽
     * @param height              需要创建二维码图片的高
     * @param characterSet        字符编码
     * @param errorCorrectionRank 二维码容错率
     * @param qrMargin            二维码图片白边距
     * @param on_color            二维码颜色
     * @param off_color           背景颜色
     * @param backgroundImg       背景图片，当前未使用
     * @param scale               背景缩放比率，当前未使用
     * @param logoImg             logo图片，当前未使用
     * @return 指定参数的二维码
     */
    fun createQrCodeBitmap(
        content: String?,
        width: Int,
        height: Int,
        characterSet: String?,
        errorCorrectionRank: String?,
        qrMargin: String?,
        on_color: Int,
        off_color: Int,
        backgroundImg: Bitmap?,
        scale: Float,
        logoImg: Bitmap?
    ): Bitmap? {
        if (TextUtils.isEmpty(content)) {
            return null
        }
        if (width < 0 || height < 0) {
            // 宽和高都不能小于0
            return null
        }
        // Stays null if encode throws WriterException, so a null result means nothing was drawn.
        var bitmap: Bitmap? = null
        try {
            // 设置二维码参数
            val hints = Hashtable<EncodeHintType, String?>()
            // Each hint is added only when its string is non-empty; otherwise ZXing uses its own
            // default for that setting.
            if (!TextUtils.isEmpty(characterSet)) {
                // 字符编码
                hints[EncodeHintType.CHARACTER_SET] = characterSet
            }
            // ZXing accepts the level name as a string here, for example "H".
            if (!TextUtils.isEmpty(errorCorrectionRank)) {
                // 二维码容错率
                hints[EncodeHintType.ERROR_CORRECTION] = errorCorrectionRank
            }
            // Read as a whole number of modules, so "0" removes the quiet zone.
            if (!TextUtils.isEmpty(qrMargin)) {
                // 设置白边宽度（可设为0去掉白边）
                hints[EncodeHintType.MARGIN] = qrMargin
            }

            // 生成二维码矩阵信息
            val writer = QRCodeWriter()
            // QRCodeWriter scales the code to the requested width and height, so the matrix is
            // read one pixel per cell below.
            val bitMatrix = writer.encode(content, BarcodeFormat.QR_CODE, width, height, hints)

            // 定义数组长度为矩阵高度*矩阵宽度，用于记录矩阵中像素信息
            val pixels = IntArray(width * height)
            for (y in 0 until height) {
                for (x in 0 until width) {
                    if (bitMatrix[x, y]) {
                        // Row-major index: with width 200, cell (3, 2) lands at 2 * 200 + 3 = 403.
                        pixels[y * width + x] = on_color
                    } else {
                        pixels[y * width + x] = off_color
                    }
                }
            }

            // 生成二维码图片
            bitmap = Bitmap.createBitmap(
                width, height,
                Bitmap.Config.ARGB_8888
            )
            // Stride equals width, which matches the row-major layout of pixels.
            bitmap.setPixels(pixels, 0, width, 0, 0, width, height)
        } catch (e: WriterException) {
            e.printStackTrace()
        }
        return bitmap
    }

}
