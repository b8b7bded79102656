// Stand-in for Supabase's servers, which can't be had here. This file replaces Supabase Auth (GoTrue,
// /auth/v1): sign-up (with or without e-mail confirmation, see StubServer.confirmationRequired),
// the password, refresh_token and id_token grants, /user, /logout, /recover, /resend, /verify and
// /settings. Accounts are the rows of the table "auth.users" (seeded from seed.json, passwords kept
// in plain text: this is a stand-in). Sessions are HS256 JWTs signed with the stand-in's own secret.
// Google sign-in stand-in: an id_token of the form "stub-google:<email>:<name>" is accepted.
package stubs

import io.ktor.http.HttpMethod
import io.ktor.http.HttpStatusCode
import io.ktor.server.application.ApplicationCall
import io.ktor.server.request.httpMethod
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.add
import kotlinx.serialization.json.addJsonObject
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.long
import kotlinx.serialization.json.put
import kotlinx.serialization.json.putJsonArray
import kotlinx.serialization.json.putJsonObject
import java.security.MessageDigest
import java.security.SecureRandom
import java.util.Base64
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap
import javax.crypto.Mac
import javax.crypto.spec.SecretKeySpec

internal class AuthApi(private val s: StubServer) {
    /**
     * Refresh tokens live only in this map and are lost when the server restarts, unlike GoTrue,
     * which keeps them in its database.
     */
    private val refreshTokens = ConcurrentHashMap<String, String>() // refresh token -> user id (removed when used or revoked)
    private val hidden = setOf("password", "confirmation_token", "recovery_token")

    suspend fun handle(call: ApplicationCall, path: String) {
        val m = call.request.httpMethod
        when {
            path == "signup" && m == HttpMethod.Post -> signUp(call)
            path == "token" && m == HttpMethod.Post -> token(call)
            path == "user" && m == HttpMethod.Get -> call.respondJson(publicUser(currentUser(call)))
            path == "user" && m == HttpMethod.Put -> updateUser(call)
            path == "logout" && m == HttpMethod.Post -> {
                val id = currentUser(call).str("id")
                refreshTokens.entries.removeIf { it.value == id }
                call.respondEmpty(HttpStatusCode.NoContent)
            }
            path == "recover" && m == HttpMethod.Post -> {
                val email = call.body().str("email") ?: throw authError(422, "validation_failed", "Email is required")
                // GoTrue e-mails a recovery link or code; this stub only writes a six-digit token
                // into the row and sends nothing.
                s.db.update("auth.users", { it.str("email").equals(email, true) }, buildJsonObject { put("recovery_token", otp()); put("recovery_sent_at", nowIso()) })
                call.respondJson(JsonObject(emptyMap()))
            }
            path == "resend" && m == HttpMethod.Post -> {
                val email = call.body().str("email") ?: throw authError(422, "validation_failed", "Email is required")
                s.db.update("auth.users", { it.str("email").equals(email, true) && it.isNull("email_confirmed_at") },
                    buildJsonObject { put("confirmation_token", otp()); put("confirmation_sent_at", nowIso()) })
                call.respondJson(JsonObject(emptyMap()))
            }
            path == "verify" && m == HttpMethod.Post -> verify(call)
            path == "settings" && m == HttpMethod.Get -> call.respondJson(buildJsonObject {
                putJsonObject("external") { put("email", true); put("google", true); put("phone", false) }
                put("disable_signup", false); put("mailer_autoconfirm", !s.confirmationRequired); put("phone_autoconfirm", false)
            })
            else -> throw authError(404, "not_found", "Not found: ${m.value} /auth/v1/$path")
        }
    }

    private suspend fun signUp(call: ApplicationCall) {
        val b = call.body()
        val email = b.str("email")?.trim()?.lowercase()
        val password = b.str("password") ?: ""
        if (email == null || !email.contains('@')) throw authError(400, "validation_failed", "Unable to validate email address: invalid format")
        if (password.length < 6) throw HttpError(HttpStatusCode.UnprocessableEntity, buildJsonObject {
            put("code", 422); put("error_code", "weak_password"); put("msg", "Password should be at least 6 characters.")
            putJsonObject("weak_password") { putJsonArray("reasons") { add("length") } }
        })
        if (s.db.read("auth.users").any { it.str("email") == email }) throw authError(422, "user_already_exists", "User already registered")
        val confirm = s.confirmationRequired
        val user = s.db.insert("auth.users", listOf(buildJsonObject {
            put("id", UUID.randomUUID().toString()); put("email", email); put("password", password)
            put("user_metadata", b["data"] as? JsonObject ?: JsonObject(emptyMap()))
            putJsonObject("app_metadata") { put("provider", "email"); putJsonArray("providers") { add("email") } }
            if (confirm) { put("confirmation_token", otp()); put("confirmation_sent_at", nowIso()) }
            else { put("email_confirmed_at", nowIso()); put("confirmed_at", nowIso()) }
        })).single()
        call.respondJson(if (confirm) publicUser(user) else session(user, "password"))
    }

