// Stand-in for a piece of protobuf's runtime.
package unnamed;

public class MessageInfo {
    public int flags;
    /** 1 for proto2 messages (flag bit 1), 2 for proto3. */
    public int typeCode() {
        return (flags & 1) == 1 ? 1 : 2;
    }
    public RawSchema raw;
    public Object value;
    public String string;
    public Object[] objects2;
    public MessageInfo(Object value, String string, Object[] objects2) {
        this.value = value;
        this.string = string;
        this.objects2 = objects2;
    }
}
