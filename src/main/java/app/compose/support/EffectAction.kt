/*
 * Runs one of four disposable-effect or callback bodies picked by kind, recasting the three stored
 * values for each. Kinds 0 and 1 register a back callback with a dispatcher for a lifecycle owner
 * and return a LiquidGlassTabItemUpdate over that same callback. Kind 2 gathers byte-array parts
 * until the expected count is reached. Every other kind adds a navigation entry to a snapshot list
 * and returns an EntryStateDisposal for it.
 */
package app.compose.support

import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.lifecycle.LifecycleOwner
import app.back.BackDispatcher
import app.navigation.NavEntry
import app.navigation.host.EntryStateDisposal
import app.navigation.host.EntryStateTracker
import kotlin.jvm.internal.Lambda

class EffectAction(
    private val owner: Any?,
    private val store: Any?,
    private val key: Any?,
    private val kind: Int
) : Lambda<Any?>(1), (Any?) -> Any? {

    override fun invoke(disposableEffectScope: Any?): Any? {
        when (kind) {
            0 -> {
                val disposableEffectScope = disposableEffectScope as DisposableEffectScope
                val viewModelStore = owner as BackDispatcher
                val owner = store as LifecycleOwner
                val backEntryState = key as BackClickLambda
                viewModelStore.addCallback(owner, backEntryState)
                return LiquidGlassTabItemUpdate(backEntryState, 1)
            }
            1 -> {
                val disposableEffectScope = disposableEffectScope as DisposableEffectScope
                val viewModelStore = owner as BackDispatcher
                val owner = store as LifecycleOwner
                val backEntryState = key as AppContent
                viewModelStore.addCallback(owner, backEntryState)
                return LiquidGlassTabItemUpdate(backEntryState, 2)
            }
            2 -> {
                // A null part is dropped without being counted or added.
                val bytes = (disposableEffectScope as ByteArray?) ?: return Unit
                val result = owner as ArrayList<ByteArray>
                val expected = store as List<*>
                // Example: with three expected parts, onComplete gets the list on the third
                // non-null call; later parts push the size past three, so it does not fire again.
                val onComplete = key as (Any?) -> Any?
                result.add(bytes)
                // reports once every expected part has arrived
                if (result.size == expected.size) onComplete.invoke(result)
                return Unit
            }
        }
        // Kinds 3 and above fall through to here, and the entry is added to the list before the
        // disposal object is built over it.
        val disposableEffectScope = disposableEffectScope as DisposableEffectScope
        val afterDivider = owner as SnapshotStateList<NavEntry>
        val entry = store as NavEntry
        afterDivider.add(entry)
        val lifecycleOwner = key as EntryStateTracker
        return EntryStateDisposal(lifecycleOwner, entry, afterDivider)
    }
}
