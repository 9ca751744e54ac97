// Stand-in for a piece of Kotlin coroutines.
package unnamed;

public class ScopeBuilder {
    public static void create(Object object0) {
    }
}
