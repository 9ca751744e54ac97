// Stand-in for a piece of protobuf's runtime.
package unnamed;

public class MessageSchemaInfo {
    public Object value;
    public String string;
    public Object[] objects2;
    public MessageSchemaInfo(Object value, String string, Object[] objects2) {
        this.value = value;
        this.string = string;
        this.objects2 = objects2;
    }
}
