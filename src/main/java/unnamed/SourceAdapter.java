/*
 * Passes its source message straight to ForwardingParams and adds no behavior.
 */
package unnamed;

public final class SourceAdapter extends ForwardingParams {
    public SourceAdapter(ProtoMessage4 source) {
        super(source);
    }
}
