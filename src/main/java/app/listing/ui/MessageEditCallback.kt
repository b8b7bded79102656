/*
 * Serves three two-argument callbacks, chosen by kind, whose constructor arguments are cast per
 * branch: saving an edited message through a launched coroutine, copying a filter with two new
 * values, or confirming a message edit from a dialog.
 */
package app.listing.ui

import androidx.compose.runtime.MutableState
import app.ui.components.FilterState
import app.viewmodel.AppViewModel
import app.viewmodel.ViewModelCoroutine
import com.calvatix.shared.models.Message
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class MessageEditCallback internal constructor(
    private val kind: Int,
    private val scopeOrHandler: Any,
    private val stateOrFilter: Any
) : Function2<Any, String, Unit> {
    override fun invoke(item: Any, newText: String) {
        when (kind) {
            0 -> {
                val scope = scopeOrHandler as CoroutineScope
                val repository = stateOrFilter as AppViewModel
                val message = item as Message
                // The coroutine is launched and the callback returns without waiting for the save.
                scope.launch(block = ViewModelCoroutine(repository, message, newText))
            }
            1 -> {
                val handler = scopeOrHandler as (FilterState) -> Unit
                val filter = stateOrFilter as FilterState
                val min = item as String
                // The item and the new text become the first two positional arguments of
                // FilterState.copy; the result goes to the handler, and the old filter is not
                // changed here.
                handler(filter.copy(min, newText))
            }
            else -> {
                val handler = scopeOrHandler as (Message, String) -> Unit
                val state = stateOrFilter as MutableState<Message?>
                val message = item as Message
                // Blank text or unchanged text skips the handler, but the editing state is cleared
                // either way, closing the editor.
                if (newText.isNotBlank() && newText != message.text) {
                    handler.invoke(message, newText)
                }
                state.value = null
            }
        }
    }
}
