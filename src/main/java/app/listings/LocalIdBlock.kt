/*
 * Callbacks that all share one captured string, `localId`, with `kind` choosing the behaviour.
 * Kinds 0 and 1 are predicates matching a listing's localId or a message's id. Kind 2 uses the
 * string as a Google ID token. The other kinds pass it with the argument to helper functions. Any
 * kind above 7 takes the `else` helper.
 */
package app.listings

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import coil3.compose.internal.UtilsKt
import com.calvatix.shared.models.Message
import com.calvatix.shared.models.PendingListing
import io.github.jan.supabase.auth.AuthImpl
import io.github.jan.supabase.auth.AuthenticatedSupabaseApiKt
import io.github.jan.supabase.auth.providers.Google
import io.github.jan.supabase.auth.providers.builtin.IDToken
import io.github.jan.supabase.network.SupabaseApiKt
import jsonformat.JsonObjectBuilder

class LocalIdBlock(val localId: String, val kind: Int) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        when (kind) {
            0 -> {
                val it = p1 as PendingListing
                return it.localId == localId
            }
            1 -> {
                val it = p1 as Message
                return it.id == localId
            }
            2 -> {
                val a = p1 as IDToken.Config
                a.provider = Google
                // Here the captured string is the ID token itself, and the access token is
                // cleared.
                a.idToken = localId
                a.accessToken = null
            }
            3 -> {
                return UtilsKt.c(localId, p1 as SemanticsPropertyReceiver)
            }
            4 -> {
                return AuthImpl.a(localId, p1 as JsonObjectBuilder)
            }
            5 -> {
                return AuthImpl.d(localId, p1 as JsonObjectBuilder)
            }
            6 -> {
                return AuthImpl.e(localId, p1 as JsonObjectBuilder)
            }
            7 -> {
                return AuthenticatedSupabaseApiKt.a(localId, p1 as String)
            }
            else -> {
                return SupabaseApiKt.a(localId, p1 as String)
            }
        }
        // Reached only by kind 2, the one branch that changes its argument instead of returning a
        // result.
        return Unit
    }
}
