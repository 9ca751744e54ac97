// Stand-in for a piece of Kotlin coroutines.
package unnamed;

public class InterceptorKey implements OptionsKey {
    public static InterceptorKey KEY;
}
