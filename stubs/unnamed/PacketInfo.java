// Stand-in for a piece of Kotlin coroutines.
package unnamed;

public class PacketInfo {
    public long timestampUs;
}
