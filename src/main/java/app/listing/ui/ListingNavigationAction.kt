/*
 * Handles two navigation clicks, chosen by kind: leaving a dialog for the user's listings, or
 * opening the editor for the selected listing. The same state parameter is read as a Boolean flag
 * or as a listing.
 */
package app.listing.ui

import androidx.compose.runtime.MutableState
import androidx.navigation.NavController
import androidx.navigation.navOptions
import com.calvatix.app.navigation.EditListingRoute
import com.calvatix.app.navigation.MyListingsRoute
import com.calvatix.shared.models.Listing

internal class ListingNavigationAction internal constructor(
    private val kind: Int,
    // A dialog flag for kind 0, the selected listing otherwise
    private val listingState: MutableState<Listing?>,
    private val navController: NavController
) : kotlin.jvm.functions.Function0<Unit> {
    override fun invoke() {
        when (kind) {
            0 -> {
                (listingState as MutableState<Boolean>).value = false
                // The navOptions block is empty, so the route is navigated to with default
                // options.
                navController.navigate(MyListingsRoute, navOptions { })
            }
            else -> {
                // The selected listing must be set or the !! throws; if its id is null, no
                // navigation happens.
                val id = listingState.value!!.id
                if (id != null) {
                    navController.navigate(EditListingRoute(id))
                }
            }
        }
    }
}
