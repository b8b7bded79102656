/*
 * Sends a password reset for the email held in emailState and raises loadingState for the duration
 * of the suspended call. It then writes a user-facing outcome into messageState.
 */
package app.ui.screens

import androidx.compose.runtime.MutableState
import app.ui.StringResources

internal suspend fun resetPasswordWithResources(
    switchId: Int,
    resetPassword: suspend (String) -> Result<Unit>,
    loadingState: MutableState<Boolean>,
    emailState: MutableState<String>,
    messageState: MutableState<String?>
) {
    loadingState.value = true
    val result = resetPassword(emailState.value)
    loadingState.value = false
    // 0 uses the translated messages, any other value uses fixed texts
    when (switchId) {
        0 -> {
            // A message carried by the exception wins. Otherwise the translated unknown-error text
            // is used, and the raw key itself is shown if that translation is absent.
            if (result.isFailure) {
                messageState.value = result.exceptionOrNull()?.message
                    ?: StringResources.translations["auth.error.unknown"] ?: "auth.error.unknown"
            } else {
                messageState.value = StringResources.translations["auth.email.password_reset_sent"]
                    ?: "auth.email.password_reset_sent"
            }
        }
        else -> {
        if (result.isFailure) {
            messageState.value = result.exceptionOrNull()?.message ?: "Ошибка отправки"
        } else {
        messageState.value = "Письмо отправлено на ${emailState.value}"
        }
        }
    }
}
