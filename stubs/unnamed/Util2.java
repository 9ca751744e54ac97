// Stand-in for a renamed utility of the bundled libraries: a shared default instance and argument failures.
package unnamed;

public final class Util2 {
    public static final Object DEFAULT = new Object();

    private Util2() {
    }

    public static void fail(String message) {
        throw new IllegalArgumentException(message);
    }
}
