// Stand-in for AndroidX Emoji2's FontRequestMetadataLoader, under its renamed name.
package unnamed;

import java.util.concurrent.ThreadPoolExecutor;

public class FontMetadataLoader implements MetadataLoader {
    public final Object lock = new Object();
    public ThreadPoolExecutor executor;

    /** The stand-in has no font provider: the load fails. */
    @Override
    public void load(LoadCallback callback) {
        callback.onFailed(new RuntimeException("EmojiCompat font provider not available on this device."));
    }
}
