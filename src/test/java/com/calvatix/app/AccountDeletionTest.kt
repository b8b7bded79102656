/*
 * Drives account deletion end to end through the UI under Robolectric. The test signs in by
 * e-mail, opens settings and account management, and types the confirm word into the dialog. It
 * then checks both the app's signed-out state and the backend tables. The rule order makes the
 * backend and content providers exist before the activity starts.
 */
package com.calvatix.app

import androidx.compose.ui.test.assertIsEnabled
import androidx.compose.ui.test.assertIsNotEnabled
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import app.data.AuthService
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The delete button waits for the confirm word; deleting removes the user and signs out. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = TALL)
class AccountDeletionTest {
    @get:Rule(order = 0)
    val app = AppStart()

    /**
     * Order 1 runs this rule after AppStart, whose before() must prepare the backend first.
     */
    @get:Rule(order = 1)
    val compose = browsingRule()

    @Test
    fun deletingWaitsForTheWordThenRemovesTheUserAndSignsOut() {
        compose.signInByEmail("boris@example.com", "boris-pass-1", "Борис")
        compose.onNodeWithContentDescription("Настройки").performClick()
        compose.tap("Управление аккаунтом")
        compose.tap("Удалить аккаунт")
        compose.waitForText("Удалить аккаунт?")
        val delete = compose.onNodeWithText("Удалить")
        delete.assertIsNotEnabled()
        compose.onNode(hasSetTextAction()).performTextInput("удали")
        delete.assertIsNotEnabled() // not the word yet
        compose.onNode(hasSetTextAction()).performTextInput("ть") // typed in lower case, taken in capitals
        delete.assertIsEnabled().performClick()
        // Deletion finishes asynchronously, so the test waits up to 15 seconds for the profile row
        // to vanish.
        compose.waitForBackend(15_000) { Backend.rows("users").none { it.column("email") == "boris@example.com" } }
        compose.waitForText("Войти через Google")
        assertNull(AuthService.instance.getCurrentUserId()) // signed out, the auth screen opens
        assertTrue(Backend.rows("users").none { it.column("email") == "boris@example.com" })
        // This also checks auth.users, so both the profile row and the login record must be gone.
        assertTrue(Backend.rows("auth.users").none { it.column("email") == "boris@example.com" })
    }
}
