// Stands in for a renamed media3 buffer-queue cursor.
package unnamed;

public final class Cursor {
    public int start;
    public int index;
    public int count;
}
