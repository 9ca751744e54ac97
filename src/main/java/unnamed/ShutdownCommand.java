/*
 * Packet subtype for a shutdown message that adds only a fixed toString.
 */
package unnamed;

public final class ShutdownCommand extends Packet {
  @Override
  public final String toString() {
    return "Shutdown()";
  }

  public ShutdownCommand(Channel channel, int packetId) {
    super(channel, packetId);
  }
}
