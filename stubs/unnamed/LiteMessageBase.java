// Stand-in for a piece of protobuf's runtime.
package unnamed;

public abstract class LiteMessageBase implements MessageSchema2 {
    public static void registerDefaultInstance(Class type, AccessLevelMessage accessLevelMessage) {
    }
    public abstract Object dynamicMethod(int method);
}
