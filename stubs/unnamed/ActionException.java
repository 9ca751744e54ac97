// Stand-in for a piece of a bundled library: the error an action throws.
package unnamed;

public class ActionException extends Exception {
    public ActionException(String message) {
        super(message);
    }
}
