// Stand-in for ExoPlayer's Cache as its cache writer uses it, under a renamed name. It keeps no data.
package unnamed;

public class ContentCache {
    /**
     * The length of the cached run at the position (at most length), or, negated, the length of
     * the gap before the next cached run. Nothing is cached here, so the whole range is a gap.
     */
    public long readCached(long position, long length, String key) {
        return -length;
    }

    /** The content length of the key, or -1 when unknown. */
    public long getContentLength(String key) {
        return -1L;
    }
}
