package app.media

import android.util.LruCache

import kotlin.math.max

class ImageCacheFactory : () -> Any {
    override fun invoke(): Any {
        // A quarter of the max heap in KiB, but never below the lower bound.
        val maxMem = (Runtime.getRuntime().maxMemory() / 1024 * 0.25).toInt()
        val fallback = 1048576
        // The 1048576 floor is larger than the heap fraction unless the max heap exceeds 4 GiB, so
        // it usually decides the size.
        val cacheSize = max(maxMem, fallback)
        // Entries count as one unit each unless sizeOf is overridden, so the size limits entry
        // count.
        return LruCache<Any, Any>(cacheSize)
    }

    companion object {
        @JvmField
        val DEFAULT_CACHE = ImageCacheFactory()
    }
}
