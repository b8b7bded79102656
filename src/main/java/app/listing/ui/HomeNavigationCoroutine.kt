/*
 * Runs in a coroutine to leave the current screen for HomeRoute. The kind decides whether the move
 * depends on a preparation step succeeding.
 */
package app.listing.ui

import androidx.navigation.NavController
import app.viewmodel.AppViewModel
import com.calvatix.app.navigation.HomeRoute
import kotlinx.coroutines.CoroutineScope

internal class HomeNavigationCoroutine internal constructor(
    private val kind: Int,
    private val repository: AppViewModel,
    private val navController: NavController
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        when (kind) {
            0 -> {
                // A failed prepareHome leaves the user where they are; o is called only when the
                // Result is a success.
                if (repository.prepareHome().isSuccess) {
                    navController.o(HomeRoute)
                }
            }
            else -> {
                // The reset's result is ignored, so o runs in every case.
                repository.resetBeforeHome()
                navController.o(HomeRoute)
            }
        }
    }
}
