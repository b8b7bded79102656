/*
 * A thin wrapper over SharedPreferences. Writes use apply, so they reach memory at once and disk
 * in the background.
 */
package storage

import android.content.SharedPreferences

/** Key-value storage of small values that survive a restart. */
class PreferenceStore(private val preferences: SharedPreferences) {
    /**
     * A missing key gives null.
     */
    fun getString(key: String): String? = preferences.getString(key, null)

    fun putString(key: String, value: String) {
        preferences.edit().putString(key, value).apply()
    }

    fun remove(key: String) {
        preferences.edit().remove(key).apply()
    }
}
