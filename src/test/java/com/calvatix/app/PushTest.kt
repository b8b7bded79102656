/*
 * Drives the push service directly. A new token is kept in shared preferences while signed out and
 * is written to device_tokens only after sign-in, as one row with the expected user id and
 * platform "android". Two incoming messages must then be handled without throwing: one with
 * notification keys and one with data only.
 */
package com.calvatix.app

import android.content.Context
import android.os.Bundle
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.test.core.app.ApplicationProvider
import com.google.firebase.messaging.RemoteMessage
import kotlinx.serialization.json.jsonPrimitive
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The system hands the messaging service a token and a message. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h2000dp")
class PushTest {
    @get:Rule(order = 0) val app = AppStart()
    @get:Rule(order = 1) val compose = createAndroidComposeRule<MainActivity>()
    @get:Rule(order = 2) val threads = ResumedOffMainThread()

    @Test
    fun tokenStoredThenRegisteredForTheSignedInUserAndMessageHandled() {
        // Robolectric creates the service and calls its onCreate, so onNewToken runs on a created
        // service instance.
        val service = Robolectric.buildService(CalvaTixMessagingService::class.java).create().get()
        service.onNewToken("fcm-token-1")
        // The token is read back from the preferences file the service writes, before any account
        // is signed in.
        val prefs = ApplicationProvider.getApplicationContext<Context>().getSharedPreferences("calvatix_push_prefs", Context.MODE_PRIVATE)
        assertEquals("fcm-token-1", prefs.getString("fcm_device_token", null))
        // Signed out: nothing is registered.
        assertTrue(Backend.rows("device_tokens").isEmpty())

        compose.signIn("anna@example.com", "anna-pass-1")
        // Registration is not immediate after sign-in, so the test waits for a row to appear;
        // single then requires exactly one.
        compose.waitForBackend { Backend.rows("device_tokens").isNotEmpty() }
        val row = Backend.rows("device_tokens").single()
        assertEquals("5d0c2a8e-1b6f-4c3a-9e2d-7a1f00000001", row["user_id"]!!.jsonPrimitive.content)
        assertEquals("fcm-token-1", row["token"]!!.jsonPrimitive.content)
        assertEquals("android", row["platform"]!!.jsonPrimitive.content)

        // An incoming message (data and notification parts) is handled without a crash.
        service.onMessageReceived(RemoteMessage(Bundle().apply {
            // The "gcm.n." keys make up the message's notification part, while conversation_id is
            // a data key.
            putString("conversation_id", "c1")
            putString("gcm.n.title", "Борис")
            putString("gcm.n.body", "Привет")
        }))
        service.onMessageReceived(RemoteMessage.Builder("app@fcm.googleapis.com").addData("k", "v").build())
    }
}
