/*
 * Re-encodes photo bytes for upload in three stages. A sampled decode keeps both sides within
 * 2400, a filtered resize brings the longer side to at most 1200, and JPEG encoding drops in
 * quality until the output is at most 200000 bytes. An exception at any point returns the original
 * bytes.
 */
package app.data

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import java.io.ByteArrayOutputStream

class ImageBytesCompressor(
    private val input: ByteArray
) {
    fun compress(): ByteArray {
        try {
            val _options = BitmapFactory.Options().apply {
                inJustDecodeBounds = true
            }
            // Bounds-only decode: no bitmap is allocated, only outWidth and outHeight are filled
            // in.
            BitmapFactory.decodeByteArray(input, 0, input.size, _options)

            // A failed bounds decode leaves these at -1, so the sample size stays 1 and the full
            // decode below returns null.
            val width = _options.outWidth
            val height = _options.outHeight
            val maxDimension = 2400

            // Sample size doubles until both sides fit 2400, e.g. 6000x4000 goes to 2 (3000x2000,
            // still too wide), then 4 (1500x1000).
            var inSampleSize = 1
            if (width / inSampleSize > maxDimension || height / inSampleSize > maxDimension) {
                inSampleSize *= 2
                while (width / inSampleSize > maxDimension || height / inSampleSize > maxDimension) {
                    inSampleSize *= 2
                }
            }

            // apply returns the same Options object, so this reuses the bounds-decode options with
            // the flag turned back off.
            val mOptions = _options.apply {
                inJustDecodeBounds = false
                this.inSampleSize = inSampleSize
                // Four bytes per pixel, so a sampled bitmap of up to 2400x2400 can take about 23
                // MB.
                inPreferredConfig = Bitmap.Config.ARGB_8888
            }

            // Undecodable input is handed back unchanged.
            var bitmap = BitmapFactory.decodeByteArray(input, 0, input.size, mOptions) ?: return input

            val defaultMaxSize = 1200
            // Fits the longer side to 1200, e.g. 1500x1000 gives 0.8 and 1200x800. Smaller images
            // are never enlarged.
            val scale = minOf(
                defaultMaxSize.toFloat() / bitmap.width,
                defaultMaxSize.toFloat() / bitmap.height
            )
            if (scale < 1f) {
                // toInt truncates, e.g. 1500x1001 scales by 0.8 to 1200x800.
                val newWidth = (bitmap.width * scale).toInt()
                val newHeight = (bitmap.height * scale).toInt()
                val scaledBitmap = Bitmap.createScaledBitmap(bitmap, newWidth, newHeight, true)
                // createScaledBitmap can return the source itself, so recycling it then would free
                // the bitmap still in use.
                if (!scaledBitmap.equals(bitmap) && !bitmap.isRecycled) {
                    bitmap.recycle()
                }
                bitmap = scaledBitmap
            }

            // The loop runs at least once, so this empty array is never what gets returned.
            var compressedBytes = byteArrayOf()
            var currentQuality = 85

            // Lower the JPEG quality step by step until the output is small enough
            for (quality in 85 downTo 40 step 10) {
                currentQuality = quality
                val outputStream = ByteArrayOutputStream()
                bitmap.compress(Bitmap.CompressFormat.JPEG, quality, outputStream)
                compressedBytes = outputStream.toByteArray()
                // Closing a ByteArrayOutputStream has no effect; toByteArray has already copied
                // the bytes.
                outputStream.close()
                // The loop tries qualities 85, 75, 65, 55 and 45. If none fits in 200000 bytes,
                // the quality-45 result is kept.
                if (compressedBytes.size <= 200000) {
                    break
                }
            }

            // The bitmap is freed once its JPEG bytes exist; nothing reads it afterwards.
            if (!bitmap.isRecycled) {
                bitmap.recycle()
            }

            // Sizes print in whole kilobytes, e.g. 1500000 bytes prints as 1464KB.
            println("[ImageCompressor] Compressed ${input.size / 1024}KB -> ${compressedBytes.size / 1024}KB (quality: $currentQuality%)")
            return compressedBytes

        } catch (e: Exception) {
            // Only Exception subclasses are caught; an Error such as OutOfMemoryError still
            // reaches the caller.
            println("[ImageCompressor] Error compressing image: ${e.message}")
            return input
        }
    }
}
