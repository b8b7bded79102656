// Stand-in for Supabase's servers, which can't be had here. This file replaces the app's edge
// functions (/functions/v1/<name>): delete-account, and telegram-auth-session with the Telegram
// bot's side played by StubServer.confirmTelegram (a run or a test calls it).
package stubs

import io.ktor.http.HttpMethod
import io.ktor.http.HttpStatusCode
import io.ktor.server.application.ApplicationCall
import io.ktor.server.request.httpMethod
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.put
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap

private fun fnError(status: HttpStatusCode, message: String) = HttpError(status, buildJsonObject { put("error", message) })

internal suspend fun ApplicationCall.function(s: StubServer, name: String) {
    when (name) {
        "delete-account" -> {
            if (request.httpMethod != HttpMethod.Post) throw fnError(HttpStatusCode.MethodNotAllowed, "Method not allowed")
            val uid = caller(s) ?: throw fnError(HttpStatusCode.Unauthorized, "Unauthorized")
            s.db.delete("favorites") { it.str("user_id") == uid }
            s.db.delete("listings") { it.str("owner_id") == uid }
            s.db.delete("device_tokens") { it.str("user_id") == uid }
            s.db.delete("users") { it.str("id") == uid }
            s.auth.deleteUser(uid)
            respondJson(buildJsonObject { put("success", true) })
        }
        "telegram-auth-session" -> {
            val token = request.queryParameters["token"]
                ?: (if (request.httpMethod == HttpMethod.Post) runCatching { bodyJson()?.jsonObject?.str("token") }.getOrNull() else null)
            respondJson(if (token == null) s.telegram.create() else s.telegram.poll(token))
        }
        else -> throw fnError(HttpStatusCode.NotFound, "Function not found")
    }
}

/** Telegram login tokens: created by the app, confirmed by the bot (confirmTelegram), polled by the app. */
internal class TelegramLogins(private val s: StubServer) {
    private class Login(val created: Long, @Volatile var userId: String? = null)
    private val logins = ConcurrentHashMap<String, Login>()
    private val ttlMillis = 10 * 60 * 1000L

    fun create(): JsonObject {
        val token = randomToken(16)
        val now = System.currentTimeMillis()
        logins[token] = Login(now)
        return buildJsonObject { put("token", token); put("timestamp", now) }
    }

    fun poll(token: String): JsonObject {
        val login = logins[token]
        val userId = login?.userId
        if (login == null || (userId == null && System.currentTimeMillis() - login.created > ttlMillis)) return buildJsonObject { put("status", "expired") }
        if (userId == null) return buildJsonObject { put("status", "pending") }
        val user = s.db.read("users").find { it.str("id") == userId } ?: return buildJsonObject { put("status", "expired") }
        val session = s.auth.session(s.auth.userById(userId)!!, "telegram")
        return buildJsonObject {
            put("status", "completed"); put("user", user)
            put("access_token", session["access_token"]!!); put("refresh_token", session["refresh_token"]!!)
        }
    }

    fun confirm(token: String, telegramId: String, name: String) {
        val login = logins[token] ?: throw IllegalArgumentException("unknown Telegram login token $token")
        val now = nowIso()
        val existing = s.db.read("users").find { it.str("telegram_id") == telegramId }
        val user = if (existing != null) {
            s.db.update("users", { it.str("id") == existing.str("id") }, buildJsonObject { put("last_login", now) }).single()
        } else s.db.insert("users", listOf(buildJsonObject {
            put("id", UUID.randomUUID().toString()); put("email", null as String?); put("name", name); put("auth_provider", "TELEGRAM")
            put("telegram_id", telegramId); put("verification_status", "UNVERIFIED"); put("email_verified", false)
            put("preferred_city", "shanghai"); put("last_login", now)
        })).single()
        val id = user.str("id")!!
        s.auth.ensureUser(id, user.str("email"), buildJsonObject { put("name", user.str("name")); put("telegram_id", telegramId) }, "telegram")
        login.userId = id
    }
}
