package com.calvatix.app

import android.content.Intent
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

private fun AppRule.openAuth() {
    waitForText("Главная")
    tap("Профиль")
    tap("Войти")
}

private fun userRow(name: String) = Backend.rows("users").single { it.column("name") == name }

/** Apple says it is not on Android; Telegram opens the bot, polls and ends signed in with its badge. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = TALL)
class TelegramSignInTest {
    @get:Rule(order = 0)
    val app = AppStart()

    @get:Rule(order = 1)
    val compose = browsingRule()

    @Test
    fun appleIsRefusedAndTelegramSignsInWithItsBadge() {
        compose.openAuth()
        compose.tap("Войти через Apple")
        compose.waitForText("Apple Sign-In is not available on Android")

        compose.tap("Войти через Telegram")
        var intent: Intent? = null
        // ShadowActivity hands out started intents one at a time and gives null until one is
        // launched, so the lambda keeps the first non-null intent.
        compose.waitUntil(15_000) { intent = shadowOf(compose.activity).nextStartedActivity; intent != null }
        val link = intent!!.data!!
        assertEquals("tg://resolve", "${link.scheme}://${link.host}")
        assertEquals("auth_bot", link.getQueryParameter("domain"))
        // The start code ties the app's poll to this confirmation; the id "4242" must end up in
        // the users row's telegram_id.
        Backend.confirmTelegram(link.getQueryParameter("start")!!, "4242", "Тимур")
        compose.mainClock.advanceTimeBy(5_000) // the next poll
        compose.waitForText("Тимур")
        compose.waitForText("Telegram")
        assertEquals("4242", userRow("Тимур").column("telegram_id"))
    }
}
