/*
 * Configuration callbacks chosen by `kind`, each changing the builder or config object it
 * receives. Kinds 0, 5, 6, 7, 9 and 12 make a JSON builder ignore unknown keys, and kinds 1 and 2
 * point a realtime change filter at one table. Kinds 10 and 11 set up auth and Postgrest. Kind 8
 * only casts its argument, and kinds with no branch do nothing. Every call returns Unit.
 */
package app.listings

import app.data.SupabaseHolder
import com.russhwolf.settings.Settings
import io.github.jan.supabase.auth.SettingsSessionManager
import io.github.jan.supabase.postgrest.Postgrest
import io.github.jan.supabase.serializer.KotlinXSerializer
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonBuilder

class ConfigBlock(val kind: Int) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        when (kind) {
            0 -> {
                val json = p1 as JsonBuilder
                json.ignoreUnknownKeys = true
            }
            1 -> {
                val a = p1 as io.github.jan.supabase.realtime.PostgresChangeFilter
                a.table = "conversations"
            }
            2 -> {
                val a = p1 as io.github.jan.supabase.realtime.PostgresChangeFilter
                a.table = "messages"
            }
            5 -> {
                val json = p1 as JsonBuilder
                json.ignoreUnknownKeys = true
            }
            6 -> {
                val json = p1 as JsonBuilder
                json.ignoreUnknownKeys = true
            }
            7 -> {
                val json = p1 as JsonBuilder
                json.ignoreUnknownKeys = true
            }
            8 -> {
                // Nothing is set; the cast only throws if the argument is not a Float.
                p1 as Float
            }
            9 -> {
                val json = p1 as JsonBuilder
                json.ignoreUnknownKeys = true
            }
            10 -> {
                val a = p1 as io.github.jan.supabase.auth.AuthConfig
                a.alwaysAutoRefresh = true
                a.autoLoadFromStorage = true
                // The session manager keeps auth sessions in the Settings held by
                // `SupabaseHolder.cacheStore`, so that value must already be a Settings when this
                // runs.
                val manager = SettingsSessionManager(SupabaseHolder.cacheStore.value as Settings)
                a.sessionManager = manager
            }
            11 -> {
                val c = p1 as Postgrest.Config
                // Inside `Json { }` the receiver is the JsonBuilder, so kind 12 makes the
                // Postgrest serializer ignore unknown keys.
                val instance = Json { ConfigBlock(12).invoke(this) }
                c.serializer = KotlinXSerializer(instance)
            }
            12 -> {
                val json = p1 as JsonBuilder
                json.ignoreUnknownKeys = true
            }
        }
        return Unit
    }
}
