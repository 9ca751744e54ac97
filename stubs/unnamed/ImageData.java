// Stands in for a bundled library's view of a byte array range, under its renamed name.
package unnamed;

public final class ImageData {
    public final byte[] array;
    public final int offset;
    public final int end;

    public ImageData(byte[] array, int offset, int end) {
        this.array = array;
        this.offset = offset;
        this.end = end;
    }
}
