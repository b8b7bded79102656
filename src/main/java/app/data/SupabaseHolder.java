package app.data;

import io.github.jan.supabase.SupabaseClient;

// Both values are created lazily on first access.
public abstract class SupabaseHolder {
    public static final x4.r_2 imageLoaderLazy = x4.j_2.j(new coil3.g_2(13));
    public static final x4.r_2 supabaseLazy = x4.j_2.j(new coil3.g_2(14));

    /**
     * The first call builds the client and later calls reuse it.
     */
    public static SupabaseClient getSupabase() {
        return (SupabaseClient) supabaseLazy.getValue();
    }
}
