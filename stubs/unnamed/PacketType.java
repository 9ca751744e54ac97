// Stands in for a bundled library's enum of packet types, under its renamed name.
package unnamed;

public enum PacketType {
    ;

    public static final IndexedList ENTRIES = new IndexedList(values());

    public final int code;

    PacketType(int code) {
        this.code = code;
    }
}
