/*
 * Holds a lock, an insertion-ordered map and key set, and a volatile closed flag. The static close
 * ignores null and rethrows any exception from a_2.p wrapped in a RuntimeException.
 */
package app.util.registry;

import java.util.LinkedHashMap;
import java.util.LinkedHashSet;

import com.google.android.gms.internal.auth.a_2;

public final class CloseableRegistry {
    public final RegistryLock mutex = new RegistryLock();

    public final LinkedHashMap closeables = new LinkedHashMap();

    public final LinkedHashSet closeableKeys = new LinkedHashSet();

    public volatile boolean closed;

    public static void close(AutoCloseable closeable) {
        if (closeable != null) {
            try {
                a_2.p(closeable);
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
        }
    }
}
