/*
 * Checks that the splash, whose text contains "Китае", shows first. The main screen with its tabs
 * "Главная", "Сообщения" and "Профиль" must follow within 10 seconds.
 */
package com.calvatix.app

import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class StartTest {
    @get:Rule(order = 0)
    val app = AppStart()

    @get:Rule(order = 1)
    val compose = createAndroidComposeRule<MainActivity>()

    @Test
    fun splashThenMainScreenWithTabBar() {
        // The splash stays until the start data arrives; the test clock is held so that its
        // timeout does not end it first.
        compose.mainClock.autoAdvance = false
        compose.onNodeWithText("Китае", substring = true).assertExists()
        // Releasing the clock lets the start proceed; waitUntil then polls the tree until the tab
        // label exists.
        compose.mainClock.autoAdvance = true
        compose.waitUntil(10_000) { compose.onAllNodesWithText("Главная").fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithText("Сообщения").assertExists()
        compose.onNodeWithText("Профиль").assertExists()
    }
}
