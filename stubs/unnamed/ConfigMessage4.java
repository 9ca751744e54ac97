// Stand-in for a piece of protobuf's runtime.
package unnamed;

public class ConfigMessage4 {
    private static final ConfigMessage4 DEFAULT_INSTANCE = new ConfigMessage4();

    public static ConfigMessage4 getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }
}
