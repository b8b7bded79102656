// Stand-in for Supabase's servers, which can't be had here. This file replaces PostgREST
// (/rest/v1/<table> and /rest/v1/rpc/<function>): select with column lists, the filters eq, neq, gt,
// gte, lt, lte, like, ilike, is, in, cs (each also with not.), or=(...)/and=(...), order, limit,
// offset and Range, counts in Content-Range; insert, upsert (on_conflict, resolution=...), update
// and delete with Prefer return=representation; the RPC soft_delete_conversation; and the one row
// rule the app relies on: conversations hidden by the caller are left out of their selects.
package stubs

import io.ktor.http.HttpMethod
import io.ktor.http.HttpStatusCode
import io.ktor.http.Parameters
import io.ktor.server.application.ApplicationCall
import io.ktor.server.request.httpMethod
import io.ktor.server.response.header
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.put

private val reserved = setOf("select", "order", "limit", "offset", "on_conflict", "columns", "apikey")
private val tableName = Regex("[A-Za-z_][A-Za-z0-9_]*")

internal suspend fun ApplicationCall.rest(s: StubServer, table: String) {
    if (!tableName.matches(table)) throw pgError(HttpStatusCode.NotFound, "PGRST205", "Could not find the table 'public.$table' in the schema cache")
    val q = request.queryParameters
    val prefer = request.headers.getAll("Prefer").orEmpty().flatMap { it.split(',') }
        .associate { it.trim().substringBefore('=') to it.trim().substringAfter('=', "") }
    val representation = prefer["return"] == "representation"
    val caller = caller(s)
    val method = request.httpMethod
    if (table == "listings_with_owner" && method != HttpMethod.Get && method != HttpMethod.Head)
        throw pgError(HttpStatusCode.MethodNotAllowed, "PGRST", "cannot write to the view listings_with_owner")
    val where = filterOf(q)
    when (method) {
        HttpMethod.Get, HttpMethod.Head -> {
            val rows = order(s.db.read(table).filter { where(it) && visible(table, it, caller) }, q["order"])
            val range = request.headers["Range"]?.split('-')
            val offset = q["offset"]?.toInt() ?: range?.get(0)?.toIntOrNull() ?: 0
            val limit = q["limit"]?.toInt() ?: range?.getOrNull(1)?.toIntOrNull()?.let { it - offset + 1 }
            val page = rows.drop(offset).let { if (limit != null) it.take(limit) else it }
            contentRange(offset, page.size, rows.size, prefer["count"] != null)
            respondRows(project(page, q["select"]), HttpStatusCode.OK)
        }
        HttpMethod.Post -> {
            val body = bodyJson() ?: throw pgError(HttpStatusCode.BadRequest, "PGRST102", "Empty or invalid json")
            val items = if (body is JsonArray) body.map { it.jsonObject } else listOf(body.jsonObject)
            val upsert = prefer["resolution"]
            val conflict = q["on_conflict"]?.split(',')?.map { it.trim() } ?: s.db.pk(table)
            val written = s.db.insert(table, items, if (upsert != null) conflict else null, upsert == "ignore-duplicates")
            contentRange(0, written.size, written.size, prefer["count"] != null)
            if (representation) respondRows(project(written, q["select"]), HttpStatusCode.Created) else respondEmpty(HttpStatusCode.Created)
        }
        HttpMethod.Patch -> {
            val patch = bodyJson()?.jsonObject ?: JsonObject(emptyMap())
            // Patch keys are merged into rows as sent, without the unknown-column error that
            // PostgREST gives.
            val written = s.db.update(table, where, patch)
            contentRange(0, written.size, written.size, prefer["count"] != null)
            if (representation) respondRows(project(written, q["select"]), HttpStatusCode.OK) else respondEmpty(HttpStatusCode.NoContent)
        }
        HttpMethod.Delete -> {
            val gone = s.db.delete(table, where)
            contentRange(0, gone.size, gone.size, prefer["count"] != null)
            if (representation) respondRows(project(gone, q["select"]), HttpStatusCode.OK) else respondEmpty(HttpStatusCode.NoContent)
        }
        else -> throw pgError(HttpStatusCode.MethodNotAllowed, "PGRST117", "Unsupported HTTP method: ${method.value}")
    }
}

/** Row rule: a conversation the caller soft-deleted (on their side) is not shown to them. */
private fun visible(table: String, row: JsonObject, caller: String?): Boolean {
    if (table != "conversations" || caller == null) return true
    if (row.str("buyer_id") == caller && row.bool("deleted_by_buyer")) return false
    if (row.str("listing_owner_id") == caller && row.bool("deleted_by_owner")) return false
    return true
}

