// Stand-in for Supabase's servers, which can't be had here. This file replaces Supabase Realtime
// (/realtime/v1/websocket, Phoenix channel protocol, JSON frames of vsn 1.0.0): phx_join with
// config.postgres_changes, heartbeat, access_token, phx_leave; then every insert, update and
// delete that the stand-in's database makes on a subscribed table is pushed as a "postgres_changes"
// event, with old_record as the full old row (as with REPLICA IDENTITY FULL).
package stubs

import io.ktor.server.websocket.DefaultWebSocketServerSession
import io.ktor.websocket.CloseReason
import io.ktor.websocket.Frame
import io.ktor.websocket.close
import io.ktor.websocket.readText
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.launch
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.booleanOrNull
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.longOrNull
import kotlinx.serialization.json.put
import kotlinx.serialization.json.putJsonArray
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArraySet
import java.util.concurrent.atomic.AtomicLong

internal class RealtimeHub {
    /** One websocket: its outgoing queue and, per joined topic, the postgres_changes entries (server id -> config). */
    private class Conn(val out: Channel<String>) {
        val topics = ConcurrentHashMap<String, List<Pair<Long, JsonObject>>>()
    }

    private val conns = CopyOnWriteArraySet<Conn>()
    private val nextId = AtomicLong(31000000)

    suspend fun serve(ws: DefaultWebSocketServerSession, s: StubServer) {
        if (ws.call.request.queryParameters["apikey"] != s.anonKey) {
            ws.close(CloseReason(CloseReason.Codes.VIOLATED_POLICY, "Invalid API key")); return
        }
        val conn = Conn(Channel(Channel.UNLIMITED))
        conns += conn
        val pump = ws.launch { for (text in conn.out) ws.send(Frame.Text(text)) }
        try {
            for (frame in ws.incoming) {
                if (frame !is Frame.Text) continue
                val msg = runCatching { Json.parseToJsonElement(frame.readText()).jsonObject }.getOrNull() ?: continue
                handle(conn, msg)
            }
        } finally {
            conns -= conn
            conn.out.close()
            pump.cancel()
        }
    }

    private fun handle(conn: Conn, msg: JsonObject) {
        val topic = msg.str("topic") ?: return
        val ref = msg["ref"] ?: JsonNull
        val payload = msg["payload"] as? JsonObject ?: JsonObject(emptyMap())
        when (msg.str("event")) {
            "heartbeat" -> reply(conn, topic, ref, JsonObject(emptyMap()))
            "phx_join" -> {
                val wanted = (payload["config"] as? JsonObject)?.get("postgres_changes") as? JsonArray ?: JsonArray(emptyList())
                val entries = wanted.map { c ->
                    val o = c.jsonObject
                    nextId.getAndIncrement() to JsonObject(listOf("event", "schema", "table", "filter").filter { it in o }.associateWith { o[it]!! })
                }
                conn.topics[topic] = entries
                reply(conn, topic, ref, buildJsonObject {
                    put("postgres_changes", JsonArray(entries.map { (id, c) -> JsonObject(c + ("id" to JsonPrimitive(id))) }))
                })
                if (entries.isNotEmpty()) send(conn, topic, "system", buildJsonObject {
                    put("channel", topic.removePrefix("realtime:")); put("extension", "postgres_changes")
                    put("message", "Subscribed to PostgreSQL"); put("status", "ok")
                }, JsonNull)
            }
            "phx_leave" -> {
                conn.topics.remove(topic)
                reply(conn, topic, ref, JsonObject(emptyMap()))
            }
            else -> if (ref != JsonNull) reply(conn, topic, ref, JsonObject(emptyMap())) // access_token and the rest
        }
    }

    /** Called by the database for every change. */
    fun publish(table: String, type: String, new: JsonObject?, old: JsonObject?) {
        if ('.' in table) return // auth.users and the like are not in the public schema
        val row = new ?: old ?: return
        val data = buildJsonObject {
            put("schema", "public"); put("table", table); put("commit_timestamp", nowIso()); put("type", type); put("eventType", type)
            if (new != null) put("record", new)
            if (old != null) put("old_record", old)
            putJsonArray("columns") { for ((k, v) in row) add(buildJsonObject { put("name", k); put("type", pgType(v)) }) }
            put("errors", JsonNull)
        }
        // Every connection whose entries match gets the change with no row-level security, unlike
        // Supabase Realtime, which checks each subscriber's access to the row.
        for (conn in conns) for ((topic, entries) in conn.topics) {
            val ids = entries.filter { (_, c) -> matches(c, table, type, row) }.map { it.first }
            if (ids.isNotEmpty()) send(conn, topic, "postgres_changes", buildJsonObject {
                put("ids", JsonArray(ids.map { JsonPrimitive(it) })); put("data", data)
            }, JsonNull)
        }
    }

    private fun matches(c: JsonObject, table: String, type: String, row: JsonObject): Boolean {
        val schema = c.str("schema") ?: "public"
        val t = c.str("table")
        val event = c.str("event") ?: "*"
        if (schema != "public" && schema != "*") return false
        if (t != null && t != "*" && t != table) return false
        if (event != "*" && event != type) return false
        val filter = c.str("filter") ?: return true
        return runCatching { condition(filter.substringBefore('='), filter.substringAfter('='))(row) }.getOrDefault(false)
    }

    /**
     * Types are guessed from the JSON values, so uuid or timestamp columns show as text, but
     * Supabase reports each column's declared type.
     */
    private fun pgType(v: JsonElement): String = when {
        v is JsonArray -> "_text"
        v is JsonObject -> "jsonb"
        v is JsonNull -> "text"
        v is JsonPrimitive && v.isString -> "text"
        v is JsonPrimitive && v.booleanOrNull != null -> "bool"
        v is JsonPrimitive && v.longOrNull != null -> "int4"
        else -> "float8"
    }

    private fun reply(conn: Conn, topic: String, ref: JsonElement, response: JsonObject) =
        send(conn, topic, "phx_reply", buildJsonObject { put("status", "ok"); put("response", response) }, ref)

    private fun send(conn: Conn, topic: String, event: String, payload: JsonObject, ref: JsonElement) {
        conn.out.trySend(buildJsonObject { put("topic", topic); put("event", event); put("payload", payload); put("ref", ref) }.toString())
    }
}
