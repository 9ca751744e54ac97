/*
 * Describes a byte range of a media source; seekable is true only for a ProgressiveSource whose
 * own seekable flag is set, so a null or any other source gives false.
 */
package unnamed;

public final class SourceRange {
    public final MediaSource source;
    public final long position;
    public final int size;
    public final boolean seekable;

    public SourceRange(MediaSource source, long position, int size) {
        final boolean isProgressive = source instanceof ProgressiveSource;

        this.source = source;
        this.position = position;
        this.size = size;
        this.seekable = isProgressive && ((ProgressiveSource)source).seekable;
    }
}
