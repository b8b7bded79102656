package app.media

import android.graphics.Bitmap
import android.util.LruCache

import kotlin.math.max
import kotlin.math.min

class ImageCacheFactory : () -> Any {
    override fun invoke(): Any {
        // A quarter of the max heap in KiB, but never above the upper bound.
        val maxMem = (Runtime.getRuntime().maxMemory() / 1024 * 0.25).toInt()
        val fallback = 1048576
        // The 1048576 ceiling only applies when the max heap exceeds 4 GiB, so the heap fraction
        // usually decides the size.
        val cacheSize = min(maxMem, fallback)
        // Bitmaps are measured in KiB so the size limits memory; other entries count as one unit.
        return object : LruCache<Any, Any>(cacheSize) {
            override fun sizeOf(key: Any, value: Any): Int =
                if (value is Bitmap) max(value.byteCount / 1024, 1) else 1
        }
    }

    companion object {
        @JvmField
        val DEFAULT_CACHE = ImageCacheFactory()
    }
}
