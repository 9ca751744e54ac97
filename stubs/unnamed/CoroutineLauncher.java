// Stands in for a renamed piece of a bundled library.
package unnamed;

public class CoroutineLauncher {
    public CoroutineLauncher(Object... args) {
    }

    public static Object launch(Object... args) {
        return null;
    }
}
