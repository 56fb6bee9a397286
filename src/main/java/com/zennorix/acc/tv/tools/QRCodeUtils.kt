/*
 * Builds a QR code bitmap from text on the IO dispatcher. ZXing encodes the text into a 400 by 400
 * matrix, and removeWhiteBit crops that matrix to the area holding dark modules. The cropped bits
 * become black and white pixels of an ARGB bitmap, and addLogoToQRCode can then draw a logo over
 * the middle. Any exception in this chain is logged and gives a null result.
 */
package com.zennorix.acc.tv.tools

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import com.google.zxing.BarcodeFormat
import com.google.zxing.EncodeHintType
import com.google.zxing.MultiFormatWriter
import com.google.zxing.common.BitMatrix
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

object QRCodeUtils {

    private const val TAG = "QRCodeUtils"

    suspend fun syncEncodeQRCode(content: String?, logo: Bitmap?): Bitmap? {
        return withContext(Dispatchers.IO) {
            try {
                val width = 400
                val height = 400
                val hashtable: HashMap<EncodeHintType, Any> = HashMap()
                hashtable[EncodeHintType.CHARACTER_SET] = "utf-8"
                // High error correction keeps the code readable even though the centered logo
                // hides some modules.
                hashtable[EncodeHintType.ERROR_CORRECTION] = ErrorCorrectionLevel.H
                val writer = MultiFormatWriter()
                val matrix =
                    writer.encode(content, BarcodeFormat.QR_CODE, width, height, hashtable)
                // Once the white border is cropped, the matrix is smaller than 400 by 400, so the
                // final bitmap size depends on the content.
                val tmp = removeWhiteBit(matrix)
                val w = tmp.width
                val h = tmp.height
                val pixels = IntArray(w * h)
                for (y in 0 until h) {
                    for (x in 0 until w) {
                        if (tmp.get(x, y)) {
                            // Pixels are stored row by row, so the pixel at column x of row y sits
                            // at index y times the width plus x.
                            pixels[y * w + x] = Color.BLACK
                        } else {
                            pixels[y * w + x] = Color.WHITE
                        }
                    }
                }
                val out = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888)
                    .apply {
                        setPixels(pixels, 0, w, 0, 0, w, h)
                    }
                addLogoToQRCode(out, logo)
            } catch (e: Exception) {
                e.printStackTrace()
                XLog.d(TAG, "syncEncodeQRCode Exception , error = ${e.message}")
                null
            }
        }
    }

    /**
     * 获取二维码点阵
     */
    private fun removeWhiteBit(matrix: BitMatrix): BitMatrix {
        // The enclosing rectangle holds the left, top, width and height of the set bits. For
        // example, [20, 20, 360, 360] yields a 360 by 360 matrix whose (0, 0) is read from (20,
        // 20) of the source.
        var rec = matrix.enclosingRectangle
        val resWidth = rec[2]
        val resHeight = rec[3]

        val resMatrix = BitMatrix(resWidth, resHeight)
        resMatrix.clear()
        for (i in 0 until resWidth) {
            for (j in 0 until resHeight) {
                if (matrix.get(i + rec[0], j + rec[1])) resMatrix.set(i, j)
            }
        }
        return resMatrix
    }

    /**
     * 在二维码中间添加Logo图
     */
    private fun addLogoToQRCode(src: Bitmap?, logo: Bitmap?): Bitmap? {
        var out = src
        if (src != null && logo != null) {
            val srcWidth = src.width
            val srcHeight = src.height
            val logoWidth = logo.width
            val logoHeight = logo.height
            // The logo is scaled to a fifth of the code width. A 360 pixel code with a 120 pixel
            // logo gives 360 / 5 / 120 = 0.6, so the logo is drawn 72 pixels wide.
            val scaleFactor = srcWidth * 1.0f / 5 / logoWidth
            var bmp = Bitmap.createBitmap(srcWidth, srcHeight, Bitmap.Config.ARGB_8888) ?: return src
            try {
                val canvas = Canvas(bmp)
                canvas.drawBitmap(src, 0f, 0f, null)
                // The logo is drawn at coordinates that center it at full size. Scaling around the
                // bitmap center keeps it centered after it shrinks.
                canvas.scale(scaleFactor, scaleFactor, (srcWidth / 2).toFloat(), (srcHeight / 2).toFloat())
                canvas.drawBitmap(
                    logo,
                    ((srcWidth - logoWidth) / 2).toFloat(),
                    ((srcHeight - logoHeight) / 2).toFloat(),
                    null
                )
                canvas.save()
                canvas.restore()
                out = bmp
            } catch (e: Exception) {
                e.printStackTrace()
                XLog.d(TAG, "addLogoToQRCode Exception , error = ${e.message}")
            }
        }
        return out
    }

}
