/*
 * Robolectric UI test of the e-mail sign-in form, run under browsingRule at the TALL screen size.
 * One form is taken through the rules that enable the sign-in button, an unconfirmed account's
 * dialog, a wrong password's error and the password-reset dialog, whose token is then checked in
 * the auth users table. It ends with a successful sign-in. Once a field is filled it is found by
 * its value instead of its label, which is why each clearance targets the address typed before it.
 */
package com.calvatix.app

import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.assertIsEnabled
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onLast
import androidx.compose.ui.test.assertIsNotEnabled
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextClearance
import androidx.compose.ui.test.performTextInput
import org.junit.Assert.assertNotNull
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Signing in: e-mail checks, a wrong password, an unconfirmed e-mail, password reset, the right password. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = TALL)
class EmailSignInTest {
    @get:Rule(order = 0)
    val app = AppStart()

    @get:Rule(order = 1)
    val compose = browsingRule()

    /** The password field: once filled it shows dots, not its placeholder. */
    private fun password() = compose.onNode(hasSetTextAction() and SemanticsMatcher.keyIsDefined(SemanticsProperties.Password))

    @Test
    fun errorsShowAndTheRightPasswordSignsIn() {
        compose.openEmailForm()
        // The e-mail is left empty, and only the password is given.
        compose.fillEmailForm("", "vera-pass-1")
        compose.onNodeWithText("Войти").assertIsNotEnabled() // no e-mail
        compose.field("Email").performTextInput("vera.example.com")
        compose.onNodeWithText("Войти").assertIsNotEnabled() // no @
        // A filled field is found by the value typed into it, not by its Email label.
        compose.field("vera.example.com").performTextClearance()
        compose.field("Email").performTextInput("vera@example.com")
        compose.onNodeWithText("Войти").assertIsEnabled()
        compose.tap("Войти")
        // This address belongs to an account whose e-mail is unconfirmed, which brings up this
        // dialog.
        compose.waitForText("Email не подтвержден")
        compose.tap("OK")

        compose.field("vera@example.com").performTextClearance()
        compose.field("Email").performTextInput("boris@example.com")
        password().performTextClearance()
        password().performTextInput("not-his-password")
        compose.tap("Войти")
        // The backend's error message is shown inside a longer text, so it is matched by
        // substring.
        compose.waitForText("Invalid login credentials", substring = true)

        compose.tap("Забыли пароль?") // the dialog's e-mail field starts with the form's address
        compose.onAllNodesWithText("Сбросить пароль").onLast().performClick() // its button, under its title
        compose.waitForText("Письмо для сброса пароля отправлено")
        // A non-null recovery_token on the user's auth row shows that the reset request reached
        // the backend.
        assertNotNull(Backend.rows("auth.users").single { it.column("email") == "boris@example.com" }.column("recovery_token"))
        compose.tap("ОК")

        password().performTextClearance()
        password().performTextInput("boris-pass-1")
        compose.tap("Войти")
        // The user's display name appearing marks a successful sign-in.
        compose.waitForText("Борис")
    }
}
