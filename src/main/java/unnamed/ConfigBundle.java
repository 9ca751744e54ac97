/*
 * Hands a ProtoMessage4 to ForwardingParams, adding nothing of its own.
 */
package unnamed;

public final class ConfigBundle extends ForwardingParams {

  public ConfigBundle(ProtoMessage4 message) {
    super(message);
  }
}
