/*
 * Runs a callback only when CancellationChecks does not report the signal as cancelled. It also
 * exposes the exception mapper, two code constants and a set of retryable codes.
 */
package app.credential.support

import android.os.CancellationSignal
import cancellation.CancellationChecks

object CancellationGuard {
    const val FIRST_CODE = 0
    @JvmField val exceptionMapper = CredentialExceptionMapper
    @JvmField val retryableErrorCodes: Set<Int> = setOf(7, 20)
    const val SECOND_CODE = 1

    @JvmStatic
    fun runIfNotCancelled(cancellationSignal: CancellationSignal?, onResultOrException: () -> Unit) {
        if (CancellationChecks.isCancelled(cancellationSignal)) {
            // A cancelled signal drops the callback silently.
            return
        }
        onResultOrException.invoke()
    }
}
