// Stand-in for a piece of protobuf's runtime.
package unnamed;

public class MessageEnumValue {
    public Object value;
    public MessageEnumValue(Object value) {
        this.value = value;
    }
}
