// Stand-in for a piece of Tink.
package unnamed;

public class ConfigMode {
    public Object getValue() {
        return null;
    }

    public static ConfigMode TINK;

    public static ConfigMode RAW;

    public int getNumber() {
        return 0;
    }

    public static ConfigMode CRUNCHY;
}
