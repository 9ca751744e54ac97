/*
 * Thin BaseSession subclass that only passes a ProtoMessage5 delegate to its superclass
 * constructor.
 */
package unnamed;

public final class ConfigWrapper extends BaseSession {
    public ConfigWrapper(ProtoMessage5 delegate) {
        super(delegate);
    }
}
