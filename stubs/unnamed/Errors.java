// Stand-in for a renamed AutoValue builder check.
package unnamed;

public final class Errors {
    private Errors() {
    }

    public static void nullValue(String message) {
        throw new NullPointerException(message);
    }
}
