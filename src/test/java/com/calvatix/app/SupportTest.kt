/*
 * A non-admin user opens support from settings, and the send button is checked against the form's
 * rule before a ticket is sent. The stored row must carry the user id, category "bug", the message
 * and status "open". Afterwards the profile must show none of the admin rows.
 */
package com.calvatix.app

import androidx.compose.ui.test.assertIsEnabled
import androidx.compose.ui.test.assertIsNotEnabled
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performTextReplacement
import kotlinx.serialization.json.jsonPrimitive
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
class SupportTest {
    @get:Rule(order = 0)
    val app = AppStart()

    @get:Rule(order = 1)
    val compose = createAndroidComposeRule<MainActivity>()

    @get:Rule(order = 2)
    val threads = ResumedOffMainThread()

    /** By a user not in admins (whose profile therefore has no admin rows). */
    @Test
    fun ticketIsSentWithCategoryAndMessage() {
        val s = ModerationSteps(compose)
        s.waitText("Главная")
        s.signIn("boris@example.com", "boris-pass-1", "Борис")

        s.openFromSettings("Поддержка")
        // The form has exactly one text field, which onNode requires.
        val message = compose.onNode(hasSetTextAction())
        val send = compose.onNodeWithText("Отправить")
        // Sending needs a category and a message that is not blank.
        message.performTextReplacement("Не работает поиск")
        // Traced through: the message alone keeps send disabled, adding the category enables it,
        // three spaces disable it again, and retyping the message restores it.
        send.assertIsNotEnabled()
        s.tap("Ошибка в приложении")
        send.assertIsEnabled()
        message.performTextReplacement("   ")
        send.assertIsNotEnabled()
        message.performTextReplacement("Не работает поиск")
        s.tap("Отправить")
        s.waitText("Обращение отправлено")

        val ticket = Backend.rows("support_tickets").single()
        assertEquals("5d0c2a8e-1b6f-4c3a-9e2d-7a1f00000002", ticket["user_id"]!!.jsonPrimitive.content)
        // The tapped label "Ошибка в приложении" is stored as the category "bug".
        assertEquals("bug", ticket["category"]!!.jsonPrimitive.content)
        assertEquals("Не работает поиск", ticket["message"]!!.jsonPrimitive.content)
        assertEquals("open", ticket["status"]!!.jsonPrimitive.content)

        // Back on the profile, long after its admin check: no admin rows.
        s.tap("Обращение отправлено")
        s.tapIcon("Закрыть")
        s.waitText("Мои объявления")
        assertFalse(s.has("ПАНЕЛЬ АДМИНИСТРАТОРА") || s.has("Модерация жалоб") || s.has("Обращения"))
    }
}
