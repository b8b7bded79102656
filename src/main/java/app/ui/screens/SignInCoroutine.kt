/*
 * Submits the form's email and password through the sign-up or sign-in call, then writes the
 * outcome into the caller's hoisted state. Success calls onSuccess; confirmation errors open one
 * of two dialogs; other errors set errorMessage.
 */
package app.ui.screens

import androidx.compose.runtime.MutableState
import app.ui.StringResources

suspend fun signInCoroutine(
    onSignUp: suspend (String, String, String) -> Result<Unit>,
    onSignIn: suspend (String, String) -> Result<Unit>,
    isSignUp: MutableState<Boolean>,
    email: MutableState<String>,
    password: MutableState<String>,
    code: MutableState<String>,
    loading: MutableState<Boolean>,
    onSuccess: () -> Unit,
    confirmationEmail: MutableState<String>,
    showEmailConfirmationDialog: MutableState<Boolean>,
    errorMessage: MutableState<String?>,
    showNotConfirmedDialog: MutableState<Boolean>,
) {
    // Only sign-up sends the code.
    val result = if (isSignUp.value) onSignUp(email.value, password.value, code.value) else onSignIn(email.value, password.value)
    // Loading is cleared before any outcome branch runs.
    loading.value = false
    val error = result.exceptionOrNull()
    if (error == null) {
        onSuccess()
    } else {
        // A null message becomes empty, matching neither confirmation phrase and reaching the
        // generic error branch.
        val message = error.message?.lowercase().orEmpty()
        // A message without either not-confirmed phrase shows error.message, falling back to the
        // translation or the raw key when that is null.
        when { message.contains("email_confirmation_required") -> { confirmationEmail.value = email.value; showEmailConfirmationDialog.value = true; errorMessage.value = null } !message.contains("email not confirmed") && !message.contains("email_not_confirmed") -> { errorMessage.value = error.message ?: (StringResources.translations["auth.error.unknown"] ?: "auth.error.unknown") } else -> { confirmationEmail.value = email.value; showNotConfirmedDialog.value = true; errorMessage.value = null } }
    }
}
