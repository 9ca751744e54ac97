// Stand-in for AndroidX Emoji2's FontRequestMetadataLoader, under its renamed name.
package unnamed;

import java.util.concurrent.ThreadPoolExecutor;

public class FontMetadataLoader implements MetadataLoader {
    public final Object lock = new Object();
    public ThreadPoolExecutor executor;
}
