package app.data;

import app.listings.ConfigBlock;
import com.calvatix.shared.services.ImageCacheService;
import java.util.ArrayList;
import java.util.List;
import kotlinx.serialization.KSerializer;
import y4.EmptyList;

/**
 * Reads pending image paths saved for a user from the key-value store.
 */
public abstract class ImageCacheStore {
    public static final q3.b_2 cacheStore = v9.h_2.I();
    public static final h9.o_2 imagesSerializer = v9.h_2.F(new ConfigBlock(9));

    // Key format: "pending_images_<userId>"
    public static List loadImages(String userId) {
        // The returned list is empty when nothing is cached or loading fails.
        EmptyList empty = EmptyList.INSTANCE;
        String key = "pending_images_".concat(userId);
        try {
            // A missing key counts as "no images" rather than an error.
            String cached = cacheStore.a(key);
            if (cached == null) {
                return empty;
            }
            h9.d_2 decoder = imagesSerializer;
            Iterable paths = ((ImageCacheService.CachedImages) decoder.b(cached,
                    (KSerializer) ImageCacheService.CachedImages.Companion.serializer())).images;
            // Preallocated to the path count; 10 is the fallback size when the count is unknown.
            ArrayList list = new ArrayList<>(y4.u_2.u(paths, 10));
            for (String path : (Iterable<String>) paths) {
                list.add(j5.c_2.a(j5.c_2.c, path));
            }
            String message = "[ImageCacheService] Loaded " + list.size() + " images for " + userId;
            System.out.println(message);
            return list;
        } catch (Exception e) {
            String message = androidx.compose.foundation.text.modifiers.a_2.C(
                    "[ImageCacheService] Failed to load images: ", e.getMessage());
            System.out.println(message);
            return empty;
        }
    }
}
