// Stand-in for a piece of a bundled library.
package unnamed;

public class BitmapQueue {
    public Object entries;

    public void flush() {
    }

    public Object released;
}
