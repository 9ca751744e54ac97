// Stands in for the error that Firestore's document mapping raises for a class it cannot build.
package unnamed;

public final class MissingTypeHandler {
    public static void report() {
        throw new IllegalStateException("Could not deserialize object: the class has no usable constructor");
    }
}
