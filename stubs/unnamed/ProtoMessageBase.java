// Stand-in for a piece of protobuf's runtime.
package unnamed;

public abstract class ProtoMessageBase {
    public static void registerDefaultInstance(Class type, Object object1) {
    }
    public abstract Object createBuilder();
    public abstract Object getParserForType();
    public abstract Object dispatch(int method, ProtoMessageBase protoMessageBase);
    public abstract Object dispatchMethod(int methodId, ProtoMessageBase arg);
    public abstract Object dynamicMethod(int method, ProtoMessageBase other);
}
