// Stand-in for Supabase's servers, which can't be had here. This file is the server itself: one
// ktor server on 127.0.0.1 that routes /rest/v1 (PostgREST), /auth/v1 (GoTrue), /storage/v1,
// /functions/v1 (the app's edge functions) and /realtime/v1 (Phoenix websocket) to the other files
// of this package. All state lives in memory and starts from seed.json.
package stubs

import io.ktor.http.ContentType
import io.ktor.http.HttpMethod
import io.ktor.http.HttpStatusCode
import io.ktor.server.application.ApplicationCall
import io.ktor.server.application.install
import io.ktor.server.cio.CIO
import io.ktor.server.engine.EmbeddedServer
import io.ktor.server.engine.embeddedServer
import io.ktor.server.request.httpMethod
import io.ktor.server.request.receive
import io.ktor.server.response.header
import io.ktor.server.response.respond
import io.ktor.server.response.respondText
import io.ktor.server.routing.Routing
import io.ktor.server.routing.route
import io.ktor.server.routing.routing
import io.ktor.server.websocket.WebSockets
import io.ktor.server.websocket.webSocket
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.put
import java.io.File
import java.time.Instant
import java.time.ZoneOffset
import java.time.format.DateTimeFormatter
import java.time.temporal.ChronoUnit

class StubServer(port: Int = 0) {
    private val wantedPort = port

    /** The bound port (the requested one until [start] has bound a free port for 0). */
    var port: Int = port
        private set
    val url: String get() = "http://127.0.0.1:$port"

    /** The key the app sends as `apikey` (a JWT with role anon, like Supabase's anon key). It never changes. */
    val anonKey: String = Jwt.sign(buildJsonObject {
        put("iss", "supabase-stub"); put("ref", "stub"); put("role", "anon")
        put("iat", 1700000000); put("exp", 4102444800)
    })

    /** Sign-up switch: true = sign-up returns the user without a session until the e-mail is confirmed. */
    @Volatile
    var confirmationRequired: Boolean = false

    /** Storage switch: true = uploads answer 503, as when the storage cannot be reached. */
    @Volatile
    var uploadsFailing: Boolean = false

    internal val db = Db(loadSeed())
    internal val hub = RealtimeHub()
    internal val auth = AuthApi(this)
    internal val objects = ObjectStore()
    internal val telegram = TelegramLogins(this)
    private var server: EmbeddedServer<*, *>? = null

    init {
        db.onChange = hub::publish
    }

    fun start(): StubServer {
        val srv = embeddedServer(CIO, port = wantedPort, host = "127.0.0.1") {
            install(WebSockets)
            routing { routes(this@StubServer) }
        }
        srv.start(wait = false)
        port = runBlocking { srv.engine.resolvedConnectors().first().port }
        server = srv
        return this
    }

    fun stop() {
        server?.stop(100, 1000)
        server = null
    }

    /** Plays the Telegram bot: the user [telegramId]/[name] confirmed the login [token]. */
    fun confirmTelegram(token: String, telegramId: String, name: String) = telegram.confirm(token, telegramId, name)

    /** A copy of the rows of [table] (also the view `listings_with_owner` and `auth.users`). */
    fun rows(table: String): List<JsonObject> = db.read(table)

    private fun loadSeed(): JsonObject {
        val text = StubServer::class.java.getResourceAsStream("/seed.json")?.use { String(it.readBytes(), Charsets.UTF_8) }
            ?: File("stubs/server/seed.json").readText()
        return Json.parseToJsonElement(text).jsonObject
    }
}

/** Standalone: `StubServer [port]` (default 54321); runs until killed. */
fun main(args: Array<String>) {
    val s = StubServer(args.getOrNull(0)?.toIntOrNull() ?: 54321).start()
    println("Supabase stand-in listening at ${s.url}")
    println("anon key: ${s.anonKey}")
    Thread.currentThread().join()
}

