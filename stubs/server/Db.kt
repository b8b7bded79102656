// Stand-in for Supabase's servers, which can't be had here. This file replaces the Postgres database:
// tables are lists of JSON rows in memory, seeded from seed.json, with column defaults from its
// "_schema" section ("$uuid" and "$now" are generated). It also does the database-side pieces the app
// relies on: the view listings_with_owner, and the trigger that updates a conversation when a
// message is inserted. Every change is reported to the realtime hub.
package stubs

import io.ktor.http.HttpStatusCode
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.intOrNull
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import java.util.UUID

internal class Db(seed: JsonObject) {
    private val tables = HashMap<String, MutableList<JsonObject>>()
    private val schema: Map<String, JsonObject> = seed["_schema"]?.jsonObject?.mapValues { it.value.jsonObject } ?: emptyMap()
    private val genericSchema = buildJsonObject { put("id", JsonPrimitive("\$uuid")); put("created_at", JsonPrimitive("\$now")) }

    /** (table, "INSERT"|"UPDATE"|"DELETE", new row, old row) */
    var onChange: (String, String, JsonObject?, JsonObject?) -> Unit = { _, _, _, _ -> }

    init {
        for ((t, v) in seed) if (!t.startsWith("_")) tables[t] = v.jsonArray.map { fill(t, it.jsonObject) }.toMutableList()
    }

    /** Primary key: "id" if the table has it, else its first column. */
    fun pk(table: String): List<String> {
        // The key is guessed from the schema's columns, but Postgres uses the declared primary
        // key, which need not be id or the first column.
        val cols = (schema[table] ?: genericSchema).keys
        return if ("id" in cols) listOf("id") else listOf(cols.first())
    }

    @Synchronized
    fun read(table: String): List<JsonObject> = if (table == "listings_with_owner") listingsWithOwner() else tables[table]?.toList() ?: emptyList()

    /** listings that are not soft-deleted, with the owner's name and verification status from users. */
    private fun listingsWithOwner(): List<JsonObject> {
        val users = tables["users"].orEmpty().associateBy { it.str("id") }
        return tables["listings"].orEmpty().filter { it.isNull("deleted_at") }.map { l ->
            val u = users[l.str("owner_id")]
            JsonObject(l + mapOf(
                "owner_name" to (u?.get("name") ?: JsonNull),
                "owner_verification_status" to JsonPrimitive(u?.str("verification_status") ?: "UNVERIFIED"),
            ))
        }
    }

    /**
     * Inserts [items]. With [upsertOn] (conflict columns) a row that matches an existing one on those
     * columns updates it (or is skipped when [ignoreDuplicates]). Returns the rows written.
     */
    @Synchronized
    fun insert(table: String, items: List<JsonObject>, upsertOn: List<String>? = null, ignoreDuplicates: Boolean = false): List<JsonObject> {
        val rows = tables.getOrPut(table) { mutableListOf() }
        val keys = upsertOn ?: pk(table)
        // Only key columns are checked for null here, but Postgres enforces every NOT NULL column.
        for (k in pk(table)) if (items.any { it.containsKey(k) && it.isNull(k) })
            throw pgError(HttpStatusCode.BadRequest, "23502", "null value in column \"$k\" of relation \"$table\" violates not-null constraint")
        if (upsertOn == null) for (item in items) {
            // Duplicates are looked for only among stored rows, so two items in one batch with the
            // same key are both inserted here, but Postgres rejects the whole statement.
            if (keys.all { item.containsKey(it) } && rows.any { r -> keys.all { sameValue(r[it], item[it]) } })
                throw pgError(HttpStatusCode.Conflict, "23505", "duplicate key value violates unique constraint \"${table}_pkey\"",
                    "Key (${keys.joinToString()})=(${keys.joinToString { item.str(it) ?: "" }}) already exists.")
        }
        val out = mutableListOf<JsonObject>()
        for (item in items) {
            // If a batch hits the same stored row twice, this stub updates it twice, but Postgres
            // refuses such an ON CONFLICT DO UPDATE. The conflict columns also need no unique
            // constraint here, unlike Postgres.
            val i = if (upsertOn != null && keys.all { item.containsKey(it) }) rows.indexOfFirst { r -> keys.all { sameValue(r[it], item[it]) } } else -1
            if (i >= 0) {
                if (ignoreDuplicates) continue
                val old = rows[i]
                val new = JsonObject(old + item)
                rows[i] = new
                onChange(table, "UPDATE", new, old)
                out += new
            } else {
                val new = fill(table, item)
                rows += new
                onChange(table, "INSERT", new, null)
                out += new
                if (table == "messages") messageInserted(new)
            }
        }
        return out
    }

