/*
 * Robolectric UI test of a category page's own filters, run on a tall 400×1400 dp screen so that
 * both résumé rows are laid out together and shownInOrder can compare their positions. An
 * accountant résumé priced 8000 is inserted, and a translator résumé comes from the existing data.
 * The test then sets price bounds, sorts both ways and searches, asserting after each step which
 * of the two titles remain and in what order. Read together, the assertions show that the
 * translator row has no price.
 */
package com.calvatix.app

import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h1400dp")
class CategoryFiltersTest {
    /**
     * Order 0 makes AppStart the outer rule, so it is in place before the compose rule launches
     * MainActivity.
     */
    @get:Rule(order = 0)
    val app = AppStart()

    @get:Rule(order = 1)
    val compose = browsingRule()

    /**
     * The category page's own filters: a price bound drops listings without a price and one that
     * is not a number is ignored; unpriced listings sort as the lowest price; the search box.
     */
    @Test
    fun categoryFilterRules() {
        insertRow("listings", """{"title":"$ACCOUNTANT","description":"Опыт в торговой компании","price_amount":8000,"location":"shanghai","category":"WORK","work_subcategory":"RESUMES","created_at":"2025-04-01T09:00:00Z","moderation_status":"APPROVED","owner_id":"5d0c2a8e-1b6f-4c3a-9e2d-7a1f00000001"}""")
        compose.waitForText("Продаю велосипед")
        compose.onNodeWithText("Работа").performClick()
        compose.waitForText("Резюме")
        compose.onNodeWithText("Резюме").performClick()
        compose.waitForText(ACCOUNTANT)
        compose.waitForText(TRANSLATOR)
        compose.onNodeWithText("Фильтры").performClick()
        // "abc" is not a number, so the minimum is ignored and both rows stay in the default
        // newest-first order.
        compose.onNode(hasSetTextAction() and hasText("Минимум")).performTextInput("abc")
        compose.waitForIdle()
        assertEquals(listOf(ACCOUNTANT, TRANSLATOR), compose.shownInOrder(ACCOUNTANT, TRANSLATOR))
        // A maximum of 10000 keeps the 8000 row. The translator row goes because a price bound
        // drops listings that have no price.
        compose.onNode(hasSetTextAction() and hasText("Максимум")).performTextInput("10000")
        compose.waitForNoText(TRANSLATOR)
        compose.onNodeWithText(ACCOUNTANT).assertExists()

        // The reset clears both bounds. The sort is then changed by tapping its current label and
        // choosing cheapest first.
        compose.onNodeWithText("Сбросить все фильтры").performClick()
        compose.onNodeWithText("Сначала новые").performClick()
        compose.onNodeWithText("Сначала дешёвые").performClick()
        compose.waitForIdle()
        // Cheapest first puts the unpriced translator row above the 8000 row, because unpriced
        // listings sort as the lowest price.
        assertEquals(listOf(TRANSLATOR, ACCOUNTANT), compose.shownInOrder(ACCOUNTANT, TRANSLATOR))
        compose.onNodeWithText("Сначала дешёвые").performClick()
        // Most expensive first reverses the order: the 8000 row comes above the unpriced one.
        compose.onNodeWithText("Сначала дорогие").performClick()
        compose.waitForIdle()
        assertEquals(listOf(ACCOUNTANT, TRANSLATOR), compose.shownInOrder(ACCOUNTANT, TRANSLATOR))

        // The search box keeps listings whose title or description holds the query, in any case.
        compose.onNode(hasSetTextAction() and hasText("Поиск")).performTextInput("hsk")
        compose.waitForNoText(ACCOUNTANT)
        compose.onNodeWithText(TRANSLATOR).assertExists()
        // The field's clear icon empties the query and the accountant row returns, which shows the
        // search alone had removed it.
        compose.onNodeWithContentDescription("Clear").performClick()
        compose.waitForText(ACCOUNTANT)
    }

    /**
     * These are full titles, and shownInOrder matches them as whole texts, not substrings.
     */
    private companion object {
        const val ACCOUNTANT = "Резюме: бухгалтер"
        const val TRANSLATOR = "Резюме: переводчик китайского"
    }
}
