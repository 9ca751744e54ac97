// Stand-in for a piece of Kotlin coroutines.
package unnamed;

public class DefaultDelay {
    public static Object INSTANCE;
}
