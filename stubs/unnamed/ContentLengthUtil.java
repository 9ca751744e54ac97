// Stand-in for ExoPlayer's ContentMetadata length helper, under a renamed name.
package unnamed;

public final class ContentLengthUtil {
    /** The length, or -1 when it is unknown (negative). */
    public static long normalize(long length) {
        return length < 0L ? -1L : length;
    }
}
