package app.data;

import io.github.jan.supabase.SupabaseClient;

// Both values are created lazily on first access.
public abstract class SupabaseHolder {
    public static final kotlin.Lazy imageLoaderLazy = kotlin.LazyKt.lazy(new HolderInitializer(13));
    public static final kotlin.Lazy supabaseLazy = kotlin.LazyKt.lazy(new HolderInitializer(14));
    // The session store of the auth plugin (ConfigBlock kind 10).
    public static final kotlin.Lazy cacheStore = kotlin.LazyKt.lazy(new HolderInitializer(15));

    /**
     * The first call builds the client and later calls reuse it.
     */
    public static SupabaseClient getSupabaseClient() {
        return (SupabaseClient) supabaseLazy.getValue();
    }
}
