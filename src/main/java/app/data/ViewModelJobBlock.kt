/*
 * Runs one of several suspend jobs chosen by an integer kind, and casts the stored receiver to the
 * type that job needs. Kinds 1 and 2 return a result and the others return Unit. Any kind not
 * listed falls through to the snackbar job. A receiver of the wrong type fails with a
 * ClassCastException when its job runs.
 */
package app.data

import android.app.Activity
import androidx.credentials.GetCredentialRequest
import androidx.credentials.exceptions.GetCredentialCancellationException
import androidx.credentials.exceptions.GetCredentialException
import app.auth.SignInHelper
import app.auth.SignInOption
import app.ui.StringResources

internal class ViewModelJobBlock(private val kind: Int, private val receiver: Any) {

    suspend operator fun invoke(): Any? {
        when (kind) {
            0 -> {
                val repo = receiver as app.listings.ListingRepository
                repo.syncPendingListings()
            }

            1 -> {
                // Kind 1 runs the stored suspend lambda and returns whatever it yields.
                val fn = receiver as suspend () -> Any?
                return fn()
            }

            2 -> {
                val helper = receiver as SignInHelper
                val request = GetCredentialRequest(listOf(SignInOption()))
                try {
                    // The helper's context must be an Activity. Otherwise the cast throws a
                    // ClassCastException, which neither catch clause handles.
                    val activity = helper.context as Activity
                    val response = helper.credentialManager.getCredential(activity, request)
                    return helper.handleSignInResult(response)
                } catch (e: GetCredentialCancellationException) {
                    throw Exception("Вход отменён")
                } catch (e: GetCredentialException) {
                    throw Exception("Ошибка входа: ${e.message}")
                }
            }

            3 -> {
                val animatable = receiver as androidx.compose.animation.core.Animatable<Float, *>
                animatable.animateTo(
                    targetValue = 1f,
                    animationSpec = androidx.compose.animation.core.spring(
                        dampingRatio = androidx.compose.animation.core.Spring.DampingRatioMediumBouncy,
                        stiffness = androidx.compose.animation.core.Spring.StiffnessLow
                    )
                )
            }

            4 -> {
                kotlinx.coroutines.delay(50)
                val state = receiver as androidx.compose.runtime.MutableState<Boolean?>
                state.value = true
            }

            else -> {
                val hostState = receiver as androidx.compose.material3.SnackbarHostState

                val k = "messages.delete_dialog.success"
                // When a translation is missing, the raw key is shown, so the snackbar text
                // becomes messages.delete_dialog.success.
                val text = StringResources.translations.get(k) ?: k

                hostState.showSnackbar(
                    message = text,
                    actionLabel = null,
                    withDismissAction = false,
                    duration = androidx.compose.material3.SnackbarDuration.Short
                )
            }
        }
        return Unit
    }
}
