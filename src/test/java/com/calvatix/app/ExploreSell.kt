package com.calvatix.app

import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ExploreSell {
    @get:Rule(order = 0)
    val app = AppStart()

    @get:Rule(order = 1)
    val compose = createAndroidComposeRule<MainActivity>()

    @Test
    fun open() {
        compose.signIn()
        compose.onNodeWithContentDescription("tab.post_ad").performClick()
        compose.waitForIdle()
        compose.onNodeWithText("Объявления").performClick()
        compose.waitForIdle()
        compose.dump("postad")
    }
}
