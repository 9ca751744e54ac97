/*
 * Hands a ProtoMessageBase to ForwardingParams and adds no behaviour.
 */
package unnamed;

public final class ParamsWrapper extends ForwardingParams {

  public ParamsWrapper(ProtoMessageBase protoMessage) {
    super(protoMessage);
  }
}
