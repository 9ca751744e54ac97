// Stand-in for a piece of protobuf's runtime.
package unnamed;

public abstract class ProtoMessageBase {
    public static void registerDefaultInstance(Class type, Object object1) {
    }
    public Object createBuilder() {
        return null;
    }
    public Object getParserForType() {
        return null;
    }
    public Object dispatch(int method, ProtoMessageBase protoMessageBase) {
        return null;
    }
    public Object dispatchMethod(int methodId, ProtoMessageBase arg) {
        return null;
    }
    public Object dynamicMethod(int method, ProtoMessageBase other) {
        return null;
    }
}
