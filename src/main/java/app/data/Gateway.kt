/*
 * Turns auth session status changes into updates of the owner's shared authentication flag and
 * current user id flows. Authenticated sets the flag and fetches the user id only when none is
 * stored yet. NotAuthenticated clears both flows. Every other status is only logged.
 */
package app.data

import io.github.jan.supabase.auth.status.SessionStatus
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow

class Gateway(private val owner: AuthService) : FlowCollector<SessionStatus> {

    /**
     * Each collected status goes straight to onSessionStatus, which lets this object serve as a
     * flow collector.
     */
    override suspend fun emit(value: SessionStatus) {
        onSessionStatus(value)
    }

    suspend fun onSessionStatus(status: SessionStatus) {
        val mIsAuthenticated: MutableStateFlow<Boolean> = owner.authCompletedState
        val mCurrentUserId: MutableStateFlow<String?> = owner.currentUserId

        println("[AuthService] Session status changed: $status")

        if (status is SessionStatus.Authenticated) {
            mIsAuthenticated.value = true
            if (mCurrentUserId.value == null) {
                owner.getCurrentUserId()
            }
        } else if (status is SessionStatus.NotAuthenticated) {
            // While restoringTelegramSession is true, both flows keep their current values.
            if (!owner.restoringTelegramSession) {
                mIsAuthenticated.value = false
                mCurrentUserId.value = null
            }
        } else {
            println("[AuthService] Other status: $status")
        }
    }
}
