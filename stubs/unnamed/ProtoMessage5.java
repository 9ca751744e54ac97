// Stand-in for a piece of protobuf's runtime.
package unnamed;

public abstract class ProtoMessage5 {
    public int getSerializedSize(Object object0) {
        return 0;
    }
    public static void registerDefaultInstance(Class type, Object object1) {
    }
    public static Object schemaFor(Class type) {
        return null;
    }
    public static ProtoList mutableCopy(ProtoList protoList) {
        return null;
    }
    public Object g() {
        return null;
    }
    public Object invokeMethod(int methodId) {
        return null;
    }
}
