package unnamed;

import java.io.File;

/** A thumbnail saved as a JPEG file in the cache. */
public final class ThumbnailImage {
    public final File file;
    public final int kind;

    public ThumbnailImage(File file, int kind) {
        this.file = file;
        this.kind = kind;
    }
}
