// Stand-in for a piece of a bundled library's internals.
package unnamed;

public class SourceSpec {
    public android.net.Uri uri;
    public long position;
    /** Bytes to read, or -1 for up to the end. */
    public long length = -1;
}
