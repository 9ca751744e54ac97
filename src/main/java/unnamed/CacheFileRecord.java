/*
 * Holds a cache file together with its parsed header and its metadata provider; all three final
 * references are set once in the constructor.
 */
package unnamed;

import java.io.File;

public final class CacheFileRecord {

    public final File file;

    public final CacheFileHeader header;

    public final ComponentProvider metadata;

    public CacheFileRecord(File file, CacheFileHeader header, ComponentProvider metadata) {
        this.file = file;
        this.header = header;
        this.metadata = metadata;
    }
}
