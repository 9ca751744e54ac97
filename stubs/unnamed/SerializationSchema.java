// Stand-in for a piece of protobuf's runtime.
package unnamed;

public class SerializationSchema {
    public void writeTo(GroupMessage groupMessage, Object object1) {
    }
}
