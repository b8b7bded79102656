/*
 * Runs a suspending action that returns a Result, raising the loading flag and clearing the error
 * message first; onSuccess runs only when the action succeeds.
 */
package app.ui.screens

import androidx.compose.runtime.MutableState

internal suspend fun loadWithErrorHandler(
    action: suspend () -> Result<Unit>,
    loading: MutableState<Boolean>,
    error: MutableState<String?>,
    onSuccess: () -> Unit
) {
    loading.value = true
    error.value = null
    val result = action()
    loading.value = false
    result
        .onSuccess { onSuccess() }
        .onFailure { err ->
            // Cancellation errors are not shown to the user
            if (!err.message.orEmpty().contains("cancel", ignoreCase = true)) {
                error.value = err.message
            }
        }
}
