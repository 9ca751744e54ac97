// Stand-in for a piece of protobuf's runtime.
package unnamed;

public abstract class ProtoMessageBase extends ProtoMessage4 {
    public static void registerDefaultInstance(Class type, Object object1) {
    }
    public Object createBuilder() {
        return null;
    }
    public ProtoParser getParserForType() {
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
    /**
     * Returns null, whereas protobuf's parseFrom returns the parsed message or throws.
     */
    public static Object parseFrom(UserSettings userSettings, Bytes bytes, ExtensionTable extensionTable) {
        return null;
    }
}
