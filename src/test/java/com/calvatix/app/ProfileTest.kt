/*
 * Walks the profile from the signed-out prompt to an e-mail sign-in, then renames the user and
 * changes his city, checking each change first in the users row and then on screen. It also visits
 * his listings, favourites and complaints. Back navigation goes through the activity's dispatcher,
 * and the menu counts are matched as the bare texts "4" and "1".
 */
package com.calvatix.app

import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextClearance
import androidx.compose.ui.test.performTextInput
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The signed-out prompt, then the user card's name and city (saved and shown) and the menu rows with their counts. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = TALL)
class ProfileTest {
    @get:Rule(order = 0)
    val app = AppStart()

    @get:Rule(order = 1)
    val compose = browsingRule()

    /**
     * Reads the row afresh on each call, so the waitForBackend lambdas see new values; single
     * throws unless exactly one user has this address.
     */
    private fun boris() = Backend.rows("users").single { it.column("email") == "boris@example.com" }

    private fun back() {
        // The back dispatcher is called on the UI thread, then the test waits for the screen to
        // settle before asserting.
        compose.runOnUiThread { compose.activity.onBackPressedDispatcher.onBackPressed() }
        compose.waitForIdle()
    }

    @Test
    fun signedOutPromptThenNameCityAndMenuRows() {
        compose.waitForText("Главная")
        compose.tap("Профиль")
        compose.waitForText("Войдите в аккаунт")
        compose.signInByEmail("boris@example.com", "boris-pass-1", "Борис", fromProfile = true)
        compose.waitForText("boris@example.com") // an e-mail account shows its address in place of a badge

        compose.onNodeWithContentDescription("Menu").performClick()
        compose.tap("Изменить имя")
        compose.onNode(hasSetTextAction()).performTextClearance()
        compose.onNode(hasSetTextAction()).performTextInput("Борис Петров")
        compose.tap("Сохранить")
        compose.waitForBackend { boris().column("name") == "Борис Петров" }
        compose.waitForText("Борис Петров")

        // Tapping the current city "Шанхай" opens the choice; picking "Пекин" must store the key
        // "beijing" in preferred_city.
        compose.tap("Шанхай")
        compose.tap("Пекин")
        compose.waitForBackend { boris().column("preferred_city") == "beijing" }
        compose.waitForText("Пекин")

        compose.tap("Мои объявления")
        compose.waitForText("Продаю велосипед", substring = true)
        back()
        compose.waitForText("4") // his four listings (one pending)
        compose.waitForText("1") // his favourite
        compose.onAllNodesWithText("Избранное").onFirst().performClick() // the menu row, above the tab
        compose.waitForText("Ищем преподавателя английского")
        back()
        compose.waitForText("Мой город:")
        compose.onNodeWithContentDescription("Настройки").performClick()
        compose.tap("Мои жалобы")
        compose.waitForText("Мои жалобы")
    }
}
