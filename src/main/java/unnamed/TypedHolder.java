/*
 * OrientationHelper built with the given int and a fixed 4, also carrying a ByteReader.
 */
package unnamed;

public final class TypedHolder extends OrientationHelper {
    public final ByteReader reader;

    public TypedHolder(int i, ByteReader byteReader) {
        super(i, 4);
        this.reader = byteReader;
    }
}
