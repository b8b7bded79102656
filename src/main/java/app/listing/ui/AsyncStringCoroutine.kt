/*
 * Adapts the view model's text-pair operations to a suspend two-string function, where kind 0
 * submits, kind 1 updates and any other kind sends the pair.
 */
package app.listing.ui

import app.viewmodel.AppViewModel

internal class AsyncStringCoroutine internal constructor(
    private val kind: Int,
    private val repository: AppViewModel
) : suspend (String, String) -> Result<Any?> {
    override suspend fun invoke(first: String, second: String): Result<Any?> {
        return when (kind) {
            0 -> repository.submitTextPair(first, second)
            1 -> repository.updateTextPair(first, second)
            else -> repository.sendTextPair(first, second)
        }
    }
}
