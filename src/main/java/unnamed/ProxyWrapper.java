/*
 * Subclass of ProxyBase that only passes its message to the superclass constructor.
 */
package unnamed;

public final class ProxyWrapper extends ProxyBase {
    public ProxyWrapper(GeneratedMessage2 msgB) {
        super(msgB);
    }
}
