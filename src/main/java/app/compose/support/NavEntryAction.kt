/*
 * Runs one of two actions picked by kind. Kind 0, a disposable-effect body, registers a result
 * contract under a key and stores the returned launcher on the holder. Other kinds handle a
 * navigation entry by handing a navigator the entries, up to and including that one, that were not
 * passed on before.
 */
package app.compose.support

import android.os.Bundle
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.State
import app.contract.ResultContract
import app.navigation.EntryNavigator
import app.navigation.NavEntry
import app.result.ResultRegistry
import java.io.Serializable
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref

class NavEntryAction(
    private val holder: Any?,
    private val store: Any?,
    private val key: Serializable?,
    private val navigator: Any?,
    private val state: Any?,
    private val kind: Int
) : Lambda<Any?>(1), (Any?) -> Any? {

    override fun invoke(disposableEffectScope: Any?): Any? {
        when (kind) {
            0 -> {
                val disposableEffectScope = disposableEffectScope as DisposableEffectScope
                val backEntryState = holder as LiquidGlassTabBarUpdate
                val store = store as ResultRegistry
                val key = key as String
                val factory = navigator as ResultContract
                val extras = state as State<*>
                // The callback reads extras.value on each result, so whatever lambda the state
                // holds at delivery time is the one used.
                backEntryState.launcher = store.register(key, factory) { result ->
                    (extras.value as (Any?) -> Any?).invoke(result)
                }
                return LiquidGlassTabItemUpdate(backEntryState, 0)
            }
        }
        val entry = disposableEffectScope as NavEntry
        val ctorSupportsArgs = key as Ref.IntRef
        (holder as Ref.BooleanRef).element = true
        val afterDivider = store as ArrayList<NavEntry>
        // Example: with list A, B, C and the IntRef at 0, handling B gives A and B and moves the
        // IntRef to 2, then C gives only C. An entry not in the list gives an empty list and
        // leaves the IntRef unchanged.
        val index = afterDivider.indexOf(entry)
        // hands over the entries up to this one that were not handed over before
        val popped = if (index != -1) {
            val from = ctorSupportsArgs.element
            val end = index + 1
            val list = afterDivider.subList(from, end)
            ctorSupportsArgs.element = end
            list
        } else emptyList()
        (navigator as EntryNavigator).handle(entry.destination, state as Bundle, entry, popped)

        return Unit
    }
}
