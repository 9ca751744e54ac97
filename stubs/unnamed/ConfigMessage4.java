// Stand-in for a piece of protobuf's runtime.
package unnamed;

public class ConfigMessage4 {
    public static Object getDefaultInstance() {
        return null;
    }
}
