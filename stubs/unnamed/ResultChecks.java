// Stand-in for a piece of Kotlin coroutines.
package unnamed;

public class ResultChecks {
    public static void throwOnFailure(Object object0) {
    }
}
