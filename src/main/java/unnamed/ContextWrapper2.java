/*
 * Final subclass of ForwardingParams that only passes its message to the parent constructor.
 */
package unnamed;

public final class ContextWrapper2 extends ForwardingParams {
    public ContextWrapper2(ProtoMessage4 protoMessage4) {
        super(protoMessage4);
    }
}
