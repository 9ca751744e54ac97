/*
 * Holds shared default component instances. Each is created once when the class is initialised,
 * with a fixed constructor argument.
 */
package unnamed;

public abstract class DefaultComponents {
    public static final Marker defaultMapper = new Marker(9);
    public static final CodecComponent defaultCodec = new CodecComponent(1);
    public static final ConfigurableHelper defaultScheduler = new ConfigurableHelper(9);
    public static final HeaderName defaultDecoder = new HeaderName(9);
    public static final ReaderComponent defaultReader = new ReaderComponent(0);
}
