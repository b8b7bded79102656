/*
 * Signs in as the seller who owns listings with id …0002 and opens My Listings. It checks that own
 * listings show with their moderation status and others' listings are absent. A listing is deleted
 * through its overflow menu, only after confirmation, and is gone from the backend afterwards. A
 * listing inserted directly for the same owner then appears after pull-to-refresh.
 */
package com.calvatix.app

import androidx.compose.ui.test.hasAnyAncestor
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasScrollAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTouchInput
import androidx.compose.ui.test.swipeDown
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
class MyListingsTest {
    @get:Rule(order = 0)
    val app = AppStart()

    @get:Rule(order = 1)
    val compose = createAndroidComposeRule<MainActivity>()

    @get:Rule(order = 2)
    val uiThread = ResumedOffMainThread()

    @Test
    fun ownListingsDeleteAfterConfirmationAndRefresh() {
        compose.signIn()
        compose.onNodeWithText("Мои объявления").performClick()
        compose.waitForText("Продаю велосипед")
        // Boris's listings with their moderation status; Anna's are not here.
        compose.onNodeWithText("Объявление на модерации").assertExists()
        compose.onNodeWithText("На модерации").assertExists()
        compose.onNodeWithText("Ищем преподавателя английского").assertDoesNotExist()

        val title = "Резюме: переводчик китайского"
        // The overflow icon is matched inside the card carrying the title, so the menu belongs to
        // that listing.
        compose.onNode(hasContentDescription("More options") and hasAnyAncestor(hasText(title))).performClick()
        // This first Удалить is the menu item; the second tap, below, is the dialog's confirm
        // button.
        compose.onNodeWithText("Удалить").performClick()
        compose.onNodeWithText("Удалить объявление? Это действие нельзя отменить.").assertExists()
        // The row still exists while the dialog is open, so nothing is deleted before
        // confirmation.
        assertTrue(Backend.rows("listings").any { it.column("title") == title })
        compose.onNodeWithText("Удалить").performClick()
        // The card has to leave the list within ten seconds once the delete is confirmed.
        compose.waitUntil(10_000) { compose.onAllNodesWithText(title).fetchSemanticsNodes().isEmpty() }
        assertTrue(Backend.rows("listings").none { it.column("title") == title })

        // Posted meanwhile from another device of the same user.
        insertRow("listings", """{"owner_id":"5d0c2a8e-1b6f-4c3a-9e2d-7a1f00000002","title":"Продаю самокат","description":"-","location":"shanghai","category":"LISTINGS","moderation_status":"APPROVED"}""")
        // Starting ten pixels inside the list's top edge keeps the drag within the list and makes
        // it a pull from the top.
        compose.onNode(hasScrollAction()).performTouchInput { swipeDown(startY = top + 10f, endY = bottom) }
        compose.waitForText("Продаю самокат")
        compose.waitForNoSpinner()   // the pull's spinner stops once the reload is done
    }
}
