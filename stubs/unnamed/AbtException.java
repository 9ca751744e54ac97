// Stand-in for Firebase A/B Testing's exception.
package unnamed;

public class AbtException extends Exception {
    public AbtException(String message) {
        super(message);
    }
}
