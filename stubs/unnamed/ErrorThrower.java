// Stand-in for a renamed Kotlin intrinsics helper that throws.
package unnamed;

public final class ErrorThrower {
    private ErrorThrower() {
    }

    public static void illegalArgument(String message) {
        throw new IllegalArgumentException(message);
    }
}
