package app.listings

import app.data.SupabaseHolder
import builtins.BuiltinSerializers
import coroutines.ContextElement
import descriptors.ClassSerialDescriptorBuilder
import io.github.jan.supabase.SupabaseClientBuilder
import io.github.jan.supabase.UtilsKt
import io.github.jan.supabase.auth.AuthConfig
import io.github.jan.supabase.auth.SettingsSessionManager
import io.github.jan.supabase.auth.mfa.MfaApi
import io.github.jan.supabase.auth.providers.builtin.OTP
import io.github.jan.supabase.network.KtorSupabaseHttpClient
import io.github.jan.supabase.postgrest.Postgrest
import io.github.jan.supabase.postgrest.query.request.RpcRequestBuilder
import io.github.jan.supabase.realtime.PostgresChangeFilter
import io.github.jan.supabase.realtime.Realtime
import io.github.jan.supabase.realtime.RealtimeChannel
import io.github.jan.supabase.serializer.KotlinXSerializer
import io.ktor.client.plugins.contentnegotiation.ContentNegotiationConfig
import io.ktor.client.plugins.websocket.WebSockets
import jobs.Job
import jsonformat.DeferredDescriptor
import jsonformat.JsonBuilder
import jsontree.JsonStrings
import kotlinx.serialization.json.JsonElement
import polymorphic.PolymorphicSerializer
import reflection.KClass
import reflection.SerializerLookup
import sequences.ItemSequence
import serializers.SerializationHelper
import settings.SettingsStore
import support.Builders

/**
 * One function class serves many unrelated lambdas; kind picks the body, and every branch that
 * does not return yields Unit.
 */
class ConfigBlock(val kind: Int) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        when (kind) {
            0 -> {
                // Kinds 0, 5, 6, 7, 9 and 12 all set the same flag on a Json builder, so each
                // separate Json instance gets the same setting.
                val json = p1 as JsonBuilder
                json.b = true
            }
            1 -> {
                val a = p1 as io.github.jan.supabase.realtime.PostgresChangeFilter
                a.table = "conversations"
            }
            2 -> {
                val a = p1 as io.github.jan.supabase.realtime.PostgresChangeFilter
                a.table = "messages"
            }
            3 -> {
                val d = p1 as KClass
                val plugin = SerializerLookup.serializerOrNull(d)
                // Falls back to a polymorphic serializer only when no direct serializer exists;
                // returns null when neither applies.
                val dynamic = if (plugin != null) plugin else if (SerializationHelper.isPolymorphic(d)) PolymorphicSerializer(d) else null
                return dynamic
            }
            4 -> {
                val d = p1 as KClass
                val plugin = SerializerLookup.serializerOrNull(d)
                val dynamic = if (plugin != null) plugin else if (SerializationHelper.isPolymorphic(d)) PolymorphicSerializer(d) else null
                // Same lookup as kind 3, wrapped as nullable; null still means no serializer was
                // found.
                return if (dynamic != null) {
                    BuiltinSerializers.nullable(dynamic)
                } else {
                    null
                }
            }
            5 -> {
                val json = p1 as JsonBuilder
                json.b = true
            }
            6 -> {
                val json = p1 as JsonBuilder
                json.b = true
            }
            7 -> {
                val json = p1 as JsonBuilder
                json.b = true
            }
            8 -> {
                // Only checks the cast; a non-Float argument throws ClassCastException and nothing
                // is returned but Unit.
                p1 as Float
            }
            9 -> {
                val json = p1 as JsonBuilder
                json.b = true
            }
            10 -> {
                val a = p1 as io.github.jan.supabase.auth.AuthConfig
                a.alwaysAutoRefresh = true
                a.autoLoadFromStorage = true
                // The cast fails unless the holder's cache store is a SettingsStore at the moment
                // auth is configured.
                val manager = SettingsSessionManager(SupabaseHolder.cacheStore.value as SettingsStore)
                a.sessionManager = manager
            }
            11 -> {
                val c = p1 as Postgrest.Config
                // Builds its own Json through kind 12, so Postgrest decoding does not share the
                // instance used by pending listings.
                val instance = Builders.json(ConfigBlock(12))
                c.serializer = KotlinXSerializer(instance)
            }
            12 -> {
                val json = p1 as JsonBuilder
                json.b = true
            }
            13 -> {
                val k = p1 as ItemSequence
                return k.iterator()
            }
            14 -> {
                return p1
            }
            15 -> {
                return p1 == null
            }
            16 -> {
                val a = p1 as ClassSerialDescriptorBuilder
                // Each subtype descriptor is deferred, so it is built on first use rather than
                // while this class descriptor is being built.
                a.b("JsonPrimitive", DeferredDescriptor(coil3.g_2(15)))
                a.b("JsonNull", DeferredDescriptor(coil3.g_2(16)))
                a.b("JsonLiteral", DeferredDescriptor(coil3.g_2(17)))
                a.b("JsonObject", DeferredDescriptor(coil3.g_2(18)))
                a.b("JsonArray", DeferredDescriptor(coil3.g_2(19)))
            }
            17 -> {
                val entry = p1 as Map.Entry<*, *>
                val key = entry.key as String
                val value = entry.value as JsonElement
                val builder = StringBuilder()
                JsonStrings.printQuoted(key, builder)
                // Produces one object member as quoted key, colon, value, for example "a":1.
                return builder.append(':').append(value).toString()
            }
            18 -> {
                val e = p1 as ContextElement
                // Returns the element only when it is a Job; any other context element maps to
                // null.
                return if (e is Job) e else null
            }
            19 -> {
                return SupabaseClientBuilder.a(p1 as JsonBuilder)
            }
            20 -> {
                return SupabaseClientBuilder.c(p1)
            }
            21 -> {
                return UtilsKt.a(p1 as JsonBuilder)
            }
            22 -> {
                return MfaApi.DefaultImpls.a(p1)
            }
            23 -> {
                return OTP.a(p1 as OTP.Config)
            }
            24 -> {
                return KtorSupabaseHttpClient.c(p1 as ContentNegotiationConfig)
            }
            25 -> {
                return Postgrest.DefaultImpls.b(p1 as RpcRequestBuilder)
            }
            26 -> {
                return Postgrest.DefaultImpls.a(p1 as RpcRequestBuilder)
            }
            27 -> {
                return PostgresChangeFilter.a(p1)
            }
            28 -> {
                return Realtime.Config.a(p1 as WebSockets.Config)
            }
            else -> {
                // Every kind above 28 lands here, so an unexpected kind fails with a cast error
                // rather than being ignored.
                return RealtimeChannel.DefaultImpls.a(p1 as PostgresChangeFilter)
            }
        }
        return Unit
    }
}
