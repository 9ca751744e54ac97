// Stand-in for a piece of protobuf's runtime: a message with its shared default instance.
package unnamed;

public class ConfigMessage2 {
    public static final ConfigMessage2 DEFAULT_INSTANCE = new ConfigMessage2();

    public static ConfigMessage2 getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }
}
