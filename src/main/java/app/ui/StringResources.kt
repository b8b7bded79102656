/*
 * One shared key-to-text table. Every lookup name here goes through get, so all of them fall back
 * the same way.
 */
package app.ui

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue

/**
 * The app's texts by key, loaded from the backend (AppViewModel.loadStrings assigns them).
 * A key without a text shows the key itself. The table is Compose state, so screens that read
 * it recompose when the texts arrive.
 */
object StringResources {
    /**
     * Assign a whole new map to update the texts; reads during composition subscribe to this
     * state.
     */
    var translations: Map<String, String> by mutableStateOf(emptyMap())

    // Other names the screens use for the same table.
    val strings: Map<String, String> get() = translations
    val current: Map<String, String> get() = translations

    operator fun get(key: String): String = translations[key] ?: key

    fun t(key: String): String = get(key)

    fun getImmediate(key: String): String = get(key)

    /**
     * The text of key with each "{name}" replaced by args[name].
     */
    fun format(key: String, args: Map<String, String>): String {
        var text = get(key)
        for ((name, value) in args) {
            // For example, text "Hi {name}!" with name mapped to Ann gives "Hi Ann!". Placeholders
            // without a matching arg stay as written.
            text = text.replace("{$name}", value)
        }
        return text
    }
}

/**
 * The text whose key is this string, or the string itself.
 */
val String.localized: String get() = StringResources[this]
