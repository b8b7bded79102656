/*
 * A single untyped function object that runs one of four actions on its argument, chosen by kind.
 * Kinds 0 and 1 launch a coroutine that calls a report action while a busy flag is set. On success
 * they clear the selected report and call a completion callback; on failure they store the error
 * message. Kind 2 treats its argument as a LazyListScope and adds message items keyed by id. Any
 * other kind stores a chosen category and resets other state. Constructor values are held as Any?
 * and cast in each branch, so a value in the wrong slot throws ClassCastException only at invoke.
 */
package app.ui.screens

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.runtime.MutableState
import com.calvatix.shared.models.CategoryType
import com.calvatix.shared.models.ListingReport
import com.calvatix.shared.models.Message
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class ScreenActionLambda(
    scope: Any?,
    listing: Any?,
    reason: Any?,
    report: Any?,
    onConfirm: Any?,
    onCancel: Any?,
    type: Int,
) : (Any?) -> Unit {

    /**
     * These fields are shared by all kinds, and their names don't describe what each kind keeps in
     * them. Each branch casts them to what it needs.
     */
    private val kind = type
    private val scope = scope
    private val onDismiss = listing
    private val selectedCategory = reason
    private val showDialog = report
    private val selectedListing = onConfirm
    private val content = onCancel

    /**
     * Builds the kind-3 form. Through the reordered arguments, invoking it puts the category into
     * selectedCategory and sets showDialog to false. It also clears selectedListing, scope,
     * content and onDismiss.
     */
    constructor(
        selectedCategory: MutableState<*>,
        showDialog: MutableState<*>,
        selectedListing: MutableState<*>,
        scope: MutableState<*>,
        content: MutableState<*>,
        onDismiss: MutableState<*>,
    ) : this(
        scope,
        content,
        onDismiss,
        selectedCategory,
        showDialog,
        selectedListing,
        3,
    )

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?) {
        when (kind) {
            // Kind 0 calls a two-argument action with true as the flag, while kind 1 calls a
            // one-argument action. Otherwise the two branches are identical.
            0 -> {
                val report = p1 as ListingReport
                val onAction = onDismiss as suspend (ListingReport, Boolean) -> Unit
                val onDone = selectedCategory as () -> Unit
                val isProcessing = showDialog as MutableState<Boolean>
                val errorMessage = selectedListing as MutableState<String?>
                val selectedReport = content as MutableState<ListingReport?>
                (scope as CoroutineScope).launch {
                    isProcessing.value = true
                    // runCatching catches any throwable from the action. On failure the selection
                    // stays set and only the error message changes.
                    runCatching { onAction(report, true) }
                        .onSuccess {
                            selectedReport.value = null
                            onDone()
                        }
                        .onFailure { errorMessage.value = it.message }
                    // Resets the busy flag after either outcome.
                    isProcessing.value = false
                }
            }
            1 -> {
                val report = p1 as ListingReport
                val onAction = onDismiss as suspend (ListingReport) -> Unit
                val onDone = selectedCategory as () -> Unit
                val isProcessing = showDialog as MutableState<Boolean>
                val errorMessage = selectedListing as MutableState<String?>
                val selectedReport = content as MutableState<ListingReport?>
                (scope as CoroutineScope).launch {
                    isProcessing.value = true
                    runCatching { onAction(report) }
                        .onSuccess {
                            selectedReport.value = null
                            onDone()
                        }
                        .onFailure { errorMessage.value = it.message }
                    isProcessing.value = false
                }
            }
            // Here the scope field holds the displayed messages and onDismiss holds them in the
            // opposite order. Keys come from message.id, so ids must be unique within the list, as
            // lazy lists reject duplicate keys.
            2 -> {
                val messages = scope as List<Message>
                val itemContent =
                    MessageListItemContent(
                        messages = messages,
                        messagesInOrder = onDismiss as List<Message>,
                        currentUserId = selectedCategory as String,
                        chatId = showDialog as String,
                        onEditMessage = selectedListing as (Message) -> Unit,
                        onDeleteMessage = content as (Message) -> Unit,
                    )
                (p1 as LazyListScope).itemsIndexed(
                    messages,
                    key = { _, message -> message.id },
                ) { index, _ ->
                    with(itemContent) { Content(index) }
                }
            }
            else -> {
                // Selects the chosen category and clears the other selections
                val category = p1 as CategoryType
                (showDialog as MutableState<CategoryType?>).value = category
                (selectedListing as MutableState<Boolean>).value = false
                (content as MutableState<Any?>).value = null
                (scope as MutableState<Any?>).value = null
                (onDismiss as MutableState<Any?>).value = null
                (selectedCategory as MutableState<Any?>).value = null
            }
        }
    }
}
