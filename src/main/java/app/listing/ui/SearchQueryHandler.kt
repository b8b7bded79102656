/*
 * Launches an ImageLoadCoroutine for each text change, with the repository, the target id, the new
 * text and the query state.
 */
package app.listing.ui

import androidx.compose.runtime.MutableState
import app.compose.support.ImageLoadCoroutine
import app.viewmodel.AppViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class SearchQueryHandler internal constructor(
    private val scope: CoroutineScope,
    private val repository: AppViewModel,
    private val targetId: String,
    private val queryState: MutableState<String>
) : Function1<String, Unit> {
    override fun invoke(text: String) {
        // Each call starts a new coroutine; nothing here cancels the one started for earlier text.
        scope.launch(block = ImageLoadCoroutine(repository, targetId, text, queryState, 5))
    }
}
