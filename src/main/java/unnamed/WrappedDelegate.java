/*
 * Passes a ProtoMessage5 to BaseSession and adds no behavior of its own.
 */
package unnamed;

public final class WrappedDelegate extends BaseSession {
    public WrappedDelegate(final ProtoMessage5 protoMessage5) {
        super(protoMessage5);
    }
}
