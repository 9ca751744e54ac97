// Stand-in for a piece of protobuf's runtime.
package unnamed;

import android.os.BaseBundle;

public abstract class ProtoMessage4 {
    public BaseBundle extras;
    public static void t(Class type, ConfigMessage3 configMessage3) {
    }
    public abstract Object createBuilder();
    public static void registerDefaultInstance(Class type, Object object1) {
    }
    public abstract Object createBuilderInstance();
    public static void registerDefault(Class type, PayloadMessage payloadMessage) {
    }
    public MessageInfo messageInfoFor(Class type) {
        return null;
    }
    public abstract Object v(int method, ProtoMessage4 argument);
    public abstract Object dynamicMethod(int i4, ProtoMessage4 protoMessage4);
    public abstract Object handleMethod(int method, ProtoMessage4 argument);
    public abstract Object dispatchMethod(int method, ProtoMessage4 message);
    public abstract Object dispatch(int methodId, ProtoMessage4 message);
}
