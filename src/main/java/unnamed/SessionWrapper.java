/*
 * Thin HolderBase subclass that only passes its SessionSource delegate to the superclass
 * constructor.
 */
package unnamed;

public final class SessionWrapper extends HolderBase {
    public SessionWrapper(SessionSource delegate) {
        super(delegate);
    }
}
