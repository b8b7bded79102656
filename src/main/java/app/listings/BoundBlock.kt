/*
 * Turns one function-object class into many small callbacks, choosing the behaviour by the integer
 * `kind` fixed at construction. Each call casts `captured` and the argument `p1` to the types that
 * branch expects. A `kind` that does not match the object passed as `captured` fails with a
 * ClassCastException on the first call. Branches that produce a value return it straight away.
 * Branches that only change their argument fall through to `return Unit`. Explicit branches cover
 * kinds 0 to 21, and any other value takes the map-entry branch.
 */
package app.listings

import coil3.disk.DiskLruCache
import coil3.request.ImageRequests_androidKt
import coil3.transform.Transformation
import collections.AbstractCollection
import collections.AbstractMap
import com.calvatix.shared.models.Conversation
import com.calvatix.shared.models.PendingListing
import com.calvatix.shared.repositories.SupabaseConversation
import descriptors.ClassSerialDescriptorBuilder
import descriptors.SerialDescriptorImpl
import descriptors.SerialKind
import indexing.IndexedLookup
import io.github.jan.supabase.postgrest.executor.RestRequestExecutor
import io.github.jan.supabase.postgrest.request.PostgrestRequest
import io.ktor.client.HttpClient
import io.ktor.client.HttpClientConfig
import io.ktor.client.HttpClientKt
import io.ktor.client.engine.HttpClientEngine
import io.ktor.client.engine.okhttp.OkHttpEngine
import io.ktor.client.plugins.HttpClientPlugin
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.http.CodecsKt
import io.ktor.websocket.PingPongKt
import java.io.IOException
import jobs.ChannelScope
import jsontree.TreeEncoder
import kotlin.jvm.internal.Ref
import kotlin.jvm.internal.TypeReference
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.json.JsonElement
import okhttp3.ResponseBody
import polymorphic.PolymorphicSerializer
import reflection.KTypeProjection
import reflection.KVariance
import serializers.AnnotatedSerializer
import serializers.PluginGeneratedSerialDescriptor
import serializers.StringSerializer
import serializers.TripleSerializer
import support.Builders
import tasks.TaskCompletion
import tasks.TaskToken

class BoundBlock(val captured: Any?, val kind: Int) : (Any?) -> Any? {

    /**
     * Fixes `kind` at 20, whose branch calls `finish(null)` on the captured TaskCompletion and
     * ignores the argument; `token` is not stored.
     */
    constructor(target: TaskCompletion, token: TaskToken) : this(target, 20)

