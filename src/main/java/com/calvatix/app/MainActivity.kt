/*
 * Hosts MainContent in Compose. onCreate publishes the activity and application context through
 * AppHolder, opens the push preference store, requests the Firebase token, then enables
 * edge-to-edge drawing with hidden navigation bars. Content goes into the ComposeView already in
 * the content root when there is one. Otherwise it goes into a new view, after the window gets its
 * lifecycle, view-model and saved-state owners.
 */
package com.calvatix.app

import android.content.res.Configuration
import android.content.res.Resources
import android.graphics.Color
import android.os.Bundle
import android.view.ViewGroup
import android.view.WindowInsets
import android.view.WindowInsetsController
import androidx.activity.ComponentActivity
import androidx.activity.SystemBarStyle
import androidx.activity.enableEdgeToEdge
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.ComposeView
import androidx.core.view.WindowCompat
import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.lifecycle.findViewTreeViewModelStoreOwner
import androidx.lifecycle.setViewTreeLifecycleOwner
import androidx.lifecycle.setViewTreeViewModelStoreOwner
import androidx.savedstate.findViewTreeSavedStateRegistryOwner
import androidx.savedstate.setViewTreeSavedStateRegistryOwner
import app.ui.MainContent
import com.google.firebase.messaging.FirebaseMessaging
import app.main.MultiDispatcher
import storage.AppPreferences
import t3.AppHolder

class MainActivity : ComponentActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Cleared again in onDestroy, so AppHolder refers to this activity only while it is alive.
        AppHolder.currentActivity = this
        AppHolder.appContext = applicationContext

        // Assigned before the token request so that onNewToken in CalvaTixMessagingService has a
        // store to write to.
        AppPreferences.prefs = getSharedPreferences(
            "calvatix_push_prefs",
            MODE_PRIVATE
        )

        // The completed token task is handed to MultiDispatcher(12); the result is not read here.
        FirebaseMessaging.getInstance().token
            .addOnCompleteListener(MultiDispatcher(12))

        // True only when the night bits of uiMode equal UI_MODE_NIGHT_YES; NIGHT_NO or undefined
        // bits give false.
        val detectDarkMode: (Resources) -> Boolean = { resources ->
            (resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES
        }
        // Alpha 0xe6 is 230 of 255, about 90% opaque white; the dark scrim's alpha 0x80 is 128,
        // about 50% opaque.
        val lightScrim = Color.argb(0xe6, 0xFF, 0xFF, 0xFF)
        val darkScrim = Color.argb(0x80, 0x1b, 0x1b, 0x1b)
        // Passed first to enableEdgeToEdge, so it styles the status bar, transparent in both
        // modes; darkStyle styles the navigation bar.
        val defaultStyle = SystemBarStyle.auto(Color.TRANSPARENT, Color.TRANSPARENT, detectDarkMode)
        val darkStyle = SystemBarStyle.auto(lightScrim, darkScrim, detectDarkMode)

        // Edge-to-edge setup; the implementation for the API level is picked by the activity library
        enableEdgeToEdge(defaultStyle, darkStyle)
        WindowCompat.setDecorFitsSystemWindows(window, false)

        // A null controller skips the hiding; with BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE a swipe
        // shows the bars briefly before they hide again.
        window.insetsController?.let { controller ->
            controller.hide(WindowInsets.Type.navigationBars())
            controller.systemBarsBehavior = WindowInsetsController.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
        }

        val content: @Composable () -> Unit = {
            MainContent()
        }

        // Reuse an existing ComposeView if the content root already holds one
        val existing = window.decorView
            .findViewById<ViewGroup>(android.R.id.content)
            ?.getChildAt(0) as? ComposeView
        // Reusing the view replaces its content and returns early, which skips the owner setup and
        // setContentView below.
        if (existing != null) {
            existing.setParentCompositionContext(null)
            existing.setContent(content)
            return
        }

        val composeView = ComposeView(this)
        composeView.setParentCompositionContext(null)
        composeView.setContent(content)
        val rootView = window.decorView
        // Each owner is set only when none is found on the tree, so owners already attached are
        // kept; ComposeView needs them in order to compose.
        if (rootView.findViewTreeLifecycleOwner() == null) {
            rootView.setViewTreeLifecycleOwner(this)
        }
        if (rootView.findViewTreeViewModelStoreOwner() == null) {
            rootView.setViewTreeViewModelStoreOwner(this)
        }
        if (rootView.findViewTreeSavedStateRegistryOwner() == null) {
            rootView.setViewTreeSavedStateRegistryOwner(this)
        }
        setContentView(composeView, ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT))
    }

    override fun onDestroy() {
        super.onDestroy()
        AppHolder.currentActivity = null
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        // Runs on each focus gain and hides the bars again if they were shown while the window
        // lacked focus.
        if (hasFocus) {
            WindowCompat.setDecorFitsSystemWindows(window, false)
            window.insetsController?.let { controller ->
                controller.hide(WindowInsets.Type.navigationBars())
                controller.systemBarsBehavior = WindowInsetsController.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
            }
        }
    }
}
