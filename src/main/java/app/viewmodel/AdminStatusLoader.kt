/*
 * Loads admin status and moderation counts into the view model's state holders, fetching them from
 * its repository, with the branch chosen by kind. Kind 0 first asks whether the user is an admin
 * and only then fetches both counts. Kind 1 refreshes only the pending reports count, and any
 * other kind refreshes only the open support tickets count.
 */
package app.viewmodel

internal class AdminStatusLoader(
    private val kind: Int,
    private val viewModel: AppViewModel,
) {
    suspend fun load() {
        when (kind) {
            0 -> {
                // AppViewModel: checkAdminStatus
                val pageState = viewModel.openSupportTicketsCountState
                val retryCountState = viewModel.pendingReportsCountState
                val isUploadingState = viewModel.isAdminState
                val listingRepository = viewModel.supabaseRepository
                println("AppViewModel: checkAdminStatus started")

                val isAdmin = listingRepository.isAdmin()
                println("AppViewModel: isAdmin result = $isAdmin")
                isUploadingState.value = isAdmin
                // Non-admins return here, so neither count is fetched and both keep whatever
                // values they held before.
                if (!isUploadingState.value) {
                    return
                }

                val count = listingRepository.countPendingReports()
                retryCountState.value = count
                val supportTickets = listingRepository.countOpenSupportTickets()
                pageState.value = supportTickets
                // Logs the values read back from the state holders after both writes, not the raw
                // repository results.
                println("AppViewModel: pendingReportsCount = ${retryCountState.value}, openSupportTicketsCount = ${pageState.value}")
            }
            1 -> {
                // Reloads the pending reports count
                viewModel.pendingReportsCountState.value = viewModel.supabaseRepository.countPendingReports()
            }
            else -> {
                // Reloads the open support tickets count
                viewModel.openSupportTicketsCountState.value = viewModel.supabaseRepository.countOpenSupportTickets()
            }
        }
    }
}
