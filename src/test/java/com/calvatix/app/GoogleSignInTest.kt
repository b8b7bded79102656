/*
 * Drives Google sign-in from the profile tab. It then checks both the screen and the backend: the
 * account name and the Google badge appear, and the single users row with that name has GOOGLE as
 * auth_provider.
 */
package com.calvatix.app

import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Google sign-in runs the app's credential request and ends signed in with the Google badge. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = TALL)
class GoogleSignInTest {
    /**
     * Order 0 makes AppStart the outer rule, so it starts before the compose rule at order 1 and
     * finishes after it.
     */
    @get:Rule(order = 0)
    val app = AppStart()

    @get:Rule(order = 1)
    val compose = browsingRule()

    @Test
    fun googleSignInEndsSignedInWithTheGoogleBadge() {
        compose.waitForText("Главная")
        compose.tap("Профиль")
        compose.tap("Войти")
        compose.tap("Войти через Google")
        compose.waitForText("Даша Google")
        compose.waitForText("Google")
        // single fails if no users row has this name or if more than one does.
        assertEquals("GOOGLE", Backend.rows("users").single { it.column("name") == "Даша Google" }.column("auth_provider"))
    }
}
