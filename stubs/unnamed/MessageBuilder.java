// Stand-in for a piece of protobuf's runtime.
package unnamed;

public class MessageBuilder {
    public FieldsProto fieldsProto;
    public MessageBuilder(FieldsProto fieldsProto) {
        this.fieldsProto = fieldsProto;
    }
    public void copyOnWrite() {
    }
    public Object instance;
    /**
     * Null here; protobuf returns the message.
     */
    public Object build() {
        return null;
    }
    public MessageBuilder() {
    }
}
