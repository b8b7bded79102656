package com.calvatix.app

import a.ViewTreeOwners
import android.os.Build
import android.os.Bundle
import android.view.ViewGroup
import android.view.WindowInsets
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.ComposeView
import androidx.core.view.r0_2
import androidx.lifecycle.q0
import app.ui.MainContent
import c.DarkModeCheck
import c.EdgeToEdgeApi28
import c.EdgeToEdgeApi29
import c.EdgeToEdgeApi30
import c.EdgeToEdgeImpl
import c.FlagUpdateLambda
import c.PasswordFieldLambda
import c.q_2
import com.google.firebase.messaging.FirebaseMessaging
import app.compose.support.ContentLayoutParams
import app.config.c0_2
import app.main.MultiDispatcher
import app.camera.config.BuiltinSerializers
import t3.AppHolder

class MainActivity : q_2() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Set before anything else so other code can reach this activity and the application
        // context; onDestroy clears the activity again.
        AppHolder.currentActivity = this
        AppHolder.appContext = applicationContext

        // Assigned before the token request so that onNewToken in CalvaTixMessagingService has a
        // store to write to.
        BuiltinSerializers.pushPrefs = getSharedPreferences(
            "calvatix_push_prefs",
            MODE_PRIVATE
        )

        // Asks for the messaging token on every creation; the result goes to the listener.
        FirebaseMessaging.getInstance().token
            .addOnCompleteListener(MultiDispatcher(12))

        val detectDarkMode = DarkModeCheck.INSTANCE
        val lightScrim = FlagUpdateLambda.lightScrim
        val darkScrim = FlagUpdateLambda.darkScrim
        val defaultStyle = PasswordFieldLambda(0, 0, detectDarkMode)
        val darkStyle = PasswordFieldLambda(lightScrim, darkScrim, detectDarkMode)

        // Edge-to-edge setup, implementation picked by API level
        val decorView = window.decorView
        // Both flags come from the same check on the same resources, so they are always equal.
        val statusBarDark = detectDarkMode.invoke(decorView.resources) as Boolean
        val navigationBarDark = detectDarkMode.invoke(decorView.resources) as Boolean
        val sdk = Build.VERSION.SDK_INT
        // Checked from the highest level down; testing 28 first would give API 30 devices the API
        // 28 setup.
        val edgeToEdge: EdgeToEdgeImpl = when {
            sdk >= 30 -> EdgeToEdgeApi30()
            sdk >= 29 -> EdgeToEdgeApi29()
            sdk >= 28 -> EdgeToEdgeApi28()
            else -> EdgeToEdgeImpl()
        }
        edgeToEdge.setUp(defaultStyle, darkStyle, window, decorView, statusBarDark, navigationBarDark)
        edgeToEdge.adjustWindow(window)
        c0_2.F(window, false)

        // Without a controller, the bars are left as they are.
        window.insetsController?.let { controller ->
            controller.hide(WindowInsets.Type.navigationBars())
            r0_2.t(controller)
        }

        val content: @Composable () -> Unit = {
            MainContent()
        }

        // Reuse an existing ComposeView if the content root already holds one
        val existing = window.decorView
            .findViewById<ViewGroup>(android.R.id.content)
            .getChildAt(0) as? ComposeView
        // A ComposeView already in the content root is given the new content and reused, and the
        // owner setup and setContentView below are skipped.
        if (existing != null) {
            existing.setParentCompositionContext(null)
            existing.setContent(content)
            return
        }

        val composeView = ComposeView(this)
        composeView.setParentCompositionContext(null)
        composeView.setContent(content)
        val rootView = window.decorView
        // Each owner is attached to the decor view only when none is found there, so an owner set
        // earlier is never replaced.
        if (q0.d(rootView) == null) {
            q0.g(rootView, this)
        }
        if (q0.e(rootView) == null) {
            q0.h(rootView, this)
        }
        if (ViewTreeOwners.findSavedStateRegistryOwner(rootView) == null) {
            ViewTreeOwners.setSavedStateRegistryOwner(rootView, this)
        }
        setContentView(composeView, ContentLayoutParams.DEFAULT)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Drops the reference that onCreate stored.
        AppHolder.currentActivity = null
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        // On regaining focus this repeats the onCreate window setup, so the navigation bars are
        // hidden again.
        if (hasFocus) {
            c0_2.F(window, false)
            window.insetsController?.let { controller ->
                controller.hide(WindowInsets.Type.navigationBars())
                r0_2.t(controller)
            }
        }
    }
}
