// Stand-in for a piece of a bundled library's internals.
package unnamed;

public class WriterKeys {
    public static Object DEFAULT_KEY;
}
