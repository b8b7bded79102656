/*
 * Turns a Credential Manager response into a backend sign-in. handleSignInResult checks that the
 * credential is a Google ID token, parses it, and passes the token, id and a display name to
 * AuthService, returning AuthService's Result as it is. SignInOption builds the request option
 * that leads to such a response.
 */
package app.auth

import android.content.Context
import androidx.credentials.CredentialManager
import androidx.credentials.CustomCredential
import androidx.credentials.GetCredentialResponse
import app.data.AuthService
import com.calvatix.app.R
import com.calvatix.shared.models.UserProfile
import com.google.android.libraries.identity.googleid.GetGoogleIdOption
import com.google.android.libraries.identity.googleid.GoogleIdTokenCredential

/** Google sign-in through the Credential Manager: the account's ID token signs in to the backend. */
class SignInHelper(val context: Context) {
    val credentialManager: CredentialManager = CredentialManager.create(context)

    suspend fun handleSignInResult(response: GetCredentialResponse): Result<UserProfile> {
        val credential = response.credential
        // Any other credential, such as a password, fails here before the backend is called.
        if (credential !is CustomCredential || credential.type != GoogleIdTokenCredential.TYPE_GOOGLE_ID_TOKEN_CREDENTIAL) {
            return Result.failure(Exception("Unexpected credential type"))
        }
        val google = GoogleIdTokenCredential.createFrom(credential.data)
        // A credential without a display name uses its id as the name too.
        return AuthService.instance.signInWithGoogle(google.idToken, google.id, google.displayName ?: google.id)
    }
}

/** The Google ID option of the sign-in request: any Google account on the device. */
fun SignInOption(): GetGoogleIdOption = GetGoogleIdOption.Builder()
    .setServerClientId(t3.AppHolder.appContext!!.getString(R.string.google_server_client_id))
    .setFilterByAuthorizedAccounts(false)
    .build()
