/*
 * Fills a caller-supplied byte array from some source, at a given offset and length.
 */
package unnamed;

public interface ByteSource {
    int read(byte[] buf, int off, int len);
}
