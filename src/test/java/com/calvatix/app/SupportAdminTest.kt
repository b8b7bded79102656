/*
 * An admin sends a support ticket and finds it counted under "Обращения". The admin moves it from
 * open to in progress and then to closed, checking the backend status and the reloaded list each
 * time. Finally an older ticket is upserted straight into the backend and its age label is
 * checked. Steps go through ModerationSteps, built on the compose rule.
 */
package com.calvatix.app

import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.performTextReplacement
import kotlinx.serialization.json.jsonPrimitive
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
class SupportAdminTest {
    @get:Rule(order = 0)
    val app = AppStart()

    @get:Rule(order = 1)
    val compose = createAndroidComposeRule<MainActivity>()

    @get:Rule(order = 2)
    val threads = ResumedOffMainThread()

    /**
     * single requires exactly one ticket row, so this is called only before the second ticket is
     * upserted.
     */
    private fun status() = Backend.rows("support_tickets").single()["status"]!!.jsonPrimitive.content

    /** Support admin: the ticket shows, a status change is saved and the list reloads. */
    @Test
    fun ticketStatusChangedAndListReloaded() {
        val s = ModerationSteps(compose)
        s.waitText("Главная")
        s.signIn("anna@example.com", "anna-pass-1", "Анна Admin")
        s.openFromSettings("Поддержка")
        s.tap("Объявление")
        compose.onNode(hasSetTextAction()).performTextReplacement("Объявление не публикуется")
        s.tap("Отправить")
        s.tap("Обращение отправлено")
        s.tapIcon("Закрыть")

        // The tickets entry counts the open tickets.
        s.reveal("Обращения")
        // One node must carry both texts: the entry's label and the count 1 for the one open
        // ticket.
        compose.waitUntil(15_000) { compose.onAllNodes(hasText("Обращения") and hasText("1")).fetchSemanticsNodes().isNotEmpty() }
        s.tap("Обращения")
        s.waitText("Объявление не публикуется")

        // Tapping the status shown, "Открыто", opens the status choices.
        s.tap("Открыто")
        s.tap("В работе")
        s.waitText("Статус обновлён")
        compose.waitUntil(10_000) { status() == "in_progress" }
        // After the change the list is reloaded: the card shows the saved status.
        s.waitNoText("Статус обновлён")
        s.waitText("В работе")

        // A closed ticket leaves the reloaded list.
        s.tap("В работе")
        s.tap("Закрыто")
        s.waitText("Нет обращений")
        assertEquals("closed", status())

        // A ticket of two months and three days ago is labelled by its months, not its leftover days.
        val created = java.time.ZonedDateTime.now().minusMonths(2).minusDays(3).toInstant()
        // Keyed on id, the upsert adds an open ticket created at [created].
        Backend.upsert("support_tickets", "id", """[{"id": "9a4f0c2e-5b7d-4e1a-8c3f-6d2b00000201", "user_id": "5d0c2a8e-1b6f-4c3a-9e2d-7a1f00000002", "category": "bug", "message": "Старое обращение", "status": "open", "created_at": "$created"}]""")
        s.tapIcon("Назад")
        s.tap("Обращения", below = true)
        s.waitText("Старое обращение")
        s.waitText("2 мес. назад")
    }
}
