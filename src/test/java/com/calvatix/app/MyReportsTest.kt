/*
 * A user with admin rights reports two listings through ModerationSteps and finds both pending
 * under My Reports. Acting as admin, the same user then dismisses one report and resolves the
 * other from the moderation screen. Reopening My Reports shows both decisions and nothing pending.
 * count() reads the unmerged tree, so each status label on a row is counted once.
 */
package com.calvatix.app

import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.performClick
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
class MyReportsTest {
    @get:Rule(order = 0)
    val app = AppStart()

    @get:Rule(order = 1)
    val compose = createAndroidComposeRule<MainActivity>()

    @get:Rule(order = 2)
    val threads = ResumedOffMainThread()

    private fun count(text: String) = compose.onAllNodesWithText(text, useUnmergedTree = true).fetchSemanticsNodes().size

    /** The user's two reports with their status; the admin's decisions show when the list is opened again. */
    @Test
    fun reportsListedWithStatus() {
        val s = ModerationSteps(compose)
        s.waitText("Главная")
        s.signIn("anna@example.com", "anna-pass-1", "Анна Admin")
        s.reportListing("Продаю велосипед", "Спам", "Это спам")
        s.reportListing("Резюме: переводчик китайского", "Другое", "Подозрительно")

        s.openFromSettings("Мои жалобы")
        s.waitText("Резюме: переводчик китайского")
        s.waitText("Продаю велосипед")
        // Both new reports start in the pending state.
        assertEquals(2, count("На рассмотрении"))

        // An admin (Anna herself) dismisses the newer report and resolves the other.
        s.tapIcon("Back")
        s.tapIcon("Закрыть")
        // below scrolls the settings list, since this row can lie under the fold.
        s.tap("Модерация жалоб", below = true)
        // The report comment shows in quotes; the first Отклонить belongs to this newer report,
        // and its quote disappearing confirms which one was dismissed.
        s.waitText("\"Подозрительно\"")
        compose.onAllNodesWithText("Отклонить").onFirst().performClick()
        s.waitNoText("\"Подозрительно\"")
        // The remaining report is resolved by deleting its listing, which empties the queue.
        compose.onAllNodesWithText("Удалить объявление").onFirst().performClick()
        s.waitText("Жалоб нет")
        s.tapIcon("Back")

        s.openFromSettings("Мои жалобы")
        s.waitText("Отклонена")
        s.waitText("Принята")
        // After reopening, neither report is still pending.
        assertEquals(0, count("На рассмотрении"))
    }
}
