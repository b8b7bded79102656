package com.calvatix.app

import android.util.Log
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import storage.AppPreferences

class CalvaTixMessagingService : FirebaseMessagingService() {

    companion object {
    }

    override fun onMessageReceived(message: RemoteMessage) {
        super.onMessageReceived(message)
        Log.d("CalvaTixMessaging", "Message received: ${message.data}")
        // A message that carries only data has no notification part, so nothing is logged here.
        message.notification?.let { notification ->
            Log.d("CalvaTixMessaging", "Notification: ${notification.title} - ${notification.body}")
        }
    }

    /**
     * The token is stored only if the push preferences are already set; otherwise the safe calls skip the
     * write.
     */
    override fun onNewToken(token: String) {
        super.onNewToken(token)
        Log.d("CalvaTixMessaging", "New FCM token received")
        AppPreferences.prefs
            ?.edit()
            ?.putString("fcm_device_token", token)
            ?.apply()
    }
}
