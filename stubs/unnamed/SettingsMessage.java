// Stand-in for a piece of protobuf's runtime.
package unnamed;

public class SettingsMessage {
    public static Object getDefaultInstance() {
        return null;
    }
}
