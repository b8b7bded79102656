/*
 * Robolectric UI test of a buyer's chat with a seller about a listing, driven through the screens
 * and checked against backend rows. messages filters the messages table by conversation id and is
 * re-read after every action, so each assertion sees the backend's current state. The seller's
 * reply is written over REST through RestUser, and the open chat has to show it without reloading.
 * The edit and the delete go through the long-press menu and are checked both on screen and in the
 * row's edited_at and deleted_at columns.
 */
package com.calvatix.app

import androidx.compose.ui.test.assertIsNotEnabled
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.longClick
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performTextReplacement
import androidx.compose.ui.test.performTouchInput
import kotlinx.serialization.json.jsonPrimitive
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** A writes to B about B's listing; B's reply comes in live; A edits, deletes, opens the listing. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h2000dp")
class ChatTest {
    @get:Rule(order = 0) val app = AppStart()
    @get:Rule(order = 1) val compose = createAndroidComposeRule<MainActivity>()
    /**
     * Order 2 makes this the innermost rule, so the executor delegate is set inside the compose
     * rule and reset before the compose rule finishes.
     */
    @get:Rule(order = 2) val threads = ResumedOffMainThread()

    /**
     * The !! makes a row without conversation_id fail the test instead of being silently skipped.
     */
    private fun messages(conversationId: String) =
        Backend.rows("messages").filter { it["conversation_id"]!!.jsonPrimitive.content == conversationId }

    @Test
    fun contactSellerChatLiveReplyEditDeleteOpenListing() {
        compose.signIn("anna@example.com", "anna-pass-1")
        compose.onNodeWithText("Главная").performClick()
        compose.waitForText("Продаю велосипед")
        compose.onNodeWithText("Продаю велосипед").performClick()
        compose.waitForText("Написать продавцу")
        compose.onNodeWithText("Написать продавцу").performClick()
        compose.waitForText("Начните диалог")
        // Opening the chat creates exactly one conversation for this listing title. single fails
        // if there are none or several.
        val conversation = Backend.rows("conversations").single { it["listing_title"]!!.jsonPrimitive.content == "Продаю велосипед" }
        val conversationId = conversation["id"]!!.jsonPrimitive.content

        // A blank message is not sent.
        val input = compose.onNode(hasSetTextAction())
        input.performTextInput("   ")
        // With whitespace only, the send button is disabled, the click does nothing, and no
        // message row is written.
        compose.onNodeWithContentDescription("Отправить").assertIsNotEnabled().performClick()
        compose.waitForIdle()
        assertEquals(0, messages(conversationId).size)

        input.performTextReplacement("hello")
        compose.onNodeWithContentDescription("Отправить").performClick()
        compose.waitForText("hello")
        // Seeing the text on screen does not prove it was stored, so the backend row is awaited
        // separately.
        compose.waitForBackend { messages(conversationId).any { it["text"]!!.jsonPrimitive.content == "hello" } }
        val unreadForOwner = Backend.rows("conversations").single { it["id"]!!.jsonPrimitive.content == conversationId }["unread_count_owner"]
        // One message from the buyer leaves an unread count of 1 for the listing owner, compared
        // as the JSON value's string form.
        assertEquals("1", unreadForOwner!!.jsonPrimitive.content)

        // B replies (over REST); A's open chat shows it without reloading.
        val boris = RestUser("boris@example.com", "boris-pass-1")
        // The reply is inserted by the seller's own signed-in REST user, with sender_id set to
        // that user's id.
        boris.insert("messages", """{"conversation_id":"$conversationId","sender_id":"${boris.id}","sender_name":"Борис","text":"Привет, ещё продаётся"}""")
        compose.waitForText("Привет, ещё продаётся")

        // Edit one's own message within the window.
        compose.onNodeWithText("hello").performTouchInput { longClick() }
        compose.onNodeWithText("Изменить").performClick()
        compose.waitForText("Редактирование")
        input.performTextReplacement("hello, edited")
        compose.onNodeWithContentDescription("Сохранить").performClick()
        compose.waitForText("hello, edited")
        // The buyer's message is the only one not sent by the seller.
        val edited = messages(conversationId).single { it["sender_id"]!!.jsonPrimitive.content != boris.id }
        assertEquals("hello, edited", edited["text"]!!.jsonPrimitive.content)
        // A JSON null and a missing key both turn into the string "null", so this asserts that
        // edited_at holds a real value.
        assertNotEquals("null", edited["edited_at"].toString())

        // Delete it: the bubble shows the placeholder, the row is soft-deleted.
        compose.onNodeWithText("hello, edited").performTouchInput { longClick() }
        compose.onNodeWithText("Удалить").performClick()
        compose.waitForText("Сообщение удалено")
        compose.waitForNoText("hello, edited")
        // The row is still found by its id and now has deleted_at set, so the delete keeps the row
        // and only marks it.
        assertNotEquals("null", messages(conversationId).single { it["id"] == edited["id"] }["deleted_at"].toString())

        // The listing opens from the chat's title.
        compose.onNodeWithText("Продаю велосипед").performClick()
        // Part of the listing's description appearing confirms the listing page opened, rather
        // than the chat staying on screen.
        compose.waitForText("Городской велосипед", substring = true)
    }
}
