/*
 * Stores the device's messaging token in the app's shared preferences when the token request
 * succeeds, and only logs when it fails.
 */
package app.main

import android.content.SharedPreferences
import android.util.Log

import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task

import storage.AppPreferences

/**
 * Listener of the messaging token request; kind is the call site's tag and does not change what
 * it does.
 */
class MultiDispatcher(val kind: Int) : OnCompleteListener<String> {
    /**
     * Runs on completion of the FCM token request; the token is kept in preferences under
     * "fcm_device_token".
     */
    override fun onComplete(task: Task<String>) {
        // task.result throws on a failed task, so success is checked before the result is read.
        if (task.isSuccessful) {
            val result = task.result as String?
            Log.d("MainActivity", "FCM token received")
            // A successful task with a null result throws NullPointerException here, after the log
            // line has already been written.
            val token: String = result!!
            // AppPreferences.prefs is read at completion time, not when the listener was built.
            val prefs: SharedPreferences? = AppPreferences.prefs
            // If preferences are not yet initialised the token is silently dropped.
            if (prefs != null) {
                val editor = prefs.edit()
                if (editor != null) {
                    // putString overwrites, so each delivered token replaces the previous one
                    // under the same key.
                    val editor1 = editor.putString("fcm_device_token", token)
                    if (editor1 != null) {
                        // apply writes asynchronously, so a read right after may still come from
                        // memory only.
                        editor1.apply()
                    }
                }
            }
        } else {
            // task.exception may be null; the log call still succeeds.
            Log.e("MainActivity", "Failed to get FCM token", task.exception)
        }
    }
}
