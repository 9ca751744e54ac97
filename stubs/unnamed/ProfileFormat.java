// Stands in for the profile installer's version and key-type markers, under a renamed name.
package unnamed;

public final class ProfileFormat {
    public static final byte[] VERSION_SECTIONED = {'0', '1', '5', 0};
    public static final byte[] VERSION_DEX = {'0', '1', '0', 0};
    public static final byte[] KEY_TYPE_METHOD_NAME_DESCRIPTOR = {'0', '0', '9', 0};
    public static final byte[] VERSION_META = {'0', '0', '5', 0};
    public static final byte[] KEY_TYPE_CLASS_NAME = {'0', '0', '1', 0};
    public static final byte[] METADATA_VERSION_1 = {'0', '0', '1', 0};
    public static final byte[] METADATA_VERSION_2 = {'0', '0', '2', 0};
}
