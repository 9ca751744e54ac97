package unnamed;

/**
 * Abstract holder for the DEFAULT_VALUE constant, which is 0.
 */
public abstract class Constants2 {
    public static final int DEFAULT_VALUE = 0;

    static {
        int code = VersionInfo.CODE;
    }
}
