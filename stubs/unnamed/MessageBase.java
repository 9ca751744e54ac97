// Stand-in for a piece of protobuf's runtime.
package unnamed;

public abstract class MessageBase implements MessageClass_ {
    public static void registerDefaultInstance(Class type, ProfileSettingsMessage profileSettingsMessage) {
    }
    public abstract Object dynamicMethod(int method);
}
