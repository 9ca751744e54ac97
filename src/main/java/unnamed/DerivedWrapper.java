/*
 * Passes the given message up to `ForwardingParams` and adds no behavior of its own.
 */
package unnamed;

public final class DerivedWrapper extends ForwardingParams
{
    public DerivedWrapper(final ProtoMessage4 protoMessage4)
    {
        super(protoMessage4);
    }
}
