/*
 * Writes values into a shared MutableState and uses an integer kind to decide how each incoming
 * value is transformed or filtered before it is stored. Each instance is a plain function of Any?,
 * so the same class works as the callback for text input, focus changes, offsets and image lists.
 * Most kinds store the value unchanged. A few kinds uppercase it, cap its length, react only to
 * gaining focus, or remove an image by index.
 */
package app.ui.components

import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusState
import androidx.compose.ui.geometry.Offset

internal class ReportSheetStateSetter(state: MutableState<*>, val kind: Int) : (Any?) -> Unit {
    // Callers pass states of String, Boolean or a list; each kind writes the type its state holds.
    @Suppress("UNCHECKED_CAST")
    val state = state as MutableState<Any?>

    override fun invoke(value: Any?) {
        when (kind) {
            0 -> state.value = value
            1 -> state.value = value
            // Stores the text uppercased, e.g. "ab1" becomes "AB1".
            2 -> state.value = (value as String).uppercase()
            3 -> state.value = value
            4 -> state.value = value
            5 -> state.value = value
            6 -> state.value = value
            // Only gaining focus sets the flag. Losing focus leaves it as it was.
            7 -> if ((value as FocusState).isFocused) state.value = true
            8 -> state.value = value
            9 -> state.value = value
            10 -> state.value = value
            11 -> state.value = value
            12 -> state.value = value
            13 -> state.value = value
            14 -> state.value = value
            15 -> state.value = value
            16 -> {
                // The cast only checks that an Offset arrived. Its position is not stored.
                value as Offset
                state.value = true
            }
            17 -> state.value = true
            18 -> state.value = value
            19 -> {
                val images = value as List<ByteArray>
                println("[PostAdScreen] Image picker returned ${images.size} images")
                images.forEachIndexed { i, bytes -> println("[PostAdScreen] Image $i: ${bytes.size} bytes") }
                state.value = value
            }
            20 -> state.value = value
            21 -> state.value = value
            22 -> state.value = value
            23 -> state.value = value
            24 -> state.value = value
            25 -> state.value = value
            26 -> state.value = value
            27 -> {
                // Removes the element from a copy and stores the copy: three images with index 1
                // leave two. An index out of range throws.
                val list = state.value as List<ByteArray>
                val mut = list.toMutableList()
                mut.removeAt(value as Int)
                state.value = mut
            }
            28 -> {
                val newVal = value as String
                // Longer text is rejected whole and the previous value is kept, e.g. a
                // 16-character paste changes nothing.
                if (newVal.length <= 15) state.value = newVal
            }
            else -> state.value = value
        }
    }
}
