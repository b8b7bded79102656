/*
 * Turns a single-argument callback into one of five view model actions chosen by actionType; the
 * argument is cast to the type that action needs, so a mismatch throws ClassCastException.
 * Branches 0 and 2 act at once, while 1, 3 and any other value launch suspend work on the view
 * model's scope without waiting.
 */
package app.listing.ui

import app.listings.PendingListings
import app.viewmodel.AppViewModel
import com.calvatix.shared.models.City
import kotlinx.coroutines.launch

// Callback handlers for view model actions, chosen by actionType
private class ViewModelCallback(
    private val viewModel: AppViewModel,
    private val actionType: Int
) : (Any?) -> Unit {

    override operator fun invoke(value: Any?) {
        when (actionType) {
            0 -> {
                val city = value as City
                viewModel.preferenceStore.save(city)
            }
            1 -> {
                val localId = value as String
                viewModel.scope.launch {
                    viewModel.refreshData(localId)
                }
            }
            2 -> {
                val localId = value as String
                PendingListings.deleteListing(localId)
            }
            3 -> {
                val newName = value as String
                viewModel.scope.launch {
                    viewModel.updateName(newName)
                }
            }
            else -> {
                // Every actionType other than 0 to 3 ends here and treats the value as a city id.
                val cityId = value as String
                viewModel.scope.launch {
                    viewModel.selectCity(cityId)
                }
            }
        }
    }
}