    private suspend fun token(call: ApplicationCall) {
        val b = call.body()
        when (val grant = call.request.queryParameters["grant_type"]) {
            "password" -> {
                val email = b.str("email")?.trim()
                val user = s.db.read("auth.users").find { it.str("email").equals(email, true) && email != null }
                if (user == null || user.str("password") != b.str("password")) throw HttpError(HttpStatusCode.BadRequest, buildJsonObject {
                    put("code", 400); put("error_code", "invalid_credentials"); put("msg", "Invalid login credentials")
                    put("error", "invalid_grant"); put("error_description", "Invalid login credentials")
                })
                if (user.isNull("email_confirmed_at")) throw authError(400, "email_not_confirmed", "Email not confirmed")
                call.respondJson(session(user, "password"))
            }
            "refresh_token" -> {
                val userId = b.str("refresh_token")?.let { refreshTokens.remove(it) }
                    ?: throw authError(400, "refresh_token_not_found", "Invalid Refresh Token: Refresh Token Not Found")
                val user = userById(userId) ?: throw authError(400, "refresh_token_not_found", "Invalid Refresh Token: Refresh Token Not Found")
                call.respondJson(session(user, "token_refresh"))
            }
            "id_token" -> {
                val parts = b.str("id_token")?.split(':') ?: emptyList()
                // The token's signature is never checked. GoTrue verifies a Google ID token
                // against Google's keys and audience, while here any "stub-google" string with an
                // @ in its e-mail part signs in, creating the account when none matches.
                if (b.str("provider") != "google" || parts.size < 3 || parts[0] != "stub-google" || !parts[1].contains('@'))
                    throw authError(400, "bad_oauth_callback", "Bad ID token (the stand-in accepts provider google with id_token \"stub-google:<email>:<name>\")")
                val email = parts[1].lowercase(); val name = parts.drop(2).joinToString(":")
                val user = s.db.read("auth.users").find { it.str("email") == email } ?: s.db.insert("auth.users", listOf(buildJsonObject {
                    put("id", UUID.randomUUID().toString()); put("email", email); put("email_confirmed_at", nowIso()); put("confirmed_at", nowIso())
                    putJsonObject("user_metadata") { put("name", name); put("full_name", name); put("email", email); put("email_verified", true) }
                    putJsonObject("app_metadata") { put("provider", "google"); putJsonArray("providers") { add("google") } }
                })).single()
                call.respondJson(session(user, "oauth"))
            }
            else -> throw authError(400, "validation_failed", "unsupported_grant_type: $grant")
        }
    }

    private suspend fun updateUser(call: ApplicationCall) {
        val user = currentUser(call)
        val b = call.body()
        val patch = buildJsonObject {
            // GoTrue with confirmations on keeps a new address pending until a link sent to it is
            // followed; here the e-mail changes at once.
            b.str("email")?.let { put("email", it.lowercase()) }
            b.str("password")?.let { if (it.length < 6) throw authError(422, "weak_password", "Password should be at least 6 characters."); put("password", it) }
            (b["data"] as? JsonObject)?.let { put("user_metadata", JsonObject((user["user_metadata"] as? JsonObject ?: JsonObject(emptyMap())) + it)) }
            put("updated_at", nowIso())
        }
        call.respondJson(publicUser(s.db.update("auth.users", { it.str("id") == user.str("id") }, patch).single()))
    }

    private suspend fun verify(call: ApplicationCall) {
        val b = call.body()
        val type = b.str("type"); val token = b.str("token") ?: b.str("token_hash")
        val field = if (type == "recovery") "recovery_token" else "confirmation_token"
        // No expiry is checked, so a stored token works until used however old it is, unlike
        // GoTrue, whose one-time codes expire.
        val user = s.db.read("auth.users").find { token != null && it.str(field) == token && (b.str("email") == null || it.str("email").equals(b.str("email"), true)) }
            ?: throw authError(403, "otp_expired", "Token has expired or is invalid")
        val now = nowIso()
        val confirmed = s.db.update("auth.users", { it.str("id") == user.str("id") }, buildJsonObject {
            put(field, null as String?)
            if (user.isNull("email_confirmed_at")) { put("email_confirmed_at", now); put("confirmed_at", now) }
        }).single()
        call.respondJson(session(confirmed, "otp"))
    }

