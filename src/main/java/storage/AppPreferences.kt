/*
 * A process-wide holder that is null until set, so readers must handle its absence.
 */
package storage

import android.content.SharedPreferences

/** The push preferences: MainActivity opens them, the messaging token is stored in them. */
object AppPreferences {
    var prefs: SharedPreferences? = null
}
