// Stand-in for a piece of Kotlin coroutines.
package unnamed;

public class ScopeContext {
    public static Object DEFAULT;
}
