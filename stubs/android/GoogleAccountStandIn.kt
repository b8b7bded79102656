// Stand-in for Google's account side of "Sign in with Google", which can't be had here: Google Play
// services' credential provider and the Google account on the device. It is the Credential Manager
// provider that androidx.credentials finds through the app's manifest (meta-data
// androidx.credentials.CREDENTIAL_PROVIDER_KEY, the way credentials-play-services-auth registers
// its own), so the app's own credential code (SignInHelper, ViewModelJobBlock kind 2) runs as it
// would. It answers a GetGoogleIdOption with a GoogleIdTokenCredential for the device's account,
// whose ID token "stub-google:<email>:<name>" the stand-in backend's auth (stubs/server/Auth.kt)
// accepts for provider google.
package stubs

import android.content.Context
import android.os.CancellationSignal
import androidx.credentials.ClearCredentialStateRequest
import androidx.credentials.CreateCredentialRequest
import androidx.credentials.CreateCredentialResponse
import androidx.credentials.CredentialManagerCallback
import androidx.credentials.CredentialProvider
import androidx.credentials.GetCredentialRequest
import androidx.credentials.GetCredentialResponse
import androidx.credentials.exceptions.ClearCredentialException
import androidx.credentials.exceptions.CreateCredentialException
import androidx.credentials.exceptions.CreateCredentialUnsupportedException
import androidx.credentials.exceptions.GetCredentialException
import androidx.credentials.exceptions.NoCredentialException
import com.google.android.libraries.identity.googleid.GetGoogleIdOption
import com.google.android.libraries.identity.googleid.GoogleIdTokenCredential
import java.util.concurrent.Executor

@Suppress("UNUSED_PARAMETER")
class GoogleAccountStandIn(context: Context) : CredentialProvider {
    /** The Google account signed in on the device (a run or a test may change it). */
    companion object {
        @JvmStatic var email: String = "dasha.google@example.com"
        @JvmStatic var name: String = "Даша Google"
    }

    /**
     * Always true here, whereas the Play services provider reports availability only when Google
     * Play services is on the device.
     */
    override fun isAvailableOnDevice(): Boolean = true

    override fun onGetCredential(
        context: Context,
        request: GetCredentialRequest,
        cancellationSignal: CancellationSignal?,
        executor: Executor,
        callback: CredentialManagerCallback<GetCredentialResponse, GetCredentialException>,
    ) {
        // The Play services provider shows an account picker and can be cancelled; this stub
        // answers at once with the companion's account and ignores cancellationSignal.
        executor.execute {
            if (request.credentialOptions.none { it is GetGoogleIdOption }) {
                callback.onError(NoCredentialException("The Google stand-in answers only a GetGoogleIdOption"))
            } else {
                val credential = GoogleIdTokenCredential.Builder()
                    .setId(email)
                    .setIdToken("stub-google:$email:$name")
                    .setDisplayName(name)
                    .build()
                callback.onResult(GetCredentialResponse(credential))
            }
        }
    }

    override fun onCreateCredential(
        context: Context,
        request: CreateCredentialRequest,
        cancellationSignal: CancellationSignal?,
        executor: Executor,
        callback: CredentialManagerCallback<CreateCredentialResponse, CreateCredentialException>,
    ) {
        executor.execute { callback.onError(CreateCredentialUnsupportedException("Not offered by the Google stand-in")) }
    }

    override fun onClearCredential(
        request: ClearCredentialStateRequest,
        cancellationSignal: CancellationSignal?,
        executor: Executor,
        callback: CredentialManagerCallback<Void?, ClearCredentialException>,
    ) {
        executor.execute { callback.onResult(null) }
    }
}
