/*
 * Because it has order 0, it runs before the later rules, so the backend and providers already
 * exist when the activity rule launches MainActivity.
 */
package com.calvatix.app

import android.content.Context
import androidx.startup.InitializationProvider
import com.google.firebase.provider.FirebaseInitProvider
import org.jetbrains.compose.resources.AndroidContextProvider
import org.junit.rules.ExternalResource
import org.robolectric.Robolectric
import org.robolectric.shadows.ShadowServiceManager

/**
 * What the system does before MainActivity opens: the stand-in backend is up, and the content
 * providers of the app's manifest (Firebase, androidx.startup, compose resources) are created,
 * which Robolectric leaves to the test. [backendState] prepares the backend's rows first.
 * Robolectric's SDK 35 has a system credential service that answers nothing; without it
 * androidx.credentials asks the provider the manifest names (the Google stand-in), as a device
 * with Play services' provider would.
 */
class AppStart(private val backendState: () -> Unit = {}) : ExternalResource() {
    override fun before() {
        // Starting the server first lets backendState write rows into a running server.
        Backend.start()
        backendState()
        // The credential service is marked unavailable before any provider is created.
        ShadowServiceManager.setServiceAvailability(Context.CREDENTIAL_SERVICE, false)
        // Each provider is created under its manifest authority, in this order: Firebase first,
        // then androidx.startup's initializers, then the compose resources context.
        Robolectric.setupContentProvider(FirebaseInitProvider::class.java, "com.calvatix.app.firebaseinitprovider")
        Robolectric.setupContentProvider(InitializationProvider::class.java, "com.calvatix.app.androidx-startup")
        Robolectric.setupContentProvider(AndroidContextProvider::class.java, "com.calvatix.app.resources.AndroidContextProvider")
    }
}
