/*
 * Passes a ProtoMessage4 straight to ForwardingParams and adds no behavior of its own.
 */
package unnamed;

public final class ProtoInfoWrapper extends ForwardingParams {
   public ProtoInfoWrapper(ProtoMessage4 message) {
      super(message);
   }
}
