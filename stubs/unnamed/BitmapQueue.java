// Stand-in for a piece of a bundled library.
package unnamed;

public class BitmapQueue {
    public final java.util.ArrayDeque<BitmapResult> entries = new java.util.ArrayDeque<>();

    public void flush() {
    }

    public boolean released;
}
