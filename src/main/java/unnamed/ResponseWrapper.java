/*
 * ForwardingParams subclass that only passes a ProtoMessage4 to its parent constructor.
 */
package unnamed;

public final class ResponseWrapper extends ForwardingParams
{
    public ResponseWrapper(final ProtoMessage4 protoMessage4) {
        super(protoMessage4);
    }
}
