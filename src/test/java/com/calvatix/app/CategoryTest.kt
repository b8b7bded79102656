/*
 * Robolectric UI test of the selling category page. Two listings are inserted with created_at set
 * relative to the current instant, joining an existing bike listing. The test switches
 * subcategory, changes the sort, applies a price range and then date windows, and finally pulls to
 * refresh to reveal a listing inserted mid-test. insertListing builds each row's JSON and derives
 * its timestamp from the age in days. The assertions fix the bike's price between 300 and 1000 and
 * its age at more than seven days.
 */
package com.calvatix.app

import androidx.compose.ui.test.hasAnyDescendant
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performTouchInput
import androidx.compose.ui.test.swipeDown
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h1400dp")
class CategoryTest {
    @get:Rule(order = 0)
    val app = AppStart()

    @get:Rule(order = 1)
    // No sign-in nor navigation after a backend call here: the default rule, whose unconfined
    // effects see each change of the loading flag (the refresh spinner's end is checked).
    val compose = createAndroidComposeRule<MainActivity>()

    /** Category page: its listings by subcategory, sort, price range, date range, refresh. */
    @Test
    fun categoryPage() {
        // A 1500 row from today and a 200 row from three days ago.
        insertListing("Стол", 1500, daysAgo = 0)
        insertListing("Лампа", 200, daysAgo = 3)
        compose.waitForText("Продаю велосипед")
        compose.onNodeWithText("Объявления").performClick()
        compose.waitForText("Лампа")
        // Newest first: today's row, then the three-day-old one, then the older bike listing.
        assertEquals(listOf("Стол", "Лампа", "Продаю велосипед"), compose.shownInOrder("Стол", "Лампа", "Продаю велосипед"))
        compose.onNodeWithText("Работа").assertDoesNotExist()

        // The buying subcategory has no listings, so the empty-state text appears. Switching back
        // to selling brings the rows back.
        compose.onNodeWithText("Куплю").performClick()
        compose.waitForText("Объявлений пока нет")
        compose.onNodeWithText("Продам").performClick()
        compose.waitForText("Лампа")

        compose.onNodeWithText("Сначала новые").performClick()
        compose.onNodeWithText("Сначала дешёвые").performClick()
        compose.waitForIdle()
        // Cheapest first: 200, then the bike, then 1500.
        assertEquals(listOf("Лампа", "Продаю велосипед", "Стол"), compose.shownInOrder("Стол", "Лампа", "Продаю велосипед"))

        compose.onNodeWithText("Фильтры").performClick()
        compose.waitForText("Минимум")
        // A range of 300 to 1000 drops both the 200 and the 1500 rows, leaving only the bike.
        compose.onNode(hasSetTextAction() and hasText("Минимум")).performTextInput("300")
        compose.onNode(hasSetTextAction() and hasText("Максимум")).performTextInput("1000")
        compose.waitForNoText("Лампа")
        assertEquals(listOf("Продаю велосипед"), compose.shownInOrder("Стол", "Лампа", "Продаю велосипед"))

        compose.onNodeWithText("Сбросить все фильтры").performClick()
        // The seven-day window keeps the rows from today and three days ago and drops the older
        // bike listing.
        compose.onNodeWithText("7д").performClick()
        compose.waitForIdle()
        // The reset also puts the sort back to newest first.
        assertEquals(listOf("Стол", "Лампа"), compose.shownInOrder("Стол", "Лампа", "Продаю велосипед"))
        // The 24-hour window also drops the three-day-old lamp.
        compose.onNodeWithText("24ч").performClick()
        compose.waitForNoText("Лампа")
        assertEquals(listOf("Стол"), compose.shownInOrder("Стол", "Лампа", "Продаю велосипед"))

        // Refresh starts only once no earlier spinner is left, so the spinner awaited at the end
        // belongs to this refresh.
        compose.waitForNoSpinner()
        insertListing("Шкаф", 900, daysAgo = 0)
        // Swiping down on the vertical list that holds a known row triggers pull-to-refresh and
        // loads the row inserted just before.
        compose.onNode(verticalList() and hasAnyDescendant(hasText("Стол"))).performTouchInput { swipeDown() }
        compose.waitForText("Шкаф")
        compose.waitForNoSpinner()
    }

    private fun insertListing(title: String, price: Int, daysAgo: Long) {
        // Instant.toString gives an ISO-8601 UTC timestamp. For example, daysAgo = 3 yields the
        // current moment minus 72 hours.
        val created = java.time.Instant.now().minus(java.time.Duration.ofDays(daysAgo)).toString()
        insertRow("listings", """{"title":"$title","description":"$title, самовывоз","location":"shanghai","category":"LISTINGS","listings_subcategory":"SELLING","price_amount":$price,"created_at":"$created","moderation_status":"APPROVED","owner_id":"5d0c2a8e-1b6f-4c3a-9e2d-7a1f00000001"}""")
    }
}
