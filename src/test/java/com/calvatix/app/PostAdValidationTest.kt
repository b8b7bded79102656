/*
 * Checks that posting an ad asks a signed-out user to sign in first. It then checks that the
 * form's send button stays disabled until a subcategory and a ten-character description are given,
 * and that sending without a photo is refused with a message and writes no listing. The rules run
 * in order: AppStart, then the compose rule, which launches MainActivity, then
 * ResumedOffMainThread.
 */
package com.calvatix.app

import androidx.compose.ui.test.assertIsEnabled
import androidx.compose.ui.test.assertIsNotEnabled
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.hasSetTextAction
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
class PostAdValidationTest {
    @get:Rule(order = 0)
    val app = AppStart()

    @get:Rule(order = 1)
    val compose = createAndroidComposeRule<MainActivity>()

    @get:Rule(order = 2)
    val uiThread = ResumedOffMainThread()

    @Test
    fun signInAskedAndRequiredFieldsChecked() {
        compose.waitForText("Главная")
        compose.onNodeWithContentDescription("Подать объявление").performClick()
        compose.waitForText("Войти по email")
        // Dismisses the sign-in prompt that the signed-out tap opened, so the test can sign in
        // through its own step.
        compose.onNodeWithContentDescription("Close").performClick()

        compose.signIn()
        compose.onNodeWithContentDescription("Подать объявление").performClick()
        compose.fillAd("Велосипед", "Коротко", subcategory = null)
        val send = compose.sendButton("Новое объявление")
        send.assertIsNotEnabled()                      // no subcategory
        compose.onNodeWithText("Продам").performClick()
        compose.onNodeWithText("Минимум 10 символов").assertExists()
        send.assertIsNotEnabled()                      // description under 10 characters
        // The second text field is the description, as in fillAd; appending " и ясно" makes it
        // "Коротко и ясно", 14 characters, so the hint must vanish.
        compose.onAllNodes(hasSetTextAction())[1].performTextInput(" и ясно")
        compose.onNodeWithText("Минимум 10 символов").assertDoesNotExist()
        send.assertIsEnabled().performClick()          // no photo
        compose.onNodeWithText("Добавьте хотя бы одно фото").assertExists()
        compose.onNodeWithText("OK").performClick()
        compose.waitForIdle()
        // The refused send must leave no row titled "Велосипед" in the listings table.
        assertTrue(Backend.rows("listings").none { it.column("title") == "Велосипед" })
    }
}
