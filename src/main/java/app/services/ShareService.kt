/*
 * Builds a short text from a listing and hands it to the system share sheet. rememberShareService
 * keeps one instance per context during composition.
 */
package app.services

import android.content.Context
import android.content.Intent
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import com.calvatix.shared.models.Listing

/**
 * Shares a listing as plain text through the system share sheet.
 */
class ShareService(private val context: Context) {

    fun shareListing(listing: Listing) {
        // Title, price when there is one, location and description, one per line.
        val text = buildString {
            append(listing.title)
            val amount = listing.priceAmount
            // A missing, zero or negative price leaves the price line out.
            if (amount != null && amount > 0.0) {
                // toInt drops the decimals, so 1999.99 appears as ¥1999.
                append("\n¥").append(amount.toInt())
            }
            append("\n").append(listing.displayLocation)
            if (listing.description.isNotBlank()) {
                append("\n\n").append(listing.description)
            }
        }
        val send = Intent(Intent.ACTION_SEND).apply {
            type = "text/plain"
            putExtra(Intent.EXTRA_SUBJECT, listing.title)
            putExtra(Intent.EXTRA_TEXT, text)
        }
        // NEW_TASK lets this start from a context that is not an activity; the null title leaves
        // the chooser with its default title.
        val chooser = Intent.createChooser(send, null).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(chooser)
    }
}

/** A ShareService bound to the current context. */
@Composable
fun rememberShareService(): ShareService {
    val context = LocalContext.current
    // Keyed on context, so a new context yields a new service.
    return remember(context) { ShareService(context) }
}
