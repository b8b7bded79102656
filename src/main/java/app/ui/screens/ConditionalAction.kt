/*
 * Wraps one of three UI actions as a no-argument function, picked by which public constructor
 * builds it. Each constructor stores a kind code with its target and callback typed as Any, and
 * invoke() casts them back by kind. Kind 0 hides a flag and empties a string state when the
 * condition is false. Kind 1 clears focus, then runs the callback if the condition holds. Kind 2
 * sets the flag true or else runs the callback.
 */
package app.ui.screens

import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusManager

// kind selects which of the three actions invoke() performs
class ConditionalAction private constructor(
    val kind: Int,
    val condition: Boolean,
    val target: Any,
    val callback: Any,
) : () -> Unit {

    constructor(condition: Boolean, target: MutableState<Boolean>, callback: MutableState<String>) :
            this(0, condition, target, callback)

    constructor(focusManager: FocusManager, condition: Boolean, callback: () -> Unit) :
            this(1, condition, focusManager, callback)

    constructor(condition: Boolean, callback: () -> Unit, target: MutableState<Boolean>) :
            this(2, condition, target, callback)

    /**
     * These casts hold only because each constructor pairs its kind code with matching argument
     * types.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        when (kind) {
            0 -> {
                val showState = target as MutableState<Boolean>
                val deleteId = callback as MutableState<String>
                if (!condition) { showState.value = false; deleteId.value = "" }
            }
            1 -> {
                val focusManager = target as FocusManager
                val onSelected = callback as () -> Unit
                // Focus is cleared whether or not the condition holds.
                focusManager.clearFocus()
                if (condition) { onSelected.invoke() }
            }
            else -> {
                val onSelected = callback as () -> Unit
                val showState = target as MutableState<Boolean>
                if (condition) showState.value = true else onSelected.invoke()
            }
        }
    }
}
