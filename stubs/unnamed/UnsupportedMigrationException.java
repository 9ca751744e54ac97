// Stand-in for the "not supported" error that AndroidX Room and Kotlin throw.
package unnamed;

public class UnsupportedMigrationException extends UnsupportedOperationException {
    public UnsupportedMigrationException(String message) {
        super(message);
    }
}
