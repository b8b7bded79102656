/*
 * Keeps lists of images, stored as byte arrays, in the app's default preferences, with one entry
 * per id under "pending_images_" plus that id. saveImages turns each image into Base64 text, wraps
 * the list in ImageCacheService.CachedImages and stores it as JSON. loadImages reverses each of
 * those steps. Both methods share one settings store and one Json instance, print progress to
 * standard output, and catch every exception instead of throwing.
 */
package app.data;

import app.listings.ConfigBlock;
import com.calvatix.shared.services.ImageCacheService;
import java.util.ArrayList;
import java.util.List;
import kotlin.collections.CollectionsKt;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.json.Json;
import kotlinx.serialization.json.JsonKt;

public abstract class ImageCacheStore {
    // The app's default preferences file, the one the no-argument Settings() of the library opens.
    public static final com.russhwolf.settings.Settings cacheStore = new com.russhwolf.settings.SharedPreferencesSettings(
            android.preference.PreferenceManager.getDefaultSharedPreferences(t3.AppHolder.INSTANCE.getAppContext()), false);
    /**
     * Used by both methods, so what saveImages writes is decoded with the same configuration in
     * loadImages.
     */
    public static final Json imagesSerializer = JsonKt.Json(Json.Default, (kotlin.jvm.functions.Function1) new ConfigBlock(9));

    // Key format: "pending_images_<userId>"
    public static List loadImages(String userId) {
        // Returned both when no entry exists and when loading fails, so an empty list covers
        // either case.
        List empty = CollectionsKt.emptyList();
        String key = "pending_images_".concat(userId);
        try {
            String cached = cacheStore.getStringOrNull(key);
            if (cached == null) {
                return empty;
            }
            Json decoder = imagesSerializer;
            Iterable paths = ((ImageCacheService.CachedImages) decoder.decodeFromString(
                    (KSerializer) ImageCacheService.CachedImages.Companion.serializer(), cached)).getImages();
            // Sized from the collection's size, or 10 if paths is not a Collection.
            ArrayList list = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(paths, 10));
            for (String path : (Iterable<String>) paths) {
                // A string that is not valid Base64 throws IllegalArgumentException. The catch
                // below then turns it into an empty result for the whole list, not just that
                // entry.
                list.add(java.util.Base64.getDecoder().decode(path));
            }
            String message = "[ImageCacheService] Loaded " + list.size() + " images for " + userId;
            System.out.println(message);
            return list;
        } catch (Exception e) {
            String message = "[ImageCacheService] Failed to load images: " + e.getMessage();
            System.out.println(message);
            return empty;
        }
    }

    // Stores the images of a pending listing as Base64 text under "pending_images_<localId>", the
    // form loadImages reads back; the images are re-uploaded from here when the listing syncs.
    public static void saveImages(String localId, List<byte[]> images) {
        String key = "pending_images_".concat(localId);
        try {
            ArrayList<String> encoded = new ArrayList<>(images.size());
            for (byte[] image : images) {
                encoded.add(java.util.Base64.getEncoder().encodeToString(image));
            }
            String data = imagesSerializer.encodeToString(
                    (KSerializer) ImageCacheService.CachedImages.Companion.serializer(),
                    new ImageCacheService.CachedImages(encoded));
            // Overwrites any earlier entry under the same key.
            cacheStore.putString(key, data);
            System.out.println("[ImageCacheService] Saved " + images.size() + " images for " + localId);
        } catch (Exception e) {
            System.out.println("[ImageCacheService] Failed to save images: " + e.getMessage());
        }
    }
}
