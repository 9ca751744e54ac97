package unnamed;

import android.content.Context;

import java.io.File;
import java.util.Collections;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The radio's audio cache, shared by every radio screen of the process: the cache folder, the
 * cache keys being or already prefetched, and the two threads that prefetch.
 */
public final class RadioCache {
    public static AudioCache cache;
    public static final Set<String> prefetchKeys = Collections.newSetFromMap(new ConcurrentHashMap<>());
    public static final ExecutorService executor = Executors.newFixedThreadPool(2);

    // The player's data source over the cache; the cache folder is made on first use.
    public static synchronized DataFactory createDataFactory(Context context) {
        if (cache == null) {
            File directory = new File(context.getApplicationContext().getCacheDir(), "radio_audio_cache");
            directory.mkdirs();
            cache = new AudioCache(directory);
        }
        return new DataFactory(cache);
    }

    // The cached file of a key; the key is hashed so any text makes a valid file name.
    public static File fileFor(String key) {
        return new File(cache.directory, Integer.toHexString(key.hashCode()) + ".part");
    }
}
