/*
 * Chooses a Transport implementation around a given Backend. It picks the Android transport when
 * PlatformCheck reports Android, a vendor transport when the java.vendor property names the
 * Android Project, and a default transport otherwise. The static block builds five shared
 * instances over differently configured backends.
 */
package unnamed;

public final class PlatformSelector {
    public static final PlatformSelector firstInstance;
    public static final PlatformSelector secondInstance;
    public static final PlatformSelector thirdInstance;
    public static final PlatformSelector fourthInstance;
    public static final PlatformSelector fifthInstance;
    public final Transport delegate;

    static {
        firstInstance = new PlatformSelector(new ThreadPoolBackend(23, (byte) 0));
        secondInstance = new PlatformSelector(new ThreadPoolBackend(24, (byte) 0));
        // These two selectors are constructed but never stored, so only their construction runs.
        new PlatformSelector(new SingleThreadBackend(25));
        new PlatformSelector(new CachedBackend(25));
        thirdInstance = new PlatformSelector(new CachedBackend(24));
        fourthInstance = new PlatformSelector(new DirectBackend(24));
        fifthInstance = new PlatformSelector(new DirectBackend(23));
    }

    public PlatformSelector(final Backend backend) {
        super();
        if (PlatformCheck.isAndroid()) {
            this.delegate = new AndroidTransport(backend,29);
            return;
        }
        // Reached only when PlatformCheck is false, so the vendor string acts as a second test.
        if ("The Android Project".equals(System.getProperty("java.vendor"))) {
            this.delegate = new AndroidVendorTransport(backend,23);
            return;
        }
        this.delegate = new DefaultTransport(backend,26);
    }
}
