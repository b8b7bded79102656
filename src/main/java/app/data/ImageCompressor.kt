/*
 * Moves image compression onto Dispatchers.Default and suspends the caller until the compressed
 * bytes come back, or the unchanged input if compression fails.
 */
package app.data

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

object ImageCompressor {
    // Runs the compression on a background dispatcher with the default limits.
    suspend fun compress(bytes: ByteArray): ByteArray {
        val config = CompressionConfig()
        return withContext(Dispatchers.Default, CompressImageLambda(bytes, config, null, 0))
    }
}
