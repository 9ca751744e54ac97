/*
 * Downloads up to the first PREFETCH_BYTES of a track into a cache file and reports the outcome
 * once through the callback. run() first asks RadioCache for the target file, and an existing
 * non-empty file counts as success without any network call. Otherwise it sends a ranged GET,
 * streams the body into a sibling ".tmp" file and renames it into place, so the target path is
 * only ever filled by a completed copy. On failure the key is removed from RadioCache.prefetchKeys
 * so a later pass can schedule it again.
 */
package unnamed;

import android.content.Context;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Prefetches the start of an upcoming radio track (the first 2 MiB) into the radio cache, then
 * tells the callback whether it worked. A failed key is released so a later pass may try again.
 */
public final class PrefetchTask implements Runnable {
    /**
     * 2 * 1024 * 1024 = 2,097,152 bytes; both the Range header and the read loop cap the copy at
     * this size.
     */
    public static final int PREFETCH_BYTES = 2 * 1024 * 1024;

    public final Context context;
    public final String url;
    public final String key;
    public final PrefetchCallback callback;
    public final int kind;

    public PrefetchTask(Context context, String url, String key, PrefetchCallback callback, int kind) {
        this.context = context;
        this.url = url;
        this.key = key;
        this.callback = callback;
        this.kind = kind;
    }

    @Override
    public final void run() {
        boolean ok = false;
        HttpURLConnection connection = null;
        try {
            RadioCache.createDataFactory(context);
            File target = RadioCache.fileFor(key);
            if (target.isFile() && target.length() > 0) {
                ok = true;
            } else {
                connection = (HttpURLConnection) new URL(url).openConnection();
                connection.setConnectTimeout(15000);
                connection.setReadTimeout(20000);
                // Asks for bytes 0 through 2,097,151 inclusive, exactly PREFETCH_BYTES; a server
                // that ignores Range answers 200 with the whole body, which the loop below still
                // cuts off at the cap.
                connection.setRequestProperty("Range", "bytes=0-" + (PREFETCH_BYTES - 1));
                int code = connection.getResponseCode();
                if (code == 200 || code == 206) {
                    File partial = new File(target.getPath() + ".tmp");
                    try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(partial)) {
                        byte[] buffer = new byte[16384];
                        int total = 0;
                        int read;
                        // Each read asks only for the bytes still missing, so total never passes
                        // the cap: with total at 2,090,000 the next read asks for min(16384, 7152)
                        // = 7152. A read returning 0 or -1 ends the loop.
                        while (total < PREFETCH_BYTES && (read = in.read(buffer, 0, Math.min(buffer.length, PREFETCH_BYTES - total))) > 0) {
                            out.write(buffer, 0, read);
                            total += read;
                        }
                        // An empty body leaves ok false, so no zero-length file is renamed into
                        // the cache.
                        ok = total > 0;
                    }
                    // The rename runs only when bytes were written; if it fails, or nothing was
                    // read, the temporary file is deleted.
                    ok = ok && partial.renameTo(target);
                    if (!ok) partial.delete();
                }
            }
        } catch (Exception ignored) {
            // Any exception, including a connection dropped mid-stream, counts as a failure.
            ok = false;
        } finally {
            // Runs on every path, so the connection is released whether the copy succeeded, failed
            // or was skipped.
            if (connection != null) connection.disconnect();
        }
        // Only failed keys leave prefetchKeys; a successful key stays, so the same track is not
        // prefetched twice.
        if (!ok) {
            RadioCache.prefetchKeys.remove(key);
        }
        // Called exactly once per run, after the key bookkeeping, so the callback sees
        // prefetchKeys already updated.
        callback.onResult(ok);
    }
}
