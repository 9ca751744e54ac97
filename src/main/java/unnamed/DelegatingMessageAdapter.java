/*
 * Wraps a ProtoMessage4 by handing it to ForwardingParams and adds no behaviour of its own.
 */
package unnamed;

public final class DelegatingMessageAdapter extends ForwardingParams {
    public DelegatingMessageAdapter(ProtoMessage4 message) {
        super(message);
    }
}
