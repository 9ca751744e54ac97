// Stand-in for a piece of a bundled library.
package unnamed;

public class DeviceInfo {
    public static String SUMMARY;

    public static MessageBuilder newBuilder() {
        return null;
    }

    public Object setInstantApp(boolean flag) {
        return null;
    }

    public Object setVersion(String text) {
        return null;
    }

    public Object setApkVersion(long longValue) {
        return null;
    }
}
