/*
 * A writes about B's bicycle over REST through RestUser, then B signs in to the app. The test
 * follows that conversation's unread count, its read marking on open, and swipe-to-delete with
 * cancel and confirm. Each UI step is checked against the conversation and message rows. It
 * finishes in a seeded conversation, checking that B's old message offers delete but not edit. The
 * conversation helper looks the row up by id, so every check reads fresh backend state.
 */
package com.calvatix.app

import androidx.compose.ui.test.assertIsNotDisplayed
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.longClick
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTouchInput
import androidx.compose.ui.test.swipeLeft
import kotlinx.serialization.json.jsonPrimitive
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** B's messages tab after A wrote about B's listing: unread, read on open, swipe to delete. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h2000dp")
class MessagesTest {
    /**
     * Rule order runs AppStart outermost, then the activity rule, then ResumedOffMainThread
     * innermost.
     */
    @get:Rule(order = 0) val app = AppStart()
    @get:Rule(order = 1) val compose = createAndroidComposeRule<MainActivity>()
    @get:Rule(order = 2) val threads = ResumedOffMainThread()

    /**
     * single throws unless exactly one row has this id, and the !! throws if a row lacks an id.
     */
    private fun conversation(id: String) = Backend.rows("conversations").single { it["id"]!!.jsonPrimitive.content == id }

    @Test
    fun unreadThenReadThenSwipeDelete() {
        // A (over REST) writes "hello" about B's bicycle.
        val anna = RestUser("anna@example.com", "anna-pass-1")
        // The insert returns the created row, so the new conversation's id is read from it. B, the
        // owner of listing …0003, is the listing owner and A the buyer.
        val conversationId = anna.insert("conversations", """{"listing_id":"7e3b9c10-4d2a-4f6b-8c1d-2b9e00000003","listing_title":"Продаю велосипед",
            "listing_owner_id":"5d0c2a8e-1b6f-4c3a-9e2d-7a1f00000002","listing_owner_name":"Борис","buyer_id":"${anna.id}","buyer_name":"Анна Admin"}""")["id"]!!.jsonPrimitive.content
        anna.insert("messages", """{"conversation_id":"$conversationId","sender_id":"${anna.id}","sender_name":"Анна Admin","text":"hello"}""")

        compose.signIn("boris@example.com", "boris-pass-1")
        compose.onNodeWithText("Сообщения").performClick()
        compose.waitForText("hello")
        // One unread: on the conversation's row and on the tab's badge.
        
        compose.waitForBackend { compose.onAllNodesWithText("1", useUnmergedTree = true).fetchSemanticsNodes().size == 2 }

        // Substring matching finds the row even when its text holds more than the message preview.
        compose.onNodeWithText("hello", substring = true).performClick()
        compose.waitForText("Начните диалог")
        // B owns the listing, so opening the chat must zero the owner-side unread counter.
        compose.waitForBackend { conversation(conversationId)["unread_count_owner"]!!.jsonPrimitive.content == "0" }
        assertTrue(Backend.rows("messages").single { it["text"]!!.jsonPrimitive.content == "hello" }["is_read"]!!.jsonPrimitive.content.toBoolean())
        compose.onNodeWithContentDescription("Back").performClick()
        compose.waitForText("hello")
        // With both counters read, no node reads "1" any more.
        compose.waitForNoText("1")

        // Swipe: the confirm dialog; cancel keeps the row, confirm removes it here and on the backend.
        compose.onNodeWithText("hello", substring = true).performTouchInput { swipeLeft() }
        compose.waitForText("Удалить диалог?")
        compose.onNodeWithText("Отмена").performClick()
        compose.waitForNoText("Удалить диалог?")
        compose.onNodeWithText("hello").assertExists()
        // Cancel leaves the row present with deleted_by_owner false; conversation() would throw if
        // the row were gone.
        assertEquals("false", conversation(conversationId)["deleted_by_owner"]!!.jsonPrimitive.content)

        compose.onNodeWithText("hello", substring = true).performTouchInput { swipeLeft() }
        compose.waitForText("Удалить диалог?")
        compose.onNodeWithText("Удалить").performClick()
        // Confirming only sets the owner's flag; the row itself stays, since conversation() still
        // finds it.
        compose.waitForBackend { conversation(conversationId)["deleted_by_owner"]!!.jsonPrimitive.content == "true" }
        // The node may linger in the tree, so the check is that it's not displayed rather than
        // that it doesn't exist.
        compose.onNodeWithText("hello", substring = true).assertIsNotDisplayed()
        // Gone also when the tab loads the list again.
        compose.onNodeWithText("Главная").performClick()
        compose.onNodeWithText("Сообщения").performClick()
        // Waiting for a seeded conversation first means the list has reloaded before the absence
        // check runs.
        compose.waitForText("Да, свободна с апреля.")
        compose.waitForNoText("hello")

        // The edit window: B's own message from long ago offers delete but not edit.
        compose.onNodeWithText("Да, свободна с апреля.", substring = true).performClick()
        compose.waitForText("Здравствуйте! Квартира ещё свободна?")
        // onFirst picks one when several nodes carry this text in the chat.
        compose.onAllNodesWithText("Да, свободна с апреля.").onFirst().performTouchInput { longClick() }
        compose.waitForText("Удалить")
        compose.onNodeWithText("Изменить").assertDoesNotExist()
    }
}
