/*
 * Applies an email and password to a receiver chosen by type: types 0 and 1 set both on an
 * Email.Config and return Unit, while other types hand them, with the receiver as a
 * JsonObjectBuilder, to one of two AuthImpl helpers and return that result.
 */
package app.data

import io.github.jan.supabase.auth.AuthImpl
import io.github.jan.supabase.auth.providers.builtin.Email
import kotlinx.serialization.json.JsonObjectBuilder

class EmailAuthAction(
    private val email: String,
    private val password: String,
    private val type: Int
) : (Any?) -> Any? {

    override fun invoke(receiver: Any?): Any? {
        return when (type) {
            0 -> {
                val config = receiver as Email.Config
                config.email = email
                config.password = password
                Unit
            }

            1 -> {
                val config = receiver as Email.Config
                config.email = email
                config.password = password
                Unit
            }

            2 -> AuthImpl.putCredentials(
                email,
                password,
                receiver as JsonObjectBuilder
            )

            else -> AuthImpl.putAlternateCredentials(
                email,
                password,
                receiver as JsonObjectBuilder
            )
        }
    }
}
