/*
 * Supplies the objects behind SupabaseHolder's lazy values, choosing what to build by kind each
 * time invoke runs. It uses the application context held by AppHolder. The result is typed Any, so
 * each caller casts it to the type its kind produces.
 */
package app.data

import android.content.Context
import app.listings.ConfigBlock
import coil3.ImageLoader
import coil3.request.CachePolicy
import coil3.request.crossfade
import com.calvatix.app.R
import com.russhwolf.settings.SharedPreferencesSettings
import io.github.jan.supabase.auth.Auth
import io.github.jan.supabase.createSupabaseClient
import io.github.jan.supabase.functions.Functions
import io.github.jan.supabase.postgrest.Postgrest
import io.github.jan.supabase.realtime.Realtime
import io.github.jan.supabase.storage.Storage
import t3.AppHolder

/**
 * The lazy initialisers of [SupabaseHolder]: kind 13 builds the image loader, kind 14 the Supabase
 * client (backend URL and key from the app's resources), any other kind the session store.
 */
class HolderInitializer(private val kind: Int) : () -> Any {
    override fun invoke(): Any {
        // Throws NullPointerException if AppHolder.appContext has not been set before the first
        // invoke.
        val context: Context = AppHolder.appContext!!
        // Any kind other than 13 or 14 builds the session store on the private "supabase_session"
        // preferences file, so an unexpected kind yields settings instead of failing.
        return when (kind) {
            13 -> ImageLoader.Builder(context)
                .crossfade(true)
                .memoryCachePolicy(CachePolicy.ENABLED)
                .diskCachePolicy(CachePolicy.ENABLED)
                .build()
            14 -> createSupabaseClient(
                supabaseUrl = context.getString(R.string.supabase_url),
                supabaseKey = context.getString(R.string.supabase_anon_key)
            ) {
                install(Auth) { ConfigBlock(10).invoke(this) }
                install(Postgrest) { ConfigBlock(11).invoke(this) }
                install(Storage)
                install(Realtime)
                install(Functions)
            }
            else -> SharedPreferencesSettings(context.getSharedPreferences("supabase_session", Context.MODE_PRIVATE))
        }
    }
}
