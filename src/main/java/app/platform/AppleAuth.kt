/*
 * Only openTelegram works on this platform. The widget sign-in always throws, so callers must open
 * the deep link and then poll for the token.
 */
package app.platform

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import com.calvatix.app.R
import com.calvatix.shared.models.UserProfile
import t3.AppHolder

/**
 * Telegram sign-in on Android: the login token is handed to the Telegram bot through a deep link;
 * the bot confirms it and the app polls the token (AuthViewModel.signInWithTelegramApp).
 */
class AppleAuth {
    /** Opens the bot with the token; false when no activity is running or Telegram is missing. */
    fun openTelegram(token: String): Boolean {
        // An activity is used so the link can be started without extra intent flags.
        val activity = AppHolder.currentActivity ?: return false
        val bot = activity.getString(R.string.telegram_bot_name)
        return try {
            activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("tg://resolve?domain=$bot&start=$token")))
            true
        } catch (e: ActivityNotFoundException) {
            // ActivityNotFoundException means no installed app handles tg links.
            false
        }
    }

    /** Sign-in inside a Telegram login widget, which Android does not have. */
    suspend fun requestTelegramAuth(): UserProfile =
        throw UnsupportedOperationException("Telegram widget sign-in is not available on Android")
}
