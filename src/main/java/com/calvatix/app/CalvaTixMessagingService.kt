package com.calvatix.app

import android.util.Log
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import app.camera.config.BuiltinSerializers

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
     * The token is stored only if pushPrefs is already set; otherwise the safe calls skip the
     * write.
     */
    override fun onNewToken(token: String) {
        super.onNewToken(token)
        Log.d("CalvaTixMessaging", "New FCM token received")
        BuiltinSerializers.pushPrefs
            ?.edit()
            ?.putString("fcm_device_token", token)
            ?.apply()
    }
}
