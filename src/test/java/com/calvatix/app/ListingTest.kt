/*
 * Inserts two approved Shanghai listings: a guitar with a fixed id, a daily price and two storage
 * photo URLs, and a table with a plain price. It then checks the listing page end to end: price
 * formatting, the photo pager, favourite toggling behind sign-in, opening the seller chat, and the
 * report sheet. Each UI action's effect is confirmed by reading the favorites, conversations and
 * listing_reports tables directly. ANNA and GUITAR tie those reads to the signed-in buyer and the
 * inserted guitar.
 */
package com.calvatix.app

import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import kotlinx.serialization.json.jsonPrimitive
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h1400dp")
class ListingTest {
    @get:Rule(order = 0)
    val app = AppStart()

    @get:Rule(order = 1)
    val compose = browsingRule()

    /** Listing page: details and photos, favourite (sign-in asked first), contact seller, report. */
    @Test
    fun listingPage() {
        // Builds two quoted URLs into the local storage's public bucket,
        // "…/guitar-1.jpg","…/guitar-2.jpg", joined with a comma to fill the image_urls array
        // below.
        val photos = (1..2).joinToString(",") { "\"http://127.0.0.1:${Backend.port}/storage/v1/object/public/listing-images/guitar-$it.jpg\"" }
        // 99.999 is chosen so truncation and rounding differ: cut it gives 99.99, rounded it would
        // give 100.00.
        insertRow("listings", """{"id":"$GUITAR","title":"Гитара Yamaha напрокат","description":"Акустическая, с чехлом.","price_amount":99.999,"price_period":"day","location":"shanghai","category":"LISTINGS","listings_subcategory":"SELLING","moderation_status":"APPROVED","owner_id":"5d0c2a8e-1b6f-4c3a-9e2d-7a1f00000002","image_urls":[$photos]}""")
        insertRow("listings", """{"title":"Стол дубовый","description":"Массив дуба.","price_amount":1500.05,"location":"shanghai","category":"LISTINGS","listings_subcategory":"SELLING","moderation_status":"APPROVED","owner_id":"5d0c2a8e-1b6f-4c3a-9e2d-7a1f00000002"}""")
        // Waits for the seeded feed before navigating, so the category tap lands on a loaded home
        // screen.
        compose.waitForText("Продаю велосипед")
        compose.onNodeWithText("Объявления").performClick()
        // Cents are shown as stored: 1500.05 is not cut to 1500.04 by the floating-point fraction.
        compose.waitForText("Стол дубовый")
        compose.onNodeWithText("Стол дубовый").performClick()
        compose.waitForText("Массив дуба.")
        compose.onNodeWithText("¥1500.05").assertExists()
        compose.onNodeWithContentDescription("Back").performClick()
        compose.waitForText("Гитара Yamaha напрокат")
        compose.onNodeWithText("Гитара Yamaha напрокат").performClick()
        compose.waitForText("Акустическая, с чехлом.")
        // The price's fraction is cut (not rounded) to two digits; the period follows.
        listOf("Гитара Yamaha напрокат", "¥99.99", "/день", "Шанхай", "Борис").forEach { compose.onNodeWithText(it).assertExists() }
        // Two photos: a pager of two pages.
        assertEquals(1, compose.onAllNodes(photoPager(2)).fetchSemanticsNodes().size)

        // Tapping the favourite while signed out leads to the auth screen; after sign-in the
        // listing page comes back.
        compose.onNodeWithContentDescription("Избранное").performClick()
        compose.signInOnAuthScreen("anna@example.com", "anna-pass-1")
        compose.waitForText("Написать продавцу")
        // Lets the return from sign-in settle before the first counted toggle.
        compose.waitForIdle()
        compose.onNodeWithContentDescription("Избранное").performClick()
        // One row after this tap also shows the signed-out tap added nothing; the next tap removes
        // it again.
        compose.waitForBackend { favorites().size == 1 }
        compose.onNodeWithContentDescription("Избранное").performClick()
        compose.waitForBackend { favorites().isEmpty() }

        // Contact seller opens the chat about this listing; a second time the same one.
        repeat(2) {
            compose.onNodeWithText("Написать продавцу").performClick()
            compose.waitForText("Начните диалог")
            // A count of one on both passes shows the second tap reuses the conversation instead
            // of creating another.
            assertEquals(1, Backend.rows("conversations").count { it["listing_id"]?.jsonPrimitive?.content == GUITAR && it["buyer_id"]?.jsonPrimitive?.content == ANNA })
            compose.onNodeWithContentDescription("Back").performClick()
            compose.waitForText("Написать продавцу")
        }

        compose.onNodeWithContentDescription("Меню").performClick()
        compose.waitForText("Выберите причину")
        // Without a reason the sheet refuses to send.
        compose.onNodeWithText("Отправить").performClick()
        compose.waitForIdle()
        compose.onNodeWithText("Выберите причину").assertExists()
        compose.onNodeWithText("Спам").performClick()
        compose.onNode(hasSetTextAction()).performTextInput("Повторяется каждый день")
        compose.onNodeWithText("Отправить").performClick()
        compose.waitForText("Жалоба отправлена")
        val report = Backend.rows("listing_reports").single()
        // The report stores the reason as the key "spam" rather than the label, plus a copy of the
        // listing's title.
        assertEquals(listOf(GUITAR, ANNA, "spam", "Повторяется каждый день", "Гитара Yamaha напрокат"),
            listOf("listing_id", "reporter_id", "reason", "comment", "listing_title").map { report[it]?.jsonPrimitive?.content })
    }

    /**
     * Matches a node that scrolls horizontally with a positive range, has children, and whose
     * collection info has as many columns as pages. The "== true" turns a missing scroll range
     * into false.
     */
    private fun photoPager(pages: Int) = SemanticsMatcher("a pager of $pages pages") { node ->
        node.config.getOrNull(SemanticsProperties.HorizontalScrollAxisRange)?.let { it.maxValue() > 0f && node.children.isNotEmpty() } == true &&
            node.config.getOrNull(SemanticsProperties.CollectionInfo)?.columnCount == pages
    }

    /**
     * Only this user's favourites are counted, so seeded rows for others don't affect the size
     * checks.
     */
    private fun favorites() = Backend.rows("favorites").filter { it["user_id"]?.jsonPrimitive?.content == ANNA }

    private companion object {
        const val ANNA = "5d0c2a8e-1b6f-4c3a-9e2d-7a1f00000001"
        const val GUITAR = "7e3b9c10-4d2a-4f6b-8c1d-2b9e00000101"
    }
}
