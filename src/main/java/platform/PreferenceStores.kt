package platform

import android.content.Context
import storage.PreferenceStore
import t3.AppHolder

/** The app's preference store on Android: a SharedPreferences file. */
fun createPreferenceStore(): PreferenceStore =
    PreferenceStore(AppHolder.appContext!!.getSharedPreferences("calvatix_prefs", Context.MODE_PRIVATE))
