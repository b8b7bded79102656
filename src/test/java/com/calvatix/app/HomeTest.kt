/*
 * Walks the home screen through one session. Signed out, it checks the seeded Shanghai feed,
 * switches to Beijing, runs search and pull-to-refresh after a direct backend insert. Then it
 * signs in and switches city again. Each action is followed by a wait for the text it should
 * bring, since loading happens off the test thread. The preferredCity helper reads the signed-in
 * user's column from the backend, so the test can prove a signed-out pick leaves it alone and a
 * signed-in pick writes it.
 */
package com.calvatix.app

import androidx.compose.ui.test.hasAnyDescendant
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextClearance
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performTextReplacement
import androidx.compose.ui.test.performTouchInput
import androidx.compose.ui.test.swipeDown
import kotlinx.serialization.json.jsonPrimitive
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h1400dp")
class HomeTest {
    @get:Rule(order = 0)
    val app = AppStart()

    @get:Rule(order = 1)
    val compose = browsingRule()

    /** Home: city banner and picker (kept, saved as preferred city when signed in), categories, recent listings, search, refresh. */
    @Test
    fun home() {
        compose.waitForText("Русский ресторан на Хуайхай")
        // Matching text together with a click action picks out the city picker, not any plain
        // label reading Шанхай.
        compose.onNode(hasText("Шанхай") and hasClickAction()).assertExists()
        listOf("Работа", "Жильё", "Объявления", "Еда", "Продаю велосипед").forEach { compose.onNodeWithText(it).assertExists() }
        // The listing still awaiting moderation and the Beijing listing must both be absent from
        // the approved Shanghai feed.
        compose.onNodeWithText("Объявление на модерации").assertDoesNotExist()
        compose.onNodeWithText("Ищу комнату в Пекине").assertDoesNotExist()

        compose.onNode(hasText("Шанхай") and hasClickAction()).performClick()
        compose.waitForText("Пекин")
        compose.onNodeWithText("Пекин").performClick()
        compose.waitForText("Ищу комнату в Пекине")
        // After the switch the Shanghai bicycle listing leaves the feed, so the feed is filtered
        // by city.
        compose.onNodeWithText("Продаю велосипед").assertDoesNotExist()

        // Search in the city: a match, no match, an empty query.
        compose.onNodeWithText("Поиск объявлений").performClick()
        compose.waitForText("Введите запрос")
        // The search field is found by its set-text action, so it must be the only editable node
        // on screen.
        compose.onNode(hasSetTextAction()).performTextInput("комнат")
        compose.waitForText("Найдено: 1")
        compose.onNodeWithText("Ищу комнату в Пекине").assertExists()
        compose.onNodeWithText("Сдаётся квартира у метро Цзинъань").assertDoesNotExist()
        // One character searches nothing: it asks for more, and the results go.
        compose.onNode(hasSetTextAction()).performTextReplacement("к")
        compose.waitForText("Введите не менее 2 символов")
        compose.onNodeWithText("Ищу комнату в Пекине").assertDoesNotExist()
        // No match here, because at this point the only bicycle listing is in Shanghai; the
        // Beijing one is inserted further down.
        compose.onNode(hasSetTextAction()).performTextReplacement("велосипед")
        compose.waitForText("Ничего не найдено")
        compose.onNode(hasSetTextAction()).performTextClearance()
        compose.waitForText("Введите запрос")
        // Cancel leaves search; waiting for the "Новое" section confirms the home feed is back.
        compose.onNodeWithContentDescription("Cancel").performClick()
        compose.waitForText("Новое")

        // Someone posts in Beijing meanwhile; pull to refresh shows it.
        insertRow("listings", """{"title":"Велосипед в Пекине","description":"Почти новый","location":"beijing","category":"LISTINGS","listings_subcategory":"SELLING","moderation_status":"APPROVED","owner_id":"5d0c2a8e-1b6f-4c3a-9e2d-7a1f00000002"}""")
        // The pull targets the vertical list holding the Beijing row, so the gesture lands on the
        // feed itself.
        compose.onNode(verticalList() and hasAnyDescendant(hasText("Ищу комнату в Пекине"))).performTouchInput { swipeDown() }
        compose.waitForText("Велосипед в Пекине")
        // The Beijing pick was made signed out, so the stored preference still reads shanghai.
        assertEquals("shanghai", preferredCity())

        // Signed in, the kept choice shows, and a new one is saved as the preferred city.
        compose.signIn("boris@example.com", "boris-pass-1")
        compose.onNodeWithText("Главная").performClick()
        // The Beijing choice made before sign-in is still in effect after it.
        compose.waitForText("Ищу комнату в Пекине")
        compose.onNode(hasText("Пекин") and hasClickAction()).performClick()
        compose.waitForText("Санья")
        compose.onNodeWithText("Санья").performClick()
        // The stored preference is polled until it reads sanya, because the save completes
        // asynchronously.
        compose.waitForBackend { preferredCity() == "sanya" }
        // Sanya has no recent listings, so the empty-feed message shows.
        compose.waitForText("Новых объявлений нет")
        compose.onNodeWithText("Профиль").performClick()
        compose.waitForText("Санья")
    }

    /**
     * first throws if no user has this email; a missing preferred_city key yields null.
     */
    private fun preferredCity() =
        Backend.rows("users").first { it["email"]?.jsonPrimitive?.content == "boris@example.com" }["preferred_city"]?.jsonPrimitive?.content
}
