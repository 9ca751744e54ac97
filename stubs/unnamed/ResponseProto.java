// Stand-in for a piece of protobuf's runtime.
package unnamed;

public class ResponseProto {
    public Object setType(int intValue) {
        return null;
    }
    public Object setVersion(int intValue) {
        return null;
    }
    public byte[] toByteArray() {
        return null;
    }
}
