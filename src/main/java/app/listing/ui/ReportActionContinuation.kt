/*
 * Runs report and edit actions whose constructor arguments are typed Any and cast by each method,
 * so callers must pass the types the chosen method expects. Each method sets busyState during its
 * call, then writes the outcome into the other state holders.
 */
package app.listing.ui

import androidx.compose.runtime.MutableState
import app.ui.screens.ListingItemState
import app.viewmodel.AppViewModel
import com.calvatix.shared.models.Listing
import com.calvatix.shared.models.ListingReport
import kotlinx.coroutines.delay

internal class ReportActionContinuation(
    private val action: Any,
    private val subject: Any,
    private val callback: Any,
    private val busyState: MutableState<Any?>,
    private val listingState: MutableState<Any?>,
    private val errorMessageState: MutableState<Any?>
) {
    @Suppress("UNCHECKED_CAST")
    suspend fun submitEdit() {
        val repository = action as AppViewModel
        busyState.value = true
        // Without a listing id the method returns before submitting anything.
        val id = (listingState.value as Listing).id ?: return
        val emailMessage = subject as String
        val name = callback as String
        val title = (listingState.value as Listing).title
        val result = repository.submitListing(id, emailMessage, name, title)
        busyState.value = false
        // errorMessageState receives a Boolean success flag here, not a message.
        errorMessageState.value = result.isSuccess
    }

    @Suppress("UNCHECKED_CAST")
    suspend fun deleteReport() {
        val report = action as ListingReport
        // busyState holds the report id during the call so the screen can tell which report is
        // busy; null means none.
        busyState.value = report.id
        val result = (subject as suspend (String, String) -> Result<*>).invoke(report.id, report.listingId)
        busyState.value = null
        // On success the report is marked DELETED in a new map, and callback runs 1.5 seconds
        // later; on failure a fallback text is used when the exception has no message.
        result.fold(
            onSuccess = {
                listingState.value = (listingState.value as Map<String, ListingItemState>) + (report.id to ListingItemState.DELETED)
                delay(1500L)
                (callback as () -> Unit).invoke()
            },
            onFailure = { errorMessageState.value = it.message ?: "Ошибка при удалении" }
        )
    }

    @Suppress("UNCHECKED_CAST")
    suspend fun dismissReport() {
        val report = action as ListingReport
        busyState.value = report.id
        val result = (subject as suspend (String) -> Result<*>).invoke(report.id)
        busyState.value = null
        // Same flow as deleteReport, but marks the report DISMISSED.
        result.fold(
            onSuccess = {
                listingState.value = (listingState.value as Map<String, ListingItemState>) + (report.id to ListingItemState.DISMISSED)
                delay(1500L)
                (callback as () -> Unit).invoke()
            },
            onFailure = { errorMessageState.value = it.message ?: "Ошибка при отклонении" }
        )
    }
}