internal suspend fun ApplicationCall.rpc(s: StubServer, fn: String) {
    val args = (if (request.httpMethod == HttpMethod.Post) bodyJson()?.jsonObject else null)
        ?: JsonObject(request.queryParameters.entries().associate { it.key to JsonPrimitive(it.value.first()) })
    when (fn) {
        "soft_delete_conversation" -> {
            val uid = caller(s) ?: throw pgError(HttpStatusCode.Unauthorized, "42501", "not authenticated")
            val id = args.str("conversation_id") ?: throw pgError(HttpStatusCode.BadRequest, "22023", "conversation_id is required")
            s.db.update("conversations", { it.str("id") == id && it.str("buyer_id") == uid }, buildJsonObject { put("deleted_by_buyer", true) })
            s.db.update("conversations", { it.str("id") == id && it.str("listing_owner_id") == uid }, buildJsonObject { put("deleted_by_owner", true) })
            respondEmpty(HttpStatusCode.NoContent)
        }
        else -> throw pgError(HttpStatusCode.NotFound, "PGRST202", "Could not find the function public.$fn in the schema cache")
    }
}

private fun ApplicationCall.contentRange(offset: Int, n: Int, total: Int, counted: Boolean) {
    val t = if (counted) total.toString() else "*"
    response.header("Content-Range", if (n == 0) "*/$t" else "$offset-${offset + n - 1}/$t")
}

private suspend fun ApplicationCall.respondRows(rows: List<JsonObject>, status: HttpStatusCode) {
    if (request.headers["Accept"]?.contains("application/vnd.pgrst.object+json") == true) {
        if (rows.size != 1) throw pgError(HttpStatusCode.NotAcceptable, "PGRST116", "JSON object requested, multiple (or no) rows returned",
            "The result contains ${rows.size} rows")
        respondJson(rows[0], status)
    } else respondJson(JsonArray(rows), status)
}

/** select=*, select=a,b, select=alias:col, col::cast; embedded resources (with parentheses) are not supported and skipped. */
private fun project(rows: List<JsonObject>, select: String?): List<JsonObject> {
    if (select == null || select.trim() == "*") return rows
    val items = splitTop(select).map { it.trim() }.filter { it.isNotEmpty() && '(' !in it }
    return rows.map { r ->
        buildJsonObject {
            for (item in items) {
                if (item == "*") { r.forEach { (k, v) -> put(k, v) }; continue }
                val name = item.substringBefore("::")
                val col = name.substringAfter(':')
                // A column the row lacks comes back as null, but PostgREST answers 400 for a
                // column that does not exist.
                put(name.substringBefore(':'), r[col] ?: JsonNull)
            }
        }
    }
}

/** order=col.asc|desc[.nullsfirst|.nullslast],col2... (Postgres defaults: nulls last for asc, first for desc). */
private fun order(rows: List<JsonObject>, spec: String?): List<JsonObject> {
    if (spec.isNullOrBlank()) return rows
    val keys = spec.split(',').map { it.trim().split('.') }
    return rows.sortedWith { a, b ->
        for (k in keys) {
            val desc = "desc" in k
            val nullsFirst = if ("nullsfirst" in k) true else if ("nullslast" in k) false else desc
            val x = a[k[0]]?.takeIf { it !is JsonNull }; val y = b[k[0]]?.takeIf { it !is JsonNull }
            val c = when {
                x == null && y == null -> 0
                x == null -> if (nullsFirst) -1 else 1
                y == null -> if (nullsFirst) 1 else -1
                else -> compareValues(x, y).let { if (desc) -it else it }
            }
            if (c != 0) return@sortedWith c
        }
        0
    }
}

private fun compareValues(x: JsonElement, y: JsonElement): Int {
    val a = x.text(); val b = y.text()
    val numeric = x is JsonPrimitive && !x.isString && y is JsonPrimitive && !y.isString
    if (numeric) { val p = a.toDoubleOrNull(); val q = b.toDoubleOrNull(); if (p != null && q != null) return p.compareTo(q) }
    return a.compareTo(b)
}

/** All filters of the query string, and-ed. */
internal fun filterOf(q: Parameters): (JsonObject) -> Boolean {
    val preds = mutableListOf<(JsonObject) -> Boolean>()
    for ((k, values) in q.entries()) {
        if (k in reserved) continue
        for (v in values) preds += when (k) {
            "or" -> logic(v, any = true)
            "and" -> logic(v, any = false)
            "not.or" -> logic(v, any = true).let { f -> { r: JsonObject -> !f(r) } }
            "not.and" -> logic(v, any = false).let { f -> { r: JsonObject -> !f(r) } }
            else -> condition(k, v)
        }
    }
    return { r -> preds.all { it(r) } }
}

