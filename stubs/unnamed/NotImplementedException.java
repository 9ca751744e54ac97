// Stand-in for a piece of the Kotlin standard library: the error of a member not yet written.
package unnamed;

public class NotImplementedException extends Error {
    public NotImplementedException(String message) {
        super(message);
    }
}
