// Stand-in for a piece of a bundled library's internals.
package unnamed;

public class Packet {
    public Channel channel;
    public int intValue;
    public Packet(Channel channel, int intValue) {
        this.channel = channel;
        this.intValue = intValue;
    }
    public Object object0;
    public Packet(Object object0, int intValue) {
        this.object0 = object0;
        this.intValue = intValue;
    }
}
