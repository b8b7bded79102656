/*
 * When invoked, opens the visual-media picker through the given launcher. Every mode value builds
 * the same image-only request. Any picked result goes to the launcher's own callback.
 */
package app.media

import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts

class ActionLambda(
    private val onAction: ManagedActivityResultLauncher<PickVisualMediaRequest, *>,
    private val mode: Int,
) : () -> Unit {
    override fun invoke() {
        val focusSpec = when (mode) {
            0 -> PickVisualMediaRequest(ActivityResultContracts.PickVisualMedia.ImageOnly)
            else -> PickVisualMediaRequest(ActivityResultContracts.PickVisualMedia.ImageOnly)
        }
        onAction.launch(focusSpec)
    }
}
