/*
 * Turns a tapped message, conversation or listing into a ListingsCoroutine launched in the given
 * scope. The kind chooses which cast is applied to the untyped item.
 */
package app.listing.ui

import app.tasks.ListingsCoroutine
import app.viewmodel.AppViewModel
import com.calvatix.shared.models.Conversation
import com.calvatix.shared.models.Listing
import com.calvatix.shared.models.Message
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class ItemOpenCallback internal constructor(
    private val kind: Int,
    private val scope: CoroutineScope,
    private val repository: AppViewModel
) : Function1<Any, Unit> {
    override fun invoke(item: Any) {
        when (kind) {
            0 -> {
                val message = item as Message
                // Passing an item that does not match the kind throws ClassCastException at the
                // cast, before anything is launched.
                scope.launch(block = ListingsCoroutine(repository, message, 7))
            }
            1 -> {
                val conversation = item as Conversation
                scope.launch(block = ListingsCoroutine(repository, conversation, 8))
            }
            else -> {
                val listing = item as Listing
                // This overload takes the listing before the repository, unlike the other two
                // branches.
                scope.launch(block = ListingsCoroutine(listing, repository, 9))
            }
        }
    }
}
