// Stand-in for a piece of protobuf's runtime.
package unnamed;

public abstract class ProtoMessage5 {
    public int getSerializedSize(Object object0) {
        return 0;
    }
    public static final java.util.Map<Class, Object> DEFAULT_INSTANCES = new java.util.concurrent.ConcurrentHashMap<>();
    public static void registerDefaultInstance(Class type, Object object1) {
        DEFAULT_INSTANCES.put(type, object1);
    }
    // The default instance of the message class; loading the class registers it.
    public static ProtoMessage5 schemaFor(Class type) {
        try {
            Class.forName(type.getName(), true, type.getClassLoader());
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
        return (ProtoMessage5) DEFAULT_INSTANCES.get(type);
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
