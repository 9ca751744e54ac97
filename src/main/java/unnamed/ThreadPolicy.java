/*
 * Holds one CipherProvider for each policy, picked at construction from the runtime. It also
 * exposes several shared policies that differ only in the CipherFactory passed in. Static fields
 * and the static block run in the order they appear in the file.
 */
package unnamed;

public final class ThreadPolicy {
    public final CipherProvider delegate;

    public static final ThreadPolicy primaryPolicy = new ThreadPolicy(new sx8(22));

    public static final ThreadPolicy secondaryPolicy = new ThreadPolicy(new sx8(23));

    public static final ThreadPolicy tertiaryPolicy = new ThreadPolicy(new vx8(23));

    public static final ThreadPolicy quaternaryPolicy = new ThreadPolicy(new tx8(23));

    static {
        new ThreadPolicy(new tx8(22));
    }
	
    /**
     * Each construction checks the runtime again, so every policy gets its own delegate wrapping
     * its own factory.
     */
    public ThreadPolicy(CipherFactory cipherBuilder) {
        // ez8.a() selects dc7; otherwise the Android runtime uses xa6 and any other JVM DefaultTransport.
        delegate = ez8.a()
            ? new dc7(cipherBuilder, 12)
            : "The Android Project".equals(System.getProperty("java.vendor"))
                ? new xa6(cipherBuilder, 22)
                : new DefaultTransport(cipherBuilder, 19);
    }

    /**
     * Declared after the static block, so this one and defaultPolicy are built after it runs.
     */
    public static final ThreadPolicy fallbackPolicy = new ThreadPolicy(new yx8(22));

    public static final ThreadPolicy defaultPolicy = new ThreadPolicy(new vx8(22));
}
