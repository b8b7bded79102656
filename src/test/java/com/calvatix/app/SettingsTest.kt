/*
 * Signs in by e-mail, then opens the privacy policy and the terms of use from settings, closing
 * each. It checks that the version "1.0.0" shows, then signs out through the confirmation dialog.
 * Afterwards the auth screen must open and AuthService must hold no user id.
 */
package com.calvatix.app

import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onLast
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.performClick
import app.data.AuthService
import org.junit.Assert.assertNull
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Jobs 14 and 19: settings rows, the privacy policy and terms of use, the version, sign out with confirmation. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = TALL)
class SettingsTest {
    @get:Rule(order = 0)
    val app = AppStart()

    @get:Rule(order = 1)
    val compose = browsingRule()

    @Test
    fun legalPagesVersionAndSignOutAfterTheQuestion() {
        compose.signInByEmail("boris@example.com", "boris-pass-1", "Борис")
        compose.onNodeWithContentDescription("Настройки").performClick()
        compose.tap("Политика конфиденциальности")
        compose.waitForText("1. Общие положения")
        compose.onNodeWithContentDescription("Закрыть").performClick()
        compose.tap("Условия использования")
        compose.waitForText("1. Принятие условий")
        compose.onNodeWithContentDescription("Закрыть").performClick()
        compose.waitForText("Версия")
        compose.waitForText("1.0.0")
        compose.tap("Выйти")
        compose.waitForText("Вы уверены, что хотите выйти из аккаунта?")
        // While the dialog is open two nodes read "Выйти", so a single-node lookup would fail; all
        // matches are taken and the last is used.
        compose.onAllNodesWithText("Выйти").onLast().performClick() // the dialog's confirm button
        compose.waitForText("Войти через Google") // signed out, the auth screen opens
        // Signing out must also clear the user held by AuthService, not only change the screen.
        assertNull(AuthService.instance.getCurrentUserId())
    }
}
