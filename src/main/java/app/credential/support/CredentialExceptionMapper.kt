/*
 * Turns a create-credential error type string and a message into a TypedCreateCredentialError that
 * carries the matching platform CreateCredentialException type name.
 */
package app.credential.support

import credentialerrors.CreateCredentialError
import credentialerrors.TypedCreateCredentialError

object CredentialExceptionMapper {
    @JvmStatic
    fun toCreateException(type: String?, message: String?): CreateCredentialError =
        when (type) {
            "CREATE_CANCELED"    -> TypedCreateCredentialError(message, "android.credentials.CreateCredentialException.TYPE_USER_CANCELED")
            "CREATE_INTERRUPTED" -> TypedCreateCredentialError(message, "android.credentials.CreateCredentialException.TYPE_INTERRUPTED")
            else                 -> TypedCreateCredentialError(message, "android.credentials.CreateCredentialException.TYPE_UNKNOWN")
        }

}
