/*
 * Wraps everything a submit tap needs into a callable object. Invoking it first resets the form's
 * transient UI state and then launches signInCoroutine in the given scope. The request and
 * response callbacks are passed through to that coroutine, along with every state holder it reads
 * or updates.
 */
package app.ui.screens

import kotlinx.coroutines.launch

internal class AuthSubmitAction(
    private val focusManager: androidx.compose.ui.focus.FocusManager,
    private val coroutineScope: kotlinx.coroutines.CoroutineScope,
    private val isLoading: androidx.compose.runtime.MutableState<Boolean>,
    private val errorMessage: androidx.compose.runtime.MutableState<String?>,
    private val authRequest: suspend (String, String, String) -> Result<Unit>,
    private val authResponseHandler: suspend (String, String) -> Result<Unit>,
    private val isSignUpState: androidx.compose.runtime.MutableState<Boolean>,
    private val emailState: androidx.compose.runtime.MutableState<String>,
    private val passwordState: androidx.compose.runtime.MutableState<String>,
    private val nameState: androidx.compose.runtime.MutableState<String>,
    private val onSuccess: () -> Unit,
    private val confirmationEmailState: androidx.compose.runtime.MutableState<String>,
    private val showConfirmationDialogState: androidx.compose.runtime.MutableState<Boolean>,
    private val showNotConfirmedDialogState: androidx.compose.runtime.MutableState<Boolean>,
) : () -> Unit {
    /**
     * Runs synchronously on the tap, so the loading flag and the cleared error take effect before
     * the coroutine starts.
     */
    override fun invoke() {
        focusManager.clearFocus()
        isLoading.value = true
        // Drops any earlier error so a stale message is not shown during the new attempt.
        errorMessage.value = null
        coroutineScope.launch {
            // This method never sets isLoading back to false; only the launched coroutine can do
            // so.
            signInCoroutine(authRequest, authResponseHandler, isSignUpState, emailState, passwordState, nameState, isLoading, onSuccess, confirmationEmailState, showConfirmationDialogState, errorMessage, showNotConfirmedDialogState)
        }
    }
}
