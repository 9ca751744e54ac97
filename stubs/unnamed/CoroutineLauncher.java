// Stands in for Kotlin's coroutine builders, under another of its names.
package unnamed;

public class CoroutineLauncher {
    public CoroutineLauncher(Object... args) {
    }

    public static Object launch(Object... args) {
        return null;
    }
}