private fun Routing.routes(s: StubServer) {
    route("/rest/v1/rpc/{fn}") { handle { call.guard(s) { rpc(s, parameters["fn"]!!) } } }
    route("/rest/v1/{table}") { handle { call.guard(s) { rest(s, parameters["table"]!!) } } }
    route("/auth/v1/{path...}") { handle { call.guard(s) { s.auth.handle(this, parameters.getAll("path")!!.joinToString("/")) } } }
    route("/storage/v1/object/{path...}") {
        handle {
            val segs = call.parameters.getAll("path")!!
            val public = call.request.httpMethod == HttpMethod.Get && segs.firstOrNull() == "public"
            call.guard(s, keyNeeded = !public) { storage(s, segs) }
        }
    }
    route("/functions/v1/{name}") { handle { call.guard(s) { function(s, parameters["name"]!!) } } }
    webSocket("/realtime/v1/websocket") { s.hub.serve(this, s) }
}

/** An error answer; [guard] turns it into a JSON response. */
internal class HttpError(val status: HttpStatusCode, val body: JsonElement) : Exception(body.toString())

internal fun pgError(status: HttpStatusCode, code: String, message: String, details: String? = null) =
    HttpError(status, buildJsonObject { put("code", code); put("details", details); put("hint", null as String?); put("message", message) })

/** Checks the api key (apikey header, or a Bearer token the server signed) and answers errors as JSON. */
private suspend fun ApplicationCall.guard(s: StubServer, keyNeeded: Boolean = true, block: suspend ApplicationCall.() -> Unit) {
    try {
        if (keyNeeded) {
            val key = request.headers["apikey"] ?: request.queryParameters["apikey"]
            val bearer = bearer()
            // The only key accepted in the apikey header is the anon key, and this stub has no
            // service_role key, unlike Supabase, which also accepts its service_role key there and
            // lets it pass by row security.
            val ok = key == s.anonKey || (key == null && bearer != null && (bearer == s.anonKey || Jwt.verify(bearer) != null))
            if (!ok) throw HttpError(HttpStatusCode.Unauthorized, buildJsonObject {
                put("message", "Invalid API key"); put("hint", "Double check your Supabase `anon` or `service_role` API key.")
            })
        }
        block()
    } catch (e: HttpError) {
        respondJson(e.body, e.status)
    } catch (e: kotlinx.serialization.SerializationException) {
        respondJson(buildJsonObject { put("code", "PGRST102"); put("message", "Invalid JSON body: ${e.message}") }, HttpStatusCode.BadRequest)
    } catch (e: IllegalArgumentException) {
        respondJson(buildJsonObject { put("code", "PGRST100"); put("message", e.message ?: "bad request") }, HttpStatusCode.BadRequest)
    }
}

internal fun ApplicationCall.bearer(): String? =
    request.headers["Authorization"]?.takeIf { it.startsWith("Bearer ", ignoreCase = true) }?.substring(7)?.trim()

/** The signed-in user's id from the Bearer JWT; null for the anon key or no token; 401 for a bad token. */
internal fun ApplicationCall.caller(s: StubServer): String? {
    val token = bearer() ?: return null
    if (token == s.anonKey) return null
    val claims = Jwt.verify(token) ?: throw pgError(HttpStatusCode.Unauthorized, "PGRST301", "JWT expired or invalid")
    return claims["sub"]?.let { (it as? kotlinx.serialization.json.JsonPrimitive)?.content }
}

internal suspend fun ApplicationCall.bodyText(): String = String(receive<ByteArray>(), Charsets.UTF_8)

internal suspend fun ApplicationCall.bodyJson(): JsonElement? = bodyText().takeIf { it.isNotBlank() }?.let { Json.parseToJsonElement(it) }

internal suspend fun ApplicationCall.respondJson(body: JsonElement, status: HttpStatusCode = HttpStatusCode.OK) {
    if (request.httpMethod == HttpMethod.Head) {
        response.header("Content-Type", "application/json; charset=utf-8"); respond(status)
    } else respondText(body.toString(), ContentType.Application.Json, status)
}

internal suspend fun ApplicationCall.respondEmpty(status: HttpStatusCode) = respond(status)

/**
 * Writes the zone as a literal Z and always six fraction digits, whereas PostgREST renders
 * timestamptz values with a +00:00 offset and drops trailing zeros from the fraction.
 */
private val timeFormat = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSSSSS'Z'").withZone(ZoneOffset.UTC)

/** Now as an ISO-8601 instant with a fixed six-digit fraction (so the strings also sort by time). */
internal fun nowIso(): String = timeFormat.format(Instant.now().truncatedTo(ChronoUnit.MICROS))
