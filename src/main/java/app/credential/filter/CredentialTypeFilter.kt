/*
 * Casts its argument to CredentialCallContext and reports whether the call's item passes a type
 * test picked by mode. The companion holds one shared instance for each mode.
 */
package app.credential.filter

import credentialcalls.CredentialCallContext
import credentialtypes.CredentialEntryGroup
import credentialtypes.CredentialOption

class CredentialTypeFilter(@JvmField val mode: Int) : (Any?) -> Any? {
    override fun invoke(callState: Any?): Any? {
        // A null or non-context argument makes this cast throw rather than return false.
        val ctx = callState as CredentialCallContext
        val item = ctx.call.item
        return when (mode) {
            // Mode 0 needs a CredentialEntryGroup whose option is a CredentialOption. Any other
            // mode accepts either type directly.
            0 -> item != null && item is CredentialEntryGroup && item.option is CredentialOption
            else -> item != null && (item is CredentialOption || item is CredentialEntryGroup)
        }
    }

    companion object {
        @JvmField val publicKeyGroupFilter = CredentialTypeFilter(0)
        @JvmField val credentialEntryFilter = CredentialTypeFilter(1)
    }
}
