/*
 * Both fields are null until assigned; before then, createPreferenceStore's !! throws.
 */
package t3

import android.app.Activity
import android.content.Context

/** The running activity and the application context, set by MainActivity. */
object AppHolder {
    var currentActivity: Activity? = null
    var appContext: Context? = null
}
