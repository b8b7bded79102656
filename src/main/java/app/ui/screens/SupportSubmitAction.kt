/*
 * Turns a support-form click into a background submission through Compose state that the form
 * shares. The category is captured when the click arrives.
 */
package app.ui.screens

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Submit click of the support form, in ConditionalLaunchAction's shape: only when enabled and a
 * category is chosen, it raises the submitting flag and launches onSubmit(category id, message)
 * (AppViewModelTask's last kind); the flag is cleared when the call returns, and a successful
 * result raises the success flag.
 */
internal class SupportSubmitAction(
    private val enabled: Boolean,
    private val scope: CoroutineScope,
    private val selectedCategory: MutableState<SelectedListing?>,
    private val isSubmitting: MutableState<Boolean>,
    private val onSubmit: suspend (String, String) -> Result<*>,
    private val message: MutableState<String>,
    private val isSuccess: MutableState<Boolean>,
) : () -> Unit {
    override fun invoke() {
        val category = selectedCategory.value
        if (enabled && category != null) {
            isSubmitting.value = true
            scope.launch {
                // The message is read here, when the coroutine runs, not at click time. The id
                // comes from the category value captured before launch.
                val result = onSubmit(category.id, message.value)
                isSubmitting.value = false
                if (result.isSuccess) {
                    isSuccess.value = true
                }
            }
        }
    }
}