/** "(a.eq.1,b.ilike.*x*,and(c.is.null,d.neq.2))" */
private fun logic(list: String, any: Boolean): (JsonObject) -> Boolean {
    val inner = list.trim().removePrefix("(").removeSuffix(")")
    val parts = splitTop(inner).map { it.trim() }.filter { it.isNotEmpty() }.map { item ->
        when {
            item.startsWith("or(") -> logic(item.substring(2), true)
            item.startsWith("and(") -> logic(item.substring(3), false)
            item.startsWith("not.or(") -> logic(item.substring(6), true).let { f -> { r: JsonObject -> !f(r) } }
            item.startsWith("not.and(") -> logic(item.substring(7), false).let { f -> { r: JsonObject -> !f(r) } }
            else -> condition(item.substringBefore('.'), item.substringAfter('.'))
        }
    }
    return { r -> if (any) parts.any { it(r) } else parts.all { it(r) } }
}

/** One filter on [col]: "op.value" or "not.op.value". A null column matches nothing but `is.null`. */
internal fun condition(col: String, expr: String): (JsonObject) -> Boolean {
    val neg = expr.startsWith("not.")
    val e = if (neg) expr.substring(4) else expr
    val op = e.substringBefore('.')
    val v = unquote(e.substringAfter('.', ""))
    // The operator is.unknown, which PostgREST accepts, throws here as an unknown value.
    val test: (JsonElement?) -> Boolean = when (op) {
        "eq" -> ({ x -> sameValue(x, JsonPrimitive(v)) })
        "neq" -> ({ x -> x != null && x !is JsonNull && !sameValue(x, JsonPrimitive(v)) })
        "gt", "gte", "lt", "lte" -> ({ x ->
            if (x == null || x is JsonNull) false else {
                val c = compareValues(x, if (v.toDoubleOrNull() != null && x is JsonPrimitive && !x.isString) JsonPrimitive(v.toDouble()) else JsonPrimitive(v))
                when (op) { "gt" -> c > 0; "gte" -> c >= 0; "lt" -> c < 0; else -> c <= 0 }
            }
        })
        "like", "ilike" -> {
            val rx = likeRegex(v, op == "ilike")
            ({ x -> x != null && x !is JsonNull && rx.matches(x.text()) })
        }
        "is" -> ({ x ->
            when (v.lowercase()) {
                "null" -> x == null || x is JsonNull
                "true" -> x?.text() == "true"
                "false" -> x?.text() == "false"
                else -> throw IllegalArgumentException("unknown is.$v")
            }
        })
        "in" -> {
            val set = splitTop(v.removePrefix("(").removeSuffix(")")).map { unquote(it.trim()) }
            ({ x -> set.any { sameValue(x, JsonPrimitive(it)) } })
        }
        "cs" -> {
            val want = if (v.startsWith("[")) (Json.parseToJsonElement(v) as JsonArray).map { it.text() }
            else splitTop(v.removePrefix("{").removeSuffix("}")).map { unquote(it.trim()) }
            ({ x -> x is JsonArray && want.all { w -> x.any { it.text() == w } } })
        }
        else -> throw IllegalArgumentException("unsupported operator \"$op\" in filter $col=$expr")
    }
    return { r ->
        val x = r[col]
        // A filter on a column the row lacks fails to match here, but PostgREST rejects the
        // request.
        if (op != "is" && (x == null || x is JsonNull)) false else test(x) != neg
    }
}

/** % and * are both "any run", _ is one character (PostgREST accepts * for % in URLs). */
private fun likeRegex(p: String, ignoreCase: Boolean): Regex {
    val sb = StringBuilder()
    // A backslash is matched literally here, but Postgres LIKE treats it as an escape for %, _ and
    // itself.
    for (c in p) when (c) {
        '%', '*' -> sb.append(".*")
        '_' -> sb.append('.')
        else -> sb.append(Regex.escape(c.toString()))
    }
    return Regex(sb.toString(), if (ignoreCase) setOf(RegexOption.IGNORE_CASE, RegexOption.DOT_MATCHES_ALL) else setOf(RegexOption.DOT_MATCHES_ALL))
}

private fun unquote(s: String): String =
    if (s.length >= 2 && s.startsWith('"') && s.endsWith('"')) s.substring(1, s.length - 1).replace("\\\"", "\"").replace("\\\\", "\\") else s

/** Splits at commas that are outside parentheses, braces and double quotes. */
internal fun splitTop(s: String): List<String> {
    val out = mutableListOf<String>()
    var depth = 0; var quoted = false; val cur = StringBuilder()
    var i = 0
    while (i < s.length) {
        val c = s[i]
        when {
            c == '\\' && quoted && i + 1 < s.length -> { cur.append(c).append(s[i + 1]); i++ }
            c == '"' -> { quoted = !quoted; cur.append(c) }
            !quoted && (c == '(' || c == '{' || c == '[') -> { depth++; cur.append(c) }
            !quoted && (c == ')' || c == '}' || c == ']') -> { depth--; cur.append(c) }
            !quoted && depth == 0 && c == ',' -> { out += cur.toString(); cur.clear() }
            else -> cur.append(c)
        }
        i++
    }
    out += cur.toString()
    return out
}
