// Stands in for a renamed piece of a bundled library.
package unnamed;

public class AppContext {
    public AppContext(Object... args) {
    }

    public static Object INSTANCE;

    public static Object current;

    public static Object instance;

    public Object clock;

    public Object decoderCache;

    public Object exceptionReporter;

    public Object measurement;
}
