// Stand-in for a piece of protobuf's runtime.
package unnamed;

import android.os.BaseBundle;

public abstract class ProtoMessage4 {
    public BaseBundle extras;
    public boolean immutable;
    public void markImmutable() {
        immutable = true;
    }
    public static void t(Class type, ConfigMessage3 configMessage3) {
    }
    public Object createBuilder() {
        return null;
    }
    /**
     * Registers nothing here, while protobuf's registerDefaultInstance stores the default instance
     * in a map for later lookup.
     */
    public static void registerDefaultInstance(Class type, Object object1) {
    }
    public Object createBuilderInstance() {
        return null;
    }
    public static void registerDefault(Class type, PayloadMessage payloadMessage) {
    }
    public MessageInfo messageInfoFor(Class type) {
        return null;
    }
    public Object v(int method, ProtoMessage4 argument) {
        return null;
    }
    public Object dynamicMethod(int i4, ProtoMessage4 protoMessage4) {
        return null;
    }
    public Object handleMethod(int method, ProtoMessage4 argument) {
        return null;
    }
    public Object dispatchMethod(int method, ProtoMessage4 message) {
        return null;
    }
    public Object dispatch(int methodId, ProtoMessage4 message) {
        return null;
    }
}