    /** A new session for [user]: access token (JWT, 1 h) and a one-use refresh token. */
    fun session(user: JsonObject, method: String): JsonObject {
        val id = user.str("id")!!
        val now = System.currentTimeMillis() / 1000
        val signedIn = s.db.update("auth.users", { it.str("id") == id }, buildJsonObject { put("last_sign_in_at", nowIso()) }).singleOrNull() ?: user
        val access = Jwt.sign(buildJsonObject {
            put("aud", "authenticated"); put("exp", now + 3600); put("iat", now); put("iss", "${s.url}/auth/v1"); put("sub", id)
            put("email", user.str("email") ?: ""); put("phone", ""); put("role", "authenticated"); put("aal", "aal1")
            put("app_metadata", user["app_metadata"] ?: JsonObject(emptyMap())); put("user_metadata", user["user_metadata"] ?: JsonObject(emptyMap()))
            putJsonArray("amr") { addJsonObject { put("method", method); put("timestamp", now) } }
            put("session_id", UUID.randomUUID().toString()); put("is_anonymous", false)
        })
        val refresh = randomToken(16)
        refreshTokens[refresh] = id
        return buildJsonObject {
            put("access_token", access); put("token_type", "bearer"); put("expires_in", 3600); put("expires_at", now + 3600)
            put("refresh_token", refresh); put("user", publicUser(signedIn))
        }
    }

    /** Ensures an auth account with [id] exists (for users created outside sign-up, e.g. by the Telegram bot). */
    fun ensureUser(id: String, email: String?, metadata: JsonObject, provider: String): JsonObject =
        userById(id) ?: s.db.insert("auth.users", listOf(buildJsonObject {
            put("id", id); put("email", email); put("user_metadata", metadata); put("email_confirmed_at", email?.let { nowIso() })
            putJsonObject("app_metadata") { put("provider", provider); putJsonArray("providers") { add(provider) } }
        })).single()

    fun deleteUser(id: String) {
        s.db.delete("auth.users") { it.str("id") == id }
        refreshTokens.entries.removeIf { it.value == id }
    }

    fun userById(id: String): JsonObject? = s.db.read("auth.users").find { it.str("id") == id }

    private fun currentUser(call: ApplicationCall): JsonObject {
        val token = call.bearer() ?: throw authError(401, "no_authorization", "This endpoint requires a Bearer token")
        val claims = Jwt.verify(token) ?: throw authError(401, "bad_jwt", "invalid JWT: unable to parse or verify signature, token is expired or invalid")
        val sub = claims["sub"]?.jsonPrimitive?.content ?: throw authError(403, "bad_jwt", "JWT has no sub claim (anon key?)")
        return userById(sub) ?: throw authError(403, "user_not_found", "User from sub claim in JWT does not exist")
    }

    private fun publicUser(u: JsonObject) = JsonObject(u.filterKeys { it !in hidden } + mapOf("identities" to kotlinx.serialization.json.JsonArray(emptyList()), "is_anonymous" to JsonPrimitive(false)))

    private suspend fun ApplicationCall.body(): JsonObject = bodyJson()?.jsonObject ?: JsonObject(emptyMap())
    private fun otp() = (100000 + SecureRandom().nextInt(900000)).toString()
}

internal fun authError(status: Int, code: String, msg: String) =
    HttpError(HttpStatusCode.fromValue(status), buildJsonObject { put("code", status); put("error_code", code); put("msg", msg) })

internal fun randomToken(bytes: Int): String = ByteArray(bytes).also { SecureRandom().nextBytes(it) }.joinToString("") { "%02x".format(it) }

/** HS256 JSON Web Tokens with the stand-in's fixed secret. */
internal object Jwt {
    private val secret = "supabase-stand-in-jwt-secret-not-for-production-use".toByteArray()
    private val enc = Base64.getUrlEncoder().withoutPadding()

    fun sign(claims: JsonObject): String {
        val head = enc.encodeToString("""{"alg":"HS256","typ":"JWT"}""".toByteArray())
        val body = enc.encodeToString(claims.toString().toByteArray())
        return "$head.$body.${mac("$head.$body")}"
    }

    /** The claims of a token signed here and not expired, else null. */
    fun verify(token: String): JsonObject? {
        val p = token.split('.')
        if (p.size != 3 || !MessageDigest.isEqual(mac("${p[0]}.${p[1]}").toByteArray(), p[2].toByteArray())) return null
        val claims = runCatching { Json.parseToJsonElement(String(Base64.getUrlDecoder().decode(p[1]))).jsonObject }.getOrNull() ?: return null
        val exp = claims["exp"]?.jsonPrimitive?.long ?: return claims
        return if (exp > System.currentTimeMillis() / 1000) claims else null
    }

    private fun mac(data: String): String =
        enc.encodeToString(Mac.getInstance("HmacSHA256").apply { init(SecretKeySpec(secret, "HmacSHA256")) }.doFinal(data.toByteArray()))
}
