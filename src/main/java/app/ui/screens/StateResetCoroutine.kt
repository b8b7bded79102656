/*
 * Pushes an expanded flag into one of two state shapes, picked by variant.
 */
package app.ui.screens

import androidx.compose.runtime.MutableState
import app.compose.support.StateHolder

class StateResetCoroutine(
    private val expanded: Boolean,
    private val state: Any?,
    private val variant: Int
) {
    suspend fun run() {
        when (variant) {
            0, 1, 2 -> {
                @Suppress("UNCHECKED_CAST")
                val expandedState = state as MutableState<Boolean>
                // Only collapses; a true flag leaves the state untouched.
                if (!expanded) expandedState.value = false
            }
            else -> {
                val holder = state as StateHolder
                // Reads the old flag before overwriting it, so loading is cancelled only on
                // collapse.
                if (!expanded && holder.isExpanded) holder.loader?.cancelPending()
                holder.isExpanded = expanded
                holder.onReset?.invoke()
            }
        }
    }
}
