/*
 * Provides measurement flags as a singleton: get returns the value held by a LazyHolder that wraps
 * a MeasurementFlags2 made when the provider is constructed, cast to MeasurementFlags2.
 */
package unnamed;

public final class MeasurementFlagsProvider implements Provider2 {
    public static final MeasurementFlagsProvider INSTANCE = new MeasurementFlagsProvider();
    public final LazyHolder valueHolder = new LazyHolder(new MeasurementFlags2());

    public MeasurementFlagsProvider() {
    }

    @Override
    public final Object get() {
        return (MeasurementFlags2) this.valueHolder.value;
    }
}
