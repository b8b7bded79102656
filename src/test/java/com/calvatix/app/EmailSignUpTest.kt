/*
 * Robolectric UI test of e-mail sign-up in both backend modes, switched with
 * Backend.confirmationRequired. With confirmation on, sign-up shows the confirm dialog, and a
 * resend has to replace the stored confirmation token. With confirmation off, sign-up signs
 * straight in, and a users row with the EMAIL provider appears.
 */
package com.calvatix.app

import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onLast
import androidx.compose.ui.test.performClick
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Signing up: the "confirm your e-mail" dialog and its resend, then a sign-up that signs in. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = TALL)
class EmailSignUpTest {
    @get:Rule(order = 0)
    val app = AppStart()

    @get:Rule(order = 1)
    val compose = browsingRule()

    /**
     * single fails the test unless exactly one auth row has this address.
     */
    private fun authUser(email: String) = Backend.rows("auth.users").single { it.column("email") == email }

    @Test
    fun signUpAsksToConfirmAndResendsThenSignsInWhenNoConfirmationIsNeeded() {
        Backend.confirmationRequired(true)
        compose.openEmailForm()
        compose.tap("Нет аккаунта? Зарегистрируйтесь")
        compose.fillEmailForm("zoya@example.com", "zoya-pass-1", "Зоя")
        compose.tap("Зарегистрироваться")
        compose.waitForText("Подтвердите email")
        // The token is read before the resend so the two can be compared.
        val firstCode = authUser("zoya@example.com").column("confirmation_token")
        compose.tap("Отправить повторно")
        compose.waitForText("Письмо отправлено на zoya@example.com")
        // A different token shows the resend issued a new confirmation rather than repeating the
        // old one.
        assertNotEquals(firstCode, authUser("zoya@example.com").column("confirmation_token"))
        compose.tap("Понятно")

        Backend.confirmationRequired(false)
        compose.tap("Нет аккаунта? Зарегистрируйтесь")
        compose.fillEmailForm("gleb@example.com", "gleb-pass-1", "Глеб", clear = true)
        compose.tap("Зарегистрироваться")
        compose.waitForText("Глеб")
        // The users row can lag behind the name shown on screen, so it is awaited.
        compose.waitForBackend { Backend.rows("users").any { it.column("email") == "gleb@example.com" } }
        assertEquals("EMAIL", Backend.rows("users").single { it.column("email") == "gleb@example.com" }.column("auth_provider"))
    }
}
