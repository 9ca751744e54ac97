// Stands in for a renamed piece of a bundled library.
package unnamed;

public class ChatBootstrap {
    public ChatBootstrap(Object... args) {
    }

    public static Object attach(Object... args) {
        return null;
    }

    public static Object checkNotNull(Object... args) {
        return null;
    }

    public static Object ensureNotNull(Object... args) {
        return null;
    }

    public static Object install(Object... args) {
        return null;
    }

    public static Object prepare(Object... args) {
        return null;
    }

    public static Object report(Object... args) {
        return null;
    }

    public static Object run(Object... args) {
        return null;
    }

    public static Object start(Object... args) {
        return null;
    }

    public static Object u(Object... args) {
        return null;
    }
}
