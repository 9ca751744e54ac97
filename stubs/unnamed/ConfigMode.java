// Stand-in for a piece of Tink.
package unnamed;

public class ConfigMode {
    public Object getValue() {
        return null;
    }

    public static Object TINK;

    public static Object RAW;

    public Object getNumber() {
        return null;
    }

    public static Object CRUNCHY;
}
