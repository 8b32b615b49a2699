/*
 * A process-wide LRU cache of Lottie compositions keyed by a string id, reached through the single
 * static instance.
 */
package app.text;

import androidx.annotation.Nullable;
import androidx.collection.LruCache;

public class MemoryCache {

    /**
     * LruCache's default size counts one per entry, so this holds at most 20 compositions and
     * adding a 21st evicts the least recently used.
     */
    public final LruCache cache = new LruCache<String, com.airbnb.lottie.LottieComposition>(20);

    public static final MemoryCache instance = new MemoryCache();

    public static MemoryCache getInstance() {
        return instance;
    }

    @Nullable
    public com.airbnb.lottie.LottieComposition getEntry(@Nullable String id) {
        // A null id never reaches LruCache, which rejects null keys; lookups return null and
        // putEntry ignores the entry.
        if (id == null) {
            return null;
        }
        return (com.airbnb.lottie.LottieComposition) cache.get(id);
    }

    public void putEntry(@Nullable String id, com.airbnb.lottie.LottieComposition entry) {
        if (id == null) {
            return;
        }
        cache.put(id, entry);
    }
}
