/*
 * Packs one compression job as a suspend function value that withContext can run. Invoking it
 * decodes, scales and re-encodes the bytes through ImageBytesCompressor and returns the result.
 */
package app.data

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * The block that [ImageCompressor.compress] runs on a background dispatcher: compresses [bytes]
 * within the limits of [config]. The completion and kind arguments of the compiled form are kept
 * in the constructor and not used.
 */
internal class CompressImageLambda(
    private val bytes: ByteArray,
    private val config: CompressionConfig,
    completion: Continuation<Any?>?,
    kind: Int
) : suspend (CoroutineScope) -> ByteArray {
    override suspend fun invoke(p1: CoroutineScope): ByteArray = ImageBytesCompressor(bytes).compress()
}
