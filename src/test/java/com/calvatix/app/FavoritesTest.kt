/*
 * Robolectric UI test of the Favourites tab for a signed-in user who starts with one favourite
 * stored. A second favourite is added from its listing page, and both are checked in the tab. One
 * is then removed from its page and has to leave the tab while the other stays. After each toggle
 * the backend's row count is awaited, so the tab is opened only once the change is stored.
 */
package com.calvatix.app

import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h1400dp")
class FavoritesTest {
    @get:Rule(order = 0)
    val app = AppStart()

    @get:Rule(order = 1)
    val compose = browsingRule()

    /** Favourites tab: the signed-in user's favourites (one just added too); tapping one opens it; one removed on its page disappears. */
    @Test
    fun favoritesTab() {
        compose.signIn("boris@example.com", "boris-pass-1")
        // tab() keeps only the node with the Tab role among those with this text.
        compose.tab("Главная").performClick()
        compose.waitForText("Домашние пельмени")
        compose.onNodeWithText("Домашние пельмени").performClick()
        compose.waitForText("Написать продавцу")
        compose.onNodeWithContentDescription("Избранное").performClick()
        // Two rows: the existing favourite plus the one just added.
        compose.waitForBackend { Backend.rows("favorites").size == 2 }
        compose.onNodeWithContentDescription("Back").performClick()
        compose.tab("Избранное").performClick()
        compose.waitForText("Ищем преподавателя английского")
        compose.waitForText("Домашние пельмени")
        compose.onNodeWithText("Ищем преподавателя английского").performClick()
        compose.waitForText("Написать продавцу")
        compose.onNodeWithContentDescription("Избранное").performClick()
        // Removing the teacher listing leaves a single row.
        compose.waitForBackend { Backend.rows("favorites").size == 1 }
        compose.onNodeWithContentDescription("Back").performClick()
        // Back in the tab, the removed listing disappears and the other one remains.
        compose.waitForNoText("Ищем преподавателя английского")
        compose.onNodeWithText("Домашние пельмени").assertExists()
    }
}
