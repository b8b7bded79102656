/*
 * Serves as a coroutine body: type 0 loads the user profile, and any other type collects the auth
 * session status flow with a Gateway built on the same AuthService, suspending until collection
 * ends.
 */
package app.data

import io.github.jan.supabase.auth.auth
import kotlinx.coroutines.CoroutineScope

class SessionStatusWatcher(val authService: AuthService, val methodType: Int) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        when (methodType) {
            0 -> {
                authService.getUserProfile()
            }
            else -> {
                val sessionStatus = authService.supabase.auth.sessionStatus
                sessionStatus.collect(Gateway(authService))
            }
        }
    }
}
