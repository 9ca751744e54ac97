// Stand-in for a piece of protobuf's runtime.
package unnamed;

public class InstanceParser extends ProtoParser {
    public Object value;
    public InstanceParser(Object value) {
        this.value = value;
    }
}
