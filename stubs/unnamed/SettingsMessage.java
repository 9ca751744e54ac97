// Stand-in for a piece of protobuf's runtime.
package unnamed;

public class SettingsMessage {
    public static SettingsMessage getDefaultInstance() {
        return null;
    }
}
