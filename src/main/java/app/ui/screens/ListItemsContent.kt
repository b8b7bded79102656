/*
 * Renders one row of either the listing-report list or the support-ticket list, with the enum
 * choosing the branch. Constructor values are held as Any and cast only while rendering, so a
 * value of the wrong type for the variant fails at draw time. A report row looks up its listing
 * and detail by id and wraps its callbacks before drawing ReportCard. A ticket row derives two
 * flags from shared MutableState ids and passes a remembered TicketStatusHandler to ticketCard.
 */
package app.ui.screens

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import app.util.ValueCallbackAdapter
import com.calvatix.shared.models.Listing
import com.calvatix.shared.models.ListingReport
import com.calvatix.shared.models.SupportTicket
import kotlinx.coroutines.CoroutineScope

/**
 * Each variant expects different types in the same constructor slots.
 */
private enum class ListItemsVariant { Reports, Tickets }

// Row content shared by the listing-report list and the support-ticket list;
// the meaning of each captured value depends on the variant.
private class ListItemsContent(
    private val variant: ListItemsVariant,
    private val items: List<Any>,
    private val dialogState: Any,
    private val listings: Any,
    private val selectedId: Any,
    private val details: Any,
    private val detailState: Any,
    private val ticketState: Any
) {
    /**
     * Generic types are erased, so the Map and lambda casts cannot check element or parameter
     * types. A mismatch surfaces only when a value is actually used.
     */
    @Suppress("UNCHECKED_CAST")
    @Composable
    operator fun LazyItemScope.invoke(index: Int) {
        when (variant) {
            ListItemsVariant.Reports -> {
                val item = items[index] as ListingReport
                val listing = (dialogState as Map<String, Listing>)[item.listingId]
                val detail = (listings as Map<String, ReportDetail>)[item.id]
                // This compares the optional selected id with this report's id.
                val selected = selectedId as String? == item.id
                // Keying remember on the callback and the item keeps the wrapper the same object
                // across recompositions until either of them changes.
                val onAction = remember(details, item) {
                    ReportActionLambda(details as (ListingReport) -> Unit, item, 0)
                }
                val onMessage = remember(detailState, item) {
                    ReportActionLambda(detailState as (ListingReport) -> Unit, item, 1)
                }
                val onOpenListing = remember(ticketState) {
                    ValueCallbackAdapter(ticketState as (String) -> Unit, 1)
                }
                ReportCard(item, listing, selected, detail, onAction, onMessage, onOpenListing)
            }
            ListItemsVariant.Tickets -> {
                val ticket = items[index] as SupportTicket
                ticketCard(
                    ticket,
                    index,
                    (detailState as MutableState<String?>).value == ticket.id,
                    (details as MutableState<String?>).value == ticket.id,
                    remember(dialogState, ticket, listings, selectedId) {
                        TicketStatusHandler(
                            dialogState as CoroutineScope,
                            ticket,
                            listings as Function3<*, *, *, *>,
                            selectedId as () -> Unit,
                            ticketState as SnackbarHostState,
                            detailState as MutableState<String?>,
                            details as MutableState<String?>
                        )
                    }
                )
            }
        }
    }
}