    override fun invoke(p1: Any?): Any? {
        when (kind) {
            0 -> {
                val b = captured as PendingListing
                val it = p1 as PendingListing
                // Equality predicate on `localId`, so a list search or removal matches the listing
                // captured here.
                return it.localId == b.localId
            }
            1 -> {
                val b = captured as SupabaseConversation
                val it = p1 as Conversation
                return it.id == b.id
            }
            2 -> {
                val b = captured as PolymorphicSerializer
                val a = p1 as ClassSerialDescriptorBuilder
                a.b("type", StringSerializer.b)
                // The argument is the `c()` result on the serializer's `a` wrapped in the
                // brackets; a result "Foo" gives "kotlinx.serialization.Polymorphic<Foo>".
                val value = "kotlinx.serialization.Polymorphic<" + b.a.c() + ">"
                val arr = arrayOfNulls<SerialDescriptor>(0)
                a.b("value", Builders.buildSerialDescriptor(value, SerialKind.d, arr))
                a.b = emptyList()
            }
            3 -> {
                val b = captured as DiskLruCache
                return DiskLruCache.c(b, p1 as IOException)
            }
            4 -> {
                val b = captured as kotlin.jvm.internal.e0_2
                return ImageRequests_androidKt.b(b, p1 as Transformation)
            }
            5 -> {
                val b = captured as IndexedLookup
                return b.lookup(p1 as Int)
            }
            6 -> {
                val b = captured as SerialDescriptorImpl
                val it = p1 as Int
                // Joins the entry of `f` at index `it` with `a()` of the entry of `g` at the same
                // index; entries "id" and "kotlin.String" give "id: kotlin.String".
                return b.f[it] + ": " + b.g[it].a()
            }
            7 -> {
                val b = captured as AnnotatedSerializer
                val a = p1 as ClassSerialDescriptorBuilder
                a.b = b.annotations as List<Annotation>
            }
            8 -> {
                val b = captured as PluginGeneratedSerialDescriptor
                val it = p1 as Int
                return b.e[it] + ": " + b.i(it).a()
            }
            9 -> {
                val b = captured as TripleSerializer
                val a = p1 as ClassSerialDescriptorBuilder
                a.b("first", b.a.descriptor)
                a.b("second", b.b.descriptor)
                a.b("third", b.c.descriptor)
            }
            10 -> {
                val b = captured as TreeEncoder
                // The element is stored under the most recent entry of `tags`, so that tag must
                // have been pushed before this callback runs.
                b.putElement(b.tags.last() as String, p1 as JsonElement)
            }
            11 -> {
                val b = captured as Ref.ObjectRef<JsonElement>
                // Only stores the element, so the caller reads `b.element` after the callback has
                // run.
                b.element = p1 as JsonElement
            }
            12 -> {
                val b = captured as PostgrestRequest
                return RestRequestExecutor.a(b, p1 as HttpRequestBuilder)
            }
            13 -> {
                val b = captured as HttpClient
                return HttpClient.c(b, p1 as Throwable)
            }
            14 -> {
                val b = captured as HttpClientPlugin<*, *>
                return HttpClientConfig.b(b, p1 as HttpClient)
            }
            15 -> {
                val b = captured as HttpClientEngine
                return HttpClientKt.a(b, p1 as Throwable)
            }
            16 -> {
                val b = captured as ResponseBody
                return OkHttpEngine.l(b, p1 as Throwable)
            }
            17 -> {
                val b = captured as StringBuilder
                return CodecsKt.d(b, p1 as Byte)
            }
            18 -> {
                val b = captured as ChannelScope
                return PingPongKt.a(b, p1 as Throwable)
            }
            19 -> {
                val y = p1 as KTypeProjection
                val col = y.variance
                val value = y.type
                // A null variance is the star projection, so the type is not rendered at all.
                if (col == null) {
                    return "*"
                } else {
                    // TypeReference values use their own renderer, and other types fall back to
                    // toString(); variance IN with text "T" gives "in T".
                    val str = if (value is TypeReference) {
                        value.i(true)
                    } else {
                        null
                    }
                    val s = if (str != null) str else value.toString()
                    // The `when` covers all three KVariance values, so it needs no else branch.
                    return when (col) {
                        KVariance.INVARIANT -> s
                        KVariance.IN -> "in $s"
                        KVariance.OUT -> "out $s"
                    }
                }
            }
            20 -> {
                val b = captured as TaskCompletion
                b.finish(null)
            }
            21 -> {
                val b = captured as AbstractCollection<*>
                // Printing a collection that holds itself would call its own toString again and
                // never end, so the self-reference is printed as a label instead.
                return if (p1 === b) "(this Collection)" else p1.toString()
            }
            else -> {
                val b = captured as AbstractMap<*, *>
                val it = p1 as Map.Entry<*, *>
                val entryKey = it.key
                val entryValue = it.value
                // Applies the same self-reference guard to the key and to the value, giving "k=v"
                // or "(this Map)=v".
                val keyStr = if (entryKey === b) "(this Map)" else entryKey.toString()
                val valStr = if (entryValue === b) "(this Map)" else entryValue.toString()
                return "$keyStr=$valStr"
            }
        }
        // Reached only by kinds 2, 7, 9, 10, 11 and 20, which change their argument instead of
        // returning.
        return Unit
    }
}
