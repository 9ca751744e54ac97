// Stand-in for a piece of a bundled library's internals.
package unnamed;

public class Packet {
    public Object value;
    public int intValue;
    public Packet(Object value, int intValue) {
        this.value = value;
        this.intValue = intValue;
    }
}