    @Synchronized
    fun update(table: String, where: (JsonObject) -> Boolean, patch: JsonObject): List<JsonObject> {
        val rows = tables[table] ?: return emptyList()
        val out = mutableListOf<JsonObject>()
        for (i in rows.indices) if (where(rows[i])) {
            val old = rows[i]
            val new = JsonObject(old + patch)
            rows[i] = new
            onChange(table, "UPDATE", new, old)
            out += new
        }
        return out
    }

    @Synchronized
    fun delete(table: String, where: (JsonObject) -> Boolean): List<JsonObject> {
        val rows = tables[table] ?: return emptyList()
        val gone = rows.filter(where)
        rows.removeAll(gone)
        gone.forEach { onChange(table, "DELETE", null, it) }
        return gone
    }

    /** The trigger on messages: the conversation gets the last message and the other side's unread count +1. */
    private fun messageInserted(m: JsonObject) {
        val convId = m.str("conversation_id") ?: return
        val conv = tables["conversations"]?.find { it.str("id") == convId } ?: return
        val sender = m.str("sender_id")
        val patch = buildJsonObject {
            put("last_message", m["text"] ?: JsonNull)
            put("last_message_timestamp", m["timestamp"] ?: JsonNull)
            val side = when (sender) {
                conv.str("buyer_id") -> "unread_count_owner"
                conv.str("listing_owner_id") -> "unread_count_buyer"
                else -> null
            }
            if (side != null) put(side, JsonPrimitive((conv[side] as? JsonPrimitive)?.intOrNull?.plus(1) ?: 1))
        }
        update("conversations", { it.str("id") == convId }, patch)
    }

    /** The row with every column of the table's schema, missing ones set to their defaults. */
    private fun fill(table: String, row: JsonObject): JsonObject {
        val defaults = schema[table] ?: genericSchema
        val map = LinkedHashMap<String, JsonElement>()
        for ((k, d) in defaults) map[k] = row[k] ?: resolve(d)
        // Columns outside the schema are kept as sent, but Postgres rejects a column the table
        // does not have.
        for ((k, v) in row) if (k !in map) map[k] = v
        return JsonObject(map)
    }

    private fun resolve(d: JsonElement): JsonElement = when ((d as? JsonPrimitive)?.takeIf { it.isString }?.content) {
        "\$uuid" -> JsonPrimitive(UUID.randomUUID().toString())
        "\$now" -> JsonPrimitive(nowIso())
        else -> d
    }
}

internal fun JsonObject.str(key: String): String? = (this[key] as? JsonPrimitive)?.takeIf { it !is JsonNull }?.content
internal fun JsonObject.isNull(key: String): Boolean = this[key] == null || this[key] is JsonNull
internal fun JsonElement.text(): String = if (this is JsonPrimitive) content else toString()
internal fun JsonObject.bool(key: String): Boolean = this[key]?.jsonPrimitive?.content == "true"

/** Equality as Postgres would see it for JSON values coming from different clients ("1" vs 1, 1.0 vs 1). */
internal fun sameValue(a: JsonElement?, b: JsonElement?): Boolean {
    if (a == null || a is JsonNull || b == null || b is JsonNull) return false
    if (a.text() == b.text()) return true
    val x = a.text().toDoubleOrNull(); val y = b.text().toDoubleOrNull()
    return x != null && y != null && x == y
}
