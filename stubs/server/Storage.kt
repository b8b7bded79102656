// Stand-in for Supabase's servers, which can't be had here. This file replaces Supabase Storage
// (/storage/v1/object): upload (POST, PUT = update, header x-upsert), download (public,
// authenticated, or plain path) with the stored content type, and delete by prefixes. Objects are
// kept in memory; any bucket name is accepted.
package stubs

import io.ktor.http.ContentType
import io.ktor.http.HttpMethod
import io.ktor.http.HttpStatusCode
import io.ktor.server.application.ApplicationCall
import io.ktor.server.request.httpMethod
import io.ktor.server.request.receive
import io.ktor.server.response.respondBytes
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.put
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap

internal class ObjectStore {
    class Obj(val id: String, val bytes: ByteArray, val contentType: String)
    val objects = ConcurrentHashMap<String, Obj>() // "bucket/path" -> object
}

private fun storageError(status: HttpStatusCode, error: String, message: String) =
    HttpError(status, buildJsonObject { put("statusCode", status.value.toString()); put("error", error); put("message", message) })

internal suspend fun ApplicationCall.storage(s: StubServer, segs: List<String>) {
    val method = request.httpMethod
    if (segs.isEmpty()) throw storageError(HttpStatusCode.BadRequest, "invalid_path", "No bucket given")
    when {
        method == HttpMethod.Get || method == HttpMethod.Head -> {
            // Serves public and authenticated paths alike, with no bucket or policy check, whereas
            // Supabase serves the public path only for buckets marked public.
            val key = (if (segs[0] == "public" || segs[0] == "authenticated") segs.drop(1) else segs).joinToString("/")
            val o = s.objects.objects[key] ?: throw storageError(HttpStatusCode.NotFound, "not_found", "Object not found")
            respondBytes(if (method == HttpMethod.Head) ByteArray(0) else o.bytes, ContentType.parse(o.contentType))
        }
        (method == HttpMethod.Post || method == HttpMethod.Put) && segs[0] !in setOf("list", "sign", "move", "copy", "upload", "info") -> {
            if (segs.size < 2) throw storageError(HttpStatusCode.BadRequest, "invalid_path", "An object path is required")
            if (s.uploadsFailing) throw storageError(HttpStatusCode.ServiceUnavailable, "unavailable", "Storage is unavailable")
            val key = segs.joinToString("/")
            val upsert = request.headers["x-upsert"] == "true"
            if (method == HttpMethod.Post && !upsert && s.objects.objects.containsKey(key))
                throw storageError(HttpStatusCode.BadRequest, "Duplicate", "The resource already exists")
            if (method == HttpMethod.Put && !s.objects.objects.containsKey(key))
                throw storageError(HttpStatusCode.NotFound, "not_found", "Object not found")
            // A multipart body is stored as it arrived, boundaries and all, under
            // application/octet-stream, whereas Supabase Storage takes the file part out of the
            // form and keeps that part's own type.
            val type = request.headers["Content-Type"]?.takeIf { !it.startsWith("multipart/") } ?: "application/octet-stream"
            val obj = ObjectStore.Obj(s.objects.objects[key]?.id ?: UUID.randomUUID().toString(), receive<ByteArray>(), type)
            s.objects.objects[key] = obj
            respondJson(buildJsonObject { put("Key", key); put("Id", obj.id) })
        }
        method == HttpMethod.Delete && segs.size == 1 -> {
            val prefixes = bodyJson()?.jsonObject?.get("prefixes")?.jsonArray?.map { it.text() } ?: emptyList()
            val gone = prefixes.mapNotNull { p -> s.objects.objects.remove("${segs[0]}/$p")?.let { o -> p to o } }
            respondJson(JsonArray(gone.map { (p, o) -> buildJsonObject { put("name", p); put("id", o.id); put("bucket_id", segs[0]) } }))
        }
        else -> throw storageError(HttpStatusCode.BadRequest, "not_supported", "The stand-in does not do ${method.value} /storage/v1/object/${segs.joinToString("/")}")
    }
}
